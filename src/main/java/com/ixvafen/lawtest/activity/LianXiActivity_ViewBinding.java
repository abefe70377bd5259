/*
 * Wires LianXiActivity's question pager, toolbar icons, timer and pause controls into its fields,
 * and sends debounced clicks from five views to the single button(View) handler. ll_setting,
 * ll_collect and ll_datika are bound only for clicks and get no field, while ll_pause and iv_share
 * are both fields and click sources. unbind nulls all eleven fields and removes all five
 * listeners. It works once and throws on a second call.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class LianXiActivity_ViewBinding implements Unbinder {
  private LianXiActivity target;

  /**
   * The five click views are kept here, not only on the target, so unbind can detach their
   * listeners after target is cleared.
   */
  private View llSettingView;
  private View llCollectView;
  private View ivShareView;
  private View llPauseView;
  private View llDatikaView;

  public LianXiActivity_ViewBinding(LianXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LianXiActivity_ViewBinding(final LianXiActivity target, View source) {
    this.target = target;

    View view;
    // container must be an androidx ViewPager; any other class at that id makes
    // findRequiredViewAsType throw.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.iv_datika = Utils.findRequiredViewAsType(source, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.ll_di = Utils.findRequiredViewAsType(source, R.id.ll_di, "field 'll_di'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing ll_pause
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.ll_pause, "field 'll_pause' and method 'button'");
    target.ll_pause = Utils.castView(view, R.id.ll_pause, "field 'll_pause'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'button'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    // Only the method is bound here: ll_setting gets no field on the activity, and this view
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'button'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'button'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // iv_share was already required above, so findViewById returns that same view here.
    view = source.findViewById(R.id.iv_share);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // ll_pause was required earlier as well, so this lookup cannot be null.
    view = source.findViewById(R.id.ll_pause);
    llPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // Like ll_setting, ll_datika is bound for clicks only; the activity's iv_datika field is a
    // separate view.
    view = Utils.findRequiredView(source, R.id.ll_datika, "method 'button'");
    llDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LianXiActivity target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.iv_setting = null;
    target.iv_datika = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.ll_di = null;
    target.ll_pause = null;
    target.tv_time = null;
    target.iv_share = null;
    target.tv_pause = null;
    target.iv_pause = null;

    // Listeners are removed after the fields are nulled; the saved view references make that order
    // possible.
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llPauseView.setOnClickListener(null);
    llPauseView = null;
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
  }
}
