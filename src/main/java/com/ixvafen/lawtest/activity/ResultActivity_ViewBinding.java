/*
 * Generated ButterKnife binding for ResultActivity that binds tv_chakan and tv_share into the
 * activity and routes both clicks to its message method. unbind clears those fields and listeners.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View tvChakanClick;

  private View tvShareClick;

  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, so a layout missing either id throws here. The raw views are kept so
   * unbind can detach their listeners.
   */
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_chakan, "field 'tv_chakan' and method 'message'");
    target.tv_chakan = Utils.castView(view, R.id.tv_chakan, "field 'tv_chakan'", TextView.class);
    tvChakanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'message'");
    target.tv_share = Utils.castView(view2, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of repeating the cleanup.
    this.target = null;

    target.tv_chakan = null;
    target.tv_share = null;

    tvChakanClick.setOnClickListener(null);
    tvChakanClick = null;
    tvShareClick.setOnClickListener(null);
    tvShareClick = null;
  }
}
