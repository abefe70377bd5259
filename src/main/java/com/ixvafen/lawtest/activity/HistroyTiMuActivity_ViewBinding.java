/*
 * Binds the history screen's head text, head row and empty-state image into HistroyTiMuActivity
 * and sends debounced clicks on the head row to message(View). unbind nulls the three fields, then
 * detaches the click listener, and throws if the bindings were already cleared.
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

public class HistroyTiMuActivity_ViewBinding implements Unbinder {
  private HistroyTiMuActivity target;

  /**
   * Keeps the clicked view apart from the activity's fields so unbind can still remove its
   * listener after target is cleared.
   */
  private View llHeadView;

  public HistroyTiMuActivity_ViewBinding(HistroyTiMuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistroyTiMuActivity_ViewBinding(final HistroyTiMuActivity target, View source) {
    this.target = target;

    View view;
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    // findRequiredView throws if ll_head is absent. That guarantees the plain findViewById lookup
    // for the same id below returns a view, not null.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head' and method 'message'");
    target.ll_head = Utils.castView(view, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.iv_kong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'iv_kong'", ImageView.class);
    view = source.findViewById(R.id.ll_head);
    llHeadView = view;
    // The listener is debounced, so a rapid double tap calls message once, and it passes the
    // clicked view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistroyTiMuActivity target = this.target;
    // target is read, checked and cleared before anything else, so a repeated unbind throws
    // instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head = null;
    target.ll_head = null;
    target.iv_kong = null;

    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
