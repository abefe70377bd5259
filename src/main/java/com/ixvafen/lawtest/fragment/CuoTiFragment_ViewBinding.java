/*
 * Binds the six row views of CuoTiFragment to its click handler: the constructor finds each
 * required view in the inflated layout, keeps a reference to it and attaches a debouncing listener
 * that forwards the click to target.message. unbind reverses this, and the two calls must happen
 * in that order, once each.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class CuoTiFragment_ViewBinding implements Unbinder {
    private CuoTiFragment target;
    private View zhuguantipigaiView;
    private View mycuotiView;
    private View lishiView;
    private View shoucangView;
    private View redianView;
    private View yicuoView;

    /**
     * source is the root view to search in; each lookup below runs once, so a binding belongs to
     * one inflated layout.
     */
    public CuoTiFragment_ViewBinding(final CuoTiFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from the layout, using the quoted text to
        // name the method that needed the view.
        view = Utils.findRequiredView(source, R.id.ll_mycuoti, "method 'message'");
        this.mycuotiView = view;
        // The debouncing listener filters rapid repeated taps before doClick runs; each listener
        // captures the final target parameter, not the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yicuo, "method 'message'");
        this.yicuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'message'");
        this.shoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lishi, "method 'message'");
        this.lishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_redian, "method 'message'");
        this.redianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuguantipigai, "method 'message'");
        this.zhuguantipigaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    /**
     * Because the listeners capture target directly, nulling the field alone would not drop the
     * fragment reference; clearing each listener does.
     */
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing views that are
        // already gone.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.mycuotiView.setOnClickListener(null);
            this.mycuotiView = null;
            this.yicuoView.setOnClickListener(null);
            this.yicuoView = null;
            this.shoucangView.setOnClickListener(null);
            this.shoucangView = null;
            this.lishiView.setOnClickListener(null);
            this.lishiView = null;
            this.redianView.setOnClickListener(null);
            this.redianView = null;
            this.zhuguantipigaiView.setOnClickListener(null);
            this.zhuguantipigaiView = null;
        }
    }
}
