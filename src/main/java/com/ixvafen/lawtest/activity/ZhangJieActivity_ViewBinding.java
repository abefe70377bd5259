/*
 * Binds ZhangJieActivity's tv_edit click to its message method. The constructor looks up the
 * required view in the given root, which defaults to the window's decor view, and attaches a
 * debouncing listener; unbind drops the target and the listener.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ZhangJieActivity_ViewBinding implements Unbinder {
    private ZhangJieActivity target;

    private View view7f090393;

    public ZhangJieActivity_ViewBinding(ZhangJieActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhangJieActivity_ViewBinding(final ZhangJieActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'message'");
        view7f090393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090393.setOnClickListener(null);
        view7f090393 = null;
    }
}
