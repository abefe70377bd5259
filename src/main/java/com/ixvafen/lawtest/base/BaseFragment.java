/*
 * Builds a fragment's view from provideContentViewId and binds its fields. It attaches the
 * presenter and hands the view to initAllMembersView, in that order, so that subclass setup can
 * already use both the bound views and the presenter. It also implements the BaseView calls a
 * presenter makes: toasts, the loading dialog and closing the host screen.
 */
package com.ixvafen.lawtest.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixvafen.lawtest.utils.ToolsUtils;

/**
 * Fragment that inflates provideContentViewId, binds it, attaches the presenter (if any) and then
 * calls initAllMembersView with the inflated view, which is also kept as rootView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    private ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, view);
        // rootView is kept because showMessage posts through it later.
        rootView = view;
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs last, after binding and presenter attachment, so subclasses may use both.
        initAllMembersView(view);
        return view;
    }

    public abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract void initAllMembersView(View view);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void showMessage(final String msg) {
        // Posting to rootView runs the toast on the UI thread whatever thread the presenter calls
        // from, as long as the view has been created.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.toast(rootView.getContext(), msg);
            }
        });
    }

    @Override
    public void showDialog() {
        // One dialog is created lazily and reused for every later show.
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        // Dismissing only a dialog that exists and is showing lets dismissDialog be called before
        // showDialog or twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // Closes the host activity, not just this fragment.
        getActivity().finish();
    }
}
