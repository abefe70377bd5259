/*
 * Fills the view fields of an LNAdapter.LNHolder from its item view and clears them again later.
 * The constructor looks up each view by resource id inside the given source view and stores it on
 * the holder. unbind drops its holder reference first and then nulls every field, so a second
 * unbind call throws IllegalStateException.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class LNAdapter$LNHolder_ViewBinding implements Unbinder {
  private LNAdapter.LNHolder target;

  public LNAdapter$LNHolder_ViewBinding(LNAdapter.LNHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of failing when the layout has no view with that
    // id. The quoted field name is used only in the error text for a view of the wrong type.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start = Utils.findOptionalViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LNAdapter.LNHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_start = null;
    target.card = null;
  }
}
