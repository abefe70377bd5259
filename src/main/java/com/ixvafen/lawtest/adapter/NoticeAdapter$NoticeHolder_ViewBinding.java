/*
 * Connects the seven view fields of a NoticeAdapter.NoticeHolder to the views with matching ids
 * inside the holder's item view. These cover both sections that NoticeAdapter switches between. A
 * missing id leaves its field null instead of failing. unbind releases the target reference and
 * then nulls all seven fields, and calling it twice throws IllegalStateException.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeHolder target;

  public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The field name llTongzhi differs from the id ll_tongzhi. The quoted text names the field and
    // appears only in the wrong-type error.
    target.llTongzhi = Utils.findOptionalViewAsType(source, R.id.ll_tongzhi, "field 'llTongzhi'", LinearLayout.class);
    target.tvZuoyeTitle = Utils.findOptionalViewAsType(source, R.id.tv_zuoye_title, "field 'tvZuoyeTitle'", TextView.class);
    target.tvContentZuoye = Utils.findOptionalViewAsType(source, R.id.tv_content_zuoye, "field 'tvContentZuoye'", TextView.class);
    target.llZuoye = Utils.findOptionalViewAsType(source, R.id.ll_zuoye, "field 'llZuoye'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.llTongzhi = null;
    target.tvZuoyeTitle = null;
    target.tvContentZuoye = null;
    target.llZuoye = null;
  }
}
