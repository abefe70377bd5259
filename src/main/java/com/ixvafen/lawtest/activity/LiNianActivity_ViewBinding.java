/*
 * Binds LiNianActivity's back icon and its tv_linian and tv_kemu texts. Debounced clicks on any of
 * the three go to the one message(View) handler, which receives the clicked view. unbind nulls the
 * three fields, detaches all three listeners and throws if called a second time.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class LiNianActivity_ViewBinding implements Unbinder {
  private LiNianActivity target;

  /**
   * The clicked views are kept apart from the target's fields so unbind can still reach them after
   * target is cleared.
   */
  private View ivBackView;
  private View tvLinianView;
  private View tvKemuView;

  public LiNianActivity_ViewBinding(LiNianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click closures below capture it and call message on it.
   */
  public LiNianActivity_ViewBinding(final LiNianActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws with the given description if its id is absent, so the later
    // findViewById lookups for the same ids cannot return null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'message'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_linian, "field 'tv_linian' and method 'message'");
    target.tv_linian = Utils.castView(view, R.id.tv_linian, "field 'tv_linian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kemu, "field 'tv_kemu' and method 'message'");
    target.tv_kemu = Utils.castView(view, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    view = source.findViewById(R.id.iv_back);
    ivBackView = view;
    // Each debounced listener drops a repeat click that comes too soon and forwards the view as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = source.findViewById(R.id.tv_linian);
    tvLinianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = source.findViewById(R.id.tv_kemu);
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
    // target is cleared before any field is touched, so a second unbind fails the null check and
    // throws.
    LiNianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_linian = null;
    target.tv_kemu = null;

    // Listeners are removed so the views no longer hold the activity through their closures.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLinianView.setOnClickListener(null);
    tvLinianView = null;
    tvKemuView.setOnClickListener(null);
    tvKemuView = null;
  }
}
