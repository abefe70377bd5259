/*
 * Fills the six view fields of a TimeErrorAdapter.TimeErrorHolder from its row view by resource
 * id, and clears them on unbind. Each field uses ButterKnife's optional lookup, so an id missing
 * from the layout leaves that field null. unbind nulls its own target before the fields, so a
 * second call fails with IllegalStateException instead of clearing twice.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class TimeErrorAdapter$TimeErrorHolder_ViewBinding implements Unbinder {
  private TimeErrorAdapter.TimeErrorHolder target;

  public TimeErrorAdapter$TimeErrorHolder_ViewBinding(TimeErrorAdapter.TimeErrorHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_more = Utils.findOptionalViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.ll_more = Utils.findOptionalViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tv_answer = Utils.findOptionalViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_enter = Utils.findOptionalViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    target.tv_out = Utils.findOptionalViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeErrorAdapter.TimeErrorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the null check above catches any later call.
    this.target = null;

    target.tv_content = null;
    target.iv_more = null;
    target.ll_more = null;
    target.tv_answer = null;
    target.tv_enter = null;
    target.tv_out = null;
  }
}
