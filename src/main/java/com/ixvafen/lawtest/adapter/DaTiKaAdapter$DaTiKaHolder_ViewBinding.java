/*
 * Fills a DaTiKaHolder's number text field from the item view and nulls it on unbind. The lookup
 * is optional, so a layout without that id leaves the field null; a second unbind throws.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class DaTiKaAdapter$DaTiKaHolder_ViewBinding implements Unbinder {
  private DaTiKaAdapter.DaTiKaHolder target;

  public DaTiKaAdapter$DaTiKaHolder_ViewBinding(DaTiKaAdapter.DaTiKaHolder target, View source) {
    this.target = target;

    target.tv_timu = Utils.findOptionalViewAsType(source, R.id.tv_timu, "field 'tv_timu'", TextView.class);
  }

  @Override
  public void unbind() {
    DaTiKaAdapter.DaTiKaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timu = null;
  }
}
