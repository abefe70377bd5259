/*
 * Connects SelfActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id under source, casts it and stores it on the activity, and gives the
 * nine clickable views a debouncing listener that forwards to message(). unbind() reverses this by
 * clearing the fields and detaching every listener, and it may run only once per binding.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class SelfActivity_ViewBinding implements Unbinder {

    private SelfActivity target;
    /**
     * Clickable views are kept here so that unbind can detach their listeners later; display-only
     * views need no reference beyond the activity's field.
     */
    private View ivHeadView;
    private View ivNanView;
    private View ivNvView;
    private View llNameView;
    private View llTelView;
    private View llIdcardView;
    private View llSchoolView;
    private View llEducationView;
    private View llTypeView;

    /**
     * With no root given, the window's decor view is searched, so the activity's content view must
     * already be set or the required lookups throw.
     */
    public SelfActivity_ViewBinding(SelfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfActivity_ViewBinding(final SelfActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error. iv_head is both a field and a click target, so it is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        ivHeadView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the avatar does not run message twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        target.pb_jindu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'pb_jindu'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_nan, "field 'iv_nan' and method 'message'");
        target.iv_nan = Utils.castView(view, R.id.iv_nan, "field 'iv_nan'", ImageView.class);
        ivNanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_nv, "field 'iv_nv' and method 'message'");
        target.iv_nv = Utils.castView(view, R.id.iv_nv, "field 'iv_nv'", ImageView.class);
        ivNvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        // The row containers have no field on the activity; they are looked up only so the click
        // forwarder can be attached.
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'message'");
        llNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tel, "method 'message'");
        llTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_idcard, "method 'message'");
        llIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_school, "method 'message'");
        llSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_education, "method 'message'");
        llEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'message'");
        llTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_idcard = null;
        target.pb_jindu = null;
        target.iv_nan = null;
        target.iv_nv = null;
        target.tv_dengji = null;
        target.tv_school = null;
        target.tv_education = null;
        target.tv_type = null;

        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        ivNanView.setOnClickListener(null);
        ivNanView = null;
        ivNvView.setOnClickListener(null);
        ivNvView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llTelView.setOnClickListener(null);
        llTelView = null;
        llIdcardView.setOnClickListener(null);
        llIdcardView = null;
        llSchoolView.setOnClickListener(null);
        llSchoolView = null;
        llEducationView.setOnClickListener(null);
        llEducationView = null;
        llTypeView.setOnClickListener(null);
        llTypeView = null;
    }
}
