/*
 * Connects RechargeActivity's annotated fields and click handler to its layout: the constructor
 * finds each view by id, assigns the five view fields, and puts a debounced listener on four views
 * that all call target.message(). The four listened views are also kept in fields so unbind can
 * detach their listeners and clear the references. Bindings must be made after the content view
 * exists and can be cleared only once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View ivAlipayView;

  private View ivWxView;

  private View llCallView;

  private View tvPayView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_new_money = Utils.findRequiredViewAsType(source, R.id.tv_new_money, "field 'tv_new_money'", TextView.class);
    target.tv_old_money = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tv_old_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'message'");
    target.iv_alipay = Utils.castView(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    ivAlipayView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, which limits duplicate pay requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'iv_wx' and method 'message'");
    target.iv_wx = Utils.castView(view, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_call and tv_pay only trigger message(); no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'message'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'message'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_new_money = null;
    target.tv_old_money = null;
    target.iv_alipay = null;
    target.iv_wx = null;

    // Listeners are removed so the views stop referring to the activity through these anonymous
    // classes.
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
