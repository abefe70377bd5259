/*
 * Binds FengFuActivity's two clickable rows to its message handler with debounced listeners, and
 * keeps each found view so unbind() can reach it again. An instance serves one activity and can be
 * unbound only once.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

/**
 * Routes clicks on both rl_zhuanxiang and rl_tiku to the same target.message handler. unbind()
 * detaches both listeners again.
 */
public class FengFuActivity_ViewBinding implements Unbinder {
  private FengFuActivity target;

  private View viewZhuanxiang;

  private View viewTiku;

  public FengFuActivity_ViewBinding(FengFuActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FengFuActivity_ViewBinding(final FengFuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so both rows must exist.
    view = Utils.findRequiredView(source, R.id.rl_zhuanxiang, "method 'message'");
    viewZhuanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tiku, "method 'message'");
    viewTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag; a second unbind() fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewZhuanxiang.setOnClickListener(null);
    viewZhuanxiang = null;
    viewTiku.setOnClickListener(null);
    viewTiku = null;
  }
}
