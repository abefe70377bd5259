/*
 * Binds a HomeFragment to the views of its layout. The constructor looks up each required view by
 * id in the given root and stores eight of them in the fragment's fields. It also attaches a
 * debouncing click listener to fourteen views, and each listener forwards the click to the
 * fragment's single message method. Those fourteen views are kept in this object's own fields so
 * that unbind can detach their listeners later. unbind clears the fragment fields and the
 * listeners, and it may run only once.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.lawtest.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each View field below holds one view that has a click listener, so unbind can remove that
   * listener; these fields are assigned only in the constructor.
   */
  private View view7f090175;

  private View view7f0903f2;

  private View view7f0903dd;

  private View view7f090165;

  private View view7f0901d8;

  private View view7f090205;

  private View view7f0901f2;

  private View view7f0901d9;

  private View view7f0901d6;

  private View view7f0901d4;

  private View view7f0901cd;

  private View view7f0901f1;

  private View view7f090206;

  private View view7f0901e9;

  /**
   * Each lookup fails with an error if the id is not found in source. The description string names
   * the field or method that needed the view, for that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a cast field and a listener, or a
    // listener alone.
    View view;
    target.cb_banner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cb_banner'", ConvenientBanner.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the uncast View is also needed for the listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view7f090175 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so message has to tell the fourteen actions
        // apart by the view it receives, for example by its id.
        target.message(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'message'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'message'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // These views get a fragment field but no listener, so unbind only nulls them and no view
    // field is kept for them here.
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tvMarqueeView = Utils.findRequiredViewAsType(source, R.id.tv_marqueeView, "field 'tvMarqueeView'", TextView.class);
    // From here on, views get only a click listener and no fragment field, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'message'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meiri, "method 'message'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhangjie, "method 'message'");
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suiji, "method 'message'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moni, "method 'message'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linian, "method 'message'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jikao, "method 'message'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fengfu, "method 'message'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_souti, "method 'message'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuguanti, "method 'message'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianming, "method 'message'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is copied to a local and the field is nulled before anything else, so a second call
    // finds null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old views; they must be bound again
    // before the fragment uses them.
    target.cb_banner = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_setting = null;
    target.tv_qianming = null;
    target.rl_time = null;
    target.tvMarqueeView = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment reachable and stops message running after unbind.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
