/*
 * Fills the tv_name and iv_open fields of a TimeNoticeAdapter.TimeNoticeHolder from its row view
 * by resource id, and nulls them on unbind. A field stays null if the layout lacks its id. unbind
 * throws if called a second time, because the first call drops the target.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class TimeNoticeAdapter$TimeNoticeHolder_ViewBinding implements Unbinder {
  private TimeNoticeAdapter.TimeNoticeHolder target;

  public TimeNoticeAdapter$TimeNoticeHolder_ViewBinding(TimeNoticeAdapter.TimeNoticeHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_open = Utils.findOptionalViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
  }

  @Override
  public void unbind() {
    TimeNoticeAdapter.TimeNoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_open = null;
  }
}
