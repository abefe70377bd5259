/*
 * Connects a SelfFragment to its inflated layout. The constructor looks up each required view in
 * source, stores five of them in the fragment's fields, and gives fourteen of them click listeners
 * that all call target.message with the tapped view. Each clickable view is also kept in a private
 * field so unbind() can detach its listener later. unbind() clears the fragment's fields and these
 * listeners and can succeed only once; a second call throws IllegalStateException.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class SelfFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private SelfFragment target;

  /**
   * Each of these View fields keeps one clickable view only so unbind() can remove its listener.
   */
  private View ivHeadView;

  private View llYonghuxieyiView;

  private View llXuexiBaogaoView;

  private View llYinsiView;

  private View llQianxianShuomingView;

  private View llGongxiangView;

  private View llZiliaoView;

  private View llTixingView;

  private View llBaogaoView;

  private View llChongzhiView;

  private View llAboutView;

  private View llChangeView;

  private View tvExitView;

  private View tvZhuxiaoView;

  /**
   * Utils.findRequiredView throws if an id is missing from source; the description string names
   * the field or method in that error.
   */
  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    View view;
    // iv_head is both a bound field and a click target, so it is found once, cast to ImageView,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, such as a fast double tap, so message() does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // These three are fields only, with no click handler, so findRequiredViewAsType finds and
    // casts in one call.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi' and method 'message'");
    target.llYonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi'", LinearLayout.class);
    llYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // From here on the views get only a click handler and no fragment field; the private field is
    // the sole reference kept.
    view = Utils.findRequiredView(source, R.id.ll_xuexi_baogao, "method 'message'");
    llXuexiBaogaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'message'");
    llYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianxian_shuoming, "method 'message'");
    llQianxianShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongxiang, "method 'message'");
    llGongxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'message'");
    llZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixing, "method 'message'");
    llTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baogao, "method 'message'");
    llBaogaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'message'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'message'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'message'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'message'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'message'");
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after its view is destroyed.
    target.iv_head = null;
    target.iv_vip = null;
    target.tv_name = null;
    target.tv_type = null;
    target.llYonghuxieyi = null;

    // Removing each listener drops the anonymous listener's reference to target before the field
    // itself is cleared.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llYonghuxieyiView.setOnClickListener(null);
    llYonghuxieyiView = null;
    llXuexiBaogaoView.setOnClickListener(null);
    llXuexiBaogaoView = null;
    llYinsiView.setOnClickListener(null);
    llYinsiView = null;
    llQianxianShuomingView.setOnClickListener(null);
    llQianxianShuomingView = null;
    llGongxiangView.setOnClickListener(null);
    llGongxiangView = null;
    llZiliaoView.setOnClickListener(null);
    llZiliaoView = null;
    llTixingView.setOnClickListener(null);
    llTixingView = null;
    llBaogaoView.setOnClickListener(null);
    llBaogaoView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
  }
}
