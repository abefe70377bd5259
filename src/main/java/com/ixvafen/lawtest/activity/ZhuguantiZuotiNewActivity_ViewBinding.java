/*
 * Wires the activity's views to its fields and sends taps on four of them to its onBindClick, then
 * undoes all of it on unbind. The two-argument constructor looks up each view by id under the
 * given root and fails if a required one is absent or of the wrong type. It also keeps the four
 * clickable views so unbind can detach their listeners. unbind must follow construction and can
 * run only once, because a second call finds target already null and throws.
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
import com.ixvafen.lawtest.widget.DragFloatActionButton;

public class ZhuguantiZuotiNewActivity_ViewBinding implements Unbinder {
  private ZhuguantiZuotiNewActivity target;

  /**
   * The four click-wired views are kept here, apart from the target's fields, so unbind can clear
   * their listeners; this includes the back icon, which has no field on the target.
   */
  private View llCollectView;

  private View llDatikaView;

  private View llSettingView;

  private View ivBackView;

  public ZhuguantiZuotiNewActivity_ViewBinding(ZhuguantiZuotiNewActivity target) {
    // Searches the whole window, so it works only once the activity has set its content view;
    // before that the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuguantiZuotiNewActivity_ViewBinding(final ZhuguantiZuotiNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", DragFloatActionButton.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onBindClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // The debouncing listener drops a tap that comes too soon after one already handled, so a
    // double tap calls onBindClick once; all four views share that handler, which must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivDatika = Utils.findRequiredViewAsType(source, R.id.iv_datika, "field 'ivDatika'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_datika, "field 'llDatika' and method 'onBindClick'");
    target.llDatika = Utils.castView(view, R.id.ll_datika, "field 'llDatika'", LinearLayout.class);
    llDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivDelect = Utils.findRequiredViewAsType(source, R.id.iv_delect, "field 'ivDelect'", ImageView.class);
    target.llDelect = Utils.findRequiredViewAsType(source, R.id.ll_delect, "field 'llDelect'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onBindClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llDi = Utils.findRequiredViewAsType(source, R.id.ll_di, "field 'llDi'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // The back icon gets only a click handler; no field on the target is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuguantiZuotiNewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvMove = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.ivDatika = null;
    target.llDatika = null;
    target.ivDelect = null;
    target.llDelect = null;
    target.ivSetting = null;
    target.llSetting = null;
    target.llDi = null;
    target.ivShare = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
