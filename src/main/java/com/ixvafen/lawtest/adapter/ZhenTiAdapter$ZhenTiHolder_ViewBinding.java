/*
 * Fills the ll_shijuan and tv_name fields of a ZhenTiAdapter.ZhenTiHolder from its row view and
 * nulls them on unbind. Lookups are optional, so an id the layout lacks leaves its field null. A
 * second unbind throws, because the first one clears the target.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ZhenTiAdapter$ZhenTiHolder_ViewBinding implements Unbinder {
  private ZhenTiAdapter.ZhenTiHolder target;

  public ZhenTiAdapter$ZhenTiHolder_ViewBinding(ZhenTiAdapter.ZhenTiHolder target, View source) {
    this.target = target;

    target.ll_shijuan = Utils.findOptionalViewAsType(source, R.id.ll_shijuan, "field 'll_shijuan'", LinearLayout.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhenTiAdapter.ZhenTiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_shijuan = null;
    target.tv_name = null;
  }
}
