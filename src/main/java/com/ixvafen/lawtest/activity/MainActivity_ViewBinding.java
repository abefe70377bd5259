/*
 * Binds MainActivity's views by id and routes clicks on the three tab layouts to tab(),
 * implementing ButterKnife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view. unbind() nulls the activity's view fields and removes the click listeners.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the click listeners even after the target's fields have been set to
   * null.
   */
  private View tikuClickView;
  private View cuotiClickView;
  private View wodeClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw with the given description when a view is missing or has
   * the wrong type. Each tab layout gets a DebouncingOnClickListener that forwards to target.tab.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_tiku, "field 'll_tiku' and method 'tab'");
    target.ll_tiku = Utils.castView(view, R.id.ll_tiku, "field 'll_tiku'", LinearLayout.class);
    tikuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cuoti, "field 'll_cuoti' and method 'tab'");
    target.ll_cuoti = Utils.castView(view, R.id.ll_cuoti, "field 'll_cuoti'", LinearLayout.class);
    cuotiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wode, "field 'll_wode' and method 'tab'");
    target.ll_wode = Utils.castView(view, R.id.ll_wode, "field 'll_wode'", LinearLayout.class);
    wodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    // The icons and labels have no click handlers, so they are only looked up and cast in one
    // step.
    target.iv_tiku = Utils.findRequiredViewAsType(source, R.id.iv_tiku, "field 'iv_tiku'", ImageView.class);
    target.iv_cuoti = Utils.findRequiredViewAsType(source, R.id.iv_cuoti, "field 'iv_cuoti'", ImageView.class);
    target.iv_wode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'iv_wode'", ImageView.class);
    target.tv_tiku = Utils.findRequiredViewAsType(source, R.id.tv_tiku, "field 'tv_tiku'", TextView.class);
    target.tv_cuoti = Utils.findRequiredViewAsType(source, R.id.tv_cuoti, "field 'tv_cuoti'", TextView.class);
    target.tv_wode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tv_wode'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before anything else, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tiku = null;
    target.ll_cuoti = null;
    target.ll_wode = null;
    target.iv_tiku = null;
    target.iv_cuoti = null;
    target.iv_wode = null;
    target.tv_tiku = null;
    target.tv_cuoti = null;
    target.tv_wode = null;

    tikuClickView.setOnClickListener(null);
    tikuClickView = null;
    cuotiClickView.setOnClickListener(null);
    cuotiClickView = null;
    wodeClickView.setOnClickListener(null);
    wodeClickView = null;
  }
}
