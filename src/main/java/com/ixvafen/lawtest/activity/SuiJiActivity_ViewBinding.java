/*
 * Wires SuiJiActivity's two option rows to message() through debouncing click listeners. The rows
 * have no fields on the activity, so the binding keeps its own references to them, and unbind()
 * uses those references to detach the listeners. A second unbind throws.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class SuiJiActivity_ViewBinding implements Unbinder {

    private SuiJiActivity target;
    private View llJizhongView;
    private View llXuanzeView;

    public SuiJiActivity_ViewBinding(SuiJiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final here because the anonymous listeners capture it to forward each click.
     */
    public SuiJiActivity_ViewBinding(final SuiJiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_jizhong, "method 'message'");
        llJizhongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xuanze, "method 'message'");
        llXuanzeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before detaching the listeners is what makes a repeat call throw instead
        // of touching the nulled views.
        final SuiJiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        llJizhongView.setOnClickListener(null);
        llJizhongView = null;
        llXuanzeView.setOnClickListener(null);
        llXuanzeView = null;
    }
}
