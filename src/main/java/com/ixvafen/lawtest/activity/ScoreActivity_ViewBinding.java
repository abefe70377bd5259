/*
 * Binds the score screen's six text views into ScoreActivity and a share button whose debounced
 * clicks call message(View). The share view has no field and is kept only for unbinding. unbind
 * nulls the text fields, then detaches the share listener, and throws if the bindings were already
 * cleared.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * tvShareView is the only reference to the share view, since the activity has no field for it.
   */
  private View tvShareView;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_all_score = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tv_all_score'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_gailv = Utils.findRequiredViewAsType(source, R.id.tv_gailv, "field 'tv_gailv'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws if tv_share is absent, so setOnClickListener below never runs on
    // null.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'message'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_score = null;
    target.tv_all_score = null;
    target.tv_num = null;
    target.tv_gailv = null;
    target.tv_time = null;
    target.tv_title = null;

    // Removing the listener drops the closure's hold on the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
