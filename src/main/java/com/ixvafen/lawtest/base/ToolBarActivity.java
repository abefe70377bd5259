/*
 * Sets up every toolbar screen in a fixed order. It sets the content view, binds the views and
 * wires back to finishActivity. It then creates and attaches the presenter and only after that
 * asks for the title and the right button text. initAllMembersView runs last, when views, toolbar
 * and presenter are all ready. It also implements BaseView for presenters: toasts on the UI
 * thread, one reusable loading dialog and finishing the screen.
 */
package com.ixvafen.lawtest.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.utils.ToolsUtils;

/**
 * Screen with the shared toolbar (layout/ui_toolbar): title from provideTitle, right text button
 * tv_edit from provideButton (shown only when not empty), back finishes unless a subclass sets its
 * own listener. The presenter exists before the title is asked for.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected View rootView;
    protected TextView tv_head;
    protected ImageView iv_back;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind and the findViewById calls below,
        // or they find nothing.
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        // rootView is the content frame that holds the inflated layout, not the layout's own root.
        rootView = findViewById(android.R.id.content);
        tv_head = findViewById(R.id.tv_head);
        iv_back = findViewById(R.id.iv_back);
        // Layouts with their own header may lack some toolbar views.
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
        // The presenter is attached before provideTitle and provideButton run, so those may
        // already read from it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        String title = provideTitle();
        // A null title leaves the layout's own header text as it is.
        if (tv_head != null && title != null) {
            tv_head.setText(title);
        }
        String button = provideButton();
        TextView tv_edit = findViewById(R.id.tv_edit);
        // An empty or null button text leaves tv_edit with the visibility the layout gives it.
        if (tv_edit != null && !TextUtils.isEmpty(button)) {
            tv_edit.setText(button);
            tv_edit.setVisibility(View.VISIBLE);
        }
        // Subclass setup runs last, so it can assume the toolbar and presenter are in place.
        initAllMembersView();
    }

    public abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    protected void initAllMembersView() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The view must be attached to a window, since its window token selects the input to hide.
     */
    protected void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showMessage(final String msg) {
        // May be called from a non-UI thread (SMS callbacks).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.toast(ToolBarActivity.this, msg);
            }
        });
    }

    @Override
    public Context getContext() {
        // The activity itself is the context presenters receive.
        return this;
    }

    @Override
    public void showDialog() {
        // The dialog is created once, on first use, and shown again on later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        // This guard lets dismissDialog be called safely when no dialog was ever shown or it is
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // Also the back button's action, unless a subclass replaces that listener.
        finish();
    }
}
