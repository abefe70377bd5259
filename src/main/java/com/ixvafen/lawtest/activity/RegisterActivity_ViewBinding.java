/*
 * Generated ButterKnife binding that connects RegisterActivity's views and clicks. The constructor
 * looks up six views into the activity's fields. It also attaches debouncing click listeners to
 * five views, each of which calls the activity's single message handler. The five clickable views
 * are also kept in this object's own fields, so unbind can later detach those listeners and clear
 * every binding.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvCodeClick;

  private View ivSelectClick;

  private View tvSureClick;

  private View tvXieyiClick;

  private View tvYonghuxieyiClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or has the wrong type, so a
   * layout that drops any of these ids fails here rather than later.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a field and a click source, so the raw View is found once and then cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeClick = view;
    // Every listener passes the clicked view on, so message can tell which of the five views
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_passwords = Utils.findRequiredViewAsType(source, R.id.et_passwords, "field 'et_passwords'", EditText.class);
    View view2 = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'message'");
    target.iv_select = Utils.castView(view2, R.id.iv_select, "field 'iv_select'", ImageView.class);
    ivSelectClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_sure, tv_xieyi and tv_yonghuxieyi are bound only for clicks and have no matching field on
    // the activity.
    View view3 = Utils.findRequiredView(source, R.id.tv_sure, "method 'message'");
    tvSureClick = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'message'");
    tvXieyiClick = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'message'");
    tvYonghuxieyiClick = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast with this exception instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.et_passwords = null;
    target.iv_select = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it once unbound.
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    ivSelectClick.setOnClickListener(null);
    ivSelectClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    tvYonghuxieyiClick.setOnClickListener(null);
    tvYonghuxieyiClick = null;
  }
}
