/*
 * Binds the recycle_view RecyclerView into the given ZhuguantiPigaiActivity's recycleView field,
 * and unbind() clears that field again.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ZhuguantiPigaiActivity_ViewBinding implements Unbinder {
  private ZhuguantiPigaiActivity target;

  public ZhuguantiPigaiActivity_ViewBinding(ZhuguantiPigaiActivity target) {
    // Without a source view, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuguantiPigaiActivity_ViewBinding(final ZhuguantiPigaiActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuguantiPigaiActivity target = this.target;
    // A second unbind() call fails here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
