/*
 * Looks up ZhuguantiPigaiKemuFragment's recycleView in the given view when constructed, and sets
 * it back to null in unbind.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ZhuguantiPigaiKemuFragment_ViewBinding implements Unbinder {
  private ZhuguantiPigaiKemuFragment target;

  public ZhuguantiPigaiKemuFragment_ViewBinding(final ZhuguantiPigaiKemuFragment target, View source) {
    this.target = target;

    // Throws if R.id.recycle_view is missing or is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuguantiPigaiKemuFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
