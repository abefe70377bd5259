/*
 * Binds three views of PigaiActivity to its fields and sends clicks on each of them to
 * target.message, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the root to search, so the activity's content must already be set when it runs. A
 * binding must be created before unbind is called, and it can be unbound only once; a second
 * unbind throws.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class PigaiActivity_ViewBinding implements Unbinder {
  private PigaiActivity target;

  /**
   * The views are also kept here so that unbind can remove their click listeners after the
   * target's fields are set to null.
   */
  private View ivBackView;
  private View tvLinianView;
  private View tvKemuView;

  public PigaiActivity_ViewBinding(PigaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PigaiActivity_ViewBinding(final PigaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source tree, and the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'message'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat clicks before calling doClick, so
    // message is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_linian, "field 'tv_linian' and method 'message'");
    target.tv_linian = Utils.castView(view, R.id.tv_linian, "field 'tv_linian'", TextView.class);
    tvLinianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kemu, "field 'tv_kemu' and method 'message'");
    target.tv_kemu = Utils.castView(view, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    tvKemuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PigaiActivity target = this.target;
    // Clearing target acts as the "already unbound" flag, so a second call fails here instead of
    // detaching listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_linian = null;
    target.tv_kemu = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLinianView.setOnClickListener(null);
    tvLinianView = null;
    tvKemuView.setOnClickListener(null);
    tvKemuView = null;
  }
}
