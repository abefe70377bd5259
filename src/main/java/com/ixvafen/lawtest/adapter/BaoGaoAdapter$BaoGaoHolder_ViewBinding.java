/*
 * Fills a BaoGaoHolder's three text fields from the item view and nulls them again on unbind. The
 * lookups are optional, so an item layout missing one of the ids leaves that field null instead of
 * throwing. A second unbind throws.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class BaoGaoAdapter$BaoGaoHolder_ViewBinding implements Unbinder {
  private BaoGaoAdapter.BaoGaoHolder target;

  public BaoGaoAdapter$BaoGaoHolder_ViewBinding(BaoGaoAdapter.BaoGaoHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoGaoAdapter.BaoGaoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_score = null;
  }
}
