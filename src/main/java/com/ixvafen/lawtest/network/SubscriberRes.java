package com.ixvafen.lawtest.network;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.utils.ToolsUtils;

import rx.Subscriber;

/**
 * Subscriber of the app's requests. A 200 reply hands datas to onSuccess; any other reply shows the
 * server's message and calls completeDialog, and so does a network error (with its own text).
 * The callers' anonymous subclasses use the names of their enclosing classes (view, presenter,
 * adapter, getContext, ...), so this class declares no member of those names; rootView is the one
 * field they read from here.
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    /**
     * Where failures are shown as a Snackbar; may be null, then a Toast is shown instead.
     */
    protected View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T t);

    /**
     * Called when the request ends without success (a non-200 code or a network error).
     */
    public void completeDialog() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        showFailure("网络连接失败，请稍后重试");
        completeDialog();
    }

    @Override
    public void onNext(BaseEntityRes<T> res) {
        if (res.code == 200) {
            onSuccess(res.datas);
        } else {
            showFailure(res.message);
            completeDialog();
        }
    }

    private void showFailure(String msg) {
        // A view that is no longer on screen has no parent to hold a Snackbar.
        if (rootView != null && rootView.getWindowToken() != null) {
            Snackbar.make(rootView, msg == null ? "" : msg, Snackbar.LENGTH_SHORT).show();
        } else {
            ToolsUtils.toast(BaseApp.getContext(), msg);
        }
    }
}
