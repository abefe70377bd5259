/*
 * Connects the views of ZhuguantiZuotiActivity's layout to its fields and routes clicks on four of
 * them to its onBindClick; unbind undoes all of it. The second constructor looks up each id under
 * the given source view and fails when a required view is missing or has the wrong type. The first
 * constructor passes the window's decor view as that source. Each clickable view is also kept in a
 * private field so that unbind can clear its listener, and unbind may run only once per binding.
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

public class ZhuguantiZuotiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ZhuguantiZuotiActivity target;

  /**
   * The clickable views are held here rather than read back through target, because iv_back has no
   * field on the activity and unbind still has to reach it.
   */
  private View viewCollect;

  private View viewDatika;

  private View viewSetting;

  private View viewBack;

  public ZhuguantiZuotiActivity_ViewBinding(ZhuguantiZuotiActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuguantiZuotiActivity_ViewBinding(final ZhuguantiZuotiActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", DragFloatActionButton.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The description names both the field and the method, so a missing-view error says what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onBindClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    viewCollect = view;
    // DebouncingOnClickListener ignores further debounced clicks until its re-enable is posted to
    // the main thread, so a quick double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivDatika = Utils.findRequiredViewAsType(source, R.id.iv_datika, "field 'ivDatika'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_datika, "field 'llDatika' and method 'onBindClick'");
    target.llDatika = Utils.castView(view, R.id.ll_datika, "field 'llDatika'", LinearLayout.class);
    viewDatika = view;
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
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llDi = Utils.findRequiredViewAsType(source, R.id.ll_di, "field 'llDi'", LinearLayout.class);
    // iv_back has only a click handler and no field, so the view is found but never stored in
    // target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuguantiZuotiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the check above.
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

    // With the listeners removed, a late click can no longer call onBindClick on an activity whose
    // fields are already null.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewDatika.setOnClickListener(null);
    viewDatika = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
