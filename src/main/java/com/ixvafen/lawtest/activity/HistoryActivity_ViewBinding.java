/*
 * Attaches debounced click listeners from tv_menu and tv_test to HistoryActivity.message and keeps
 * both views so unbind() can detach them.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View viewTvMenu;

  private View viewTvTest;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'message'");
    viewTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'message'");
    viewTvTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A nulled target marks the bindings as cleared, so a second unbind() throws instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvMenu.setOnClickListener(null);
    viewTvMenu = null;
    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
  }
}
