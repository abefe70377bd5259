/*
 * Generated ButterKnife binding that looks up recycle_view in the decor view, or in a given source
 * view, assigns it to the activity's recyclerView, and clears the field on unbind.
 */
package com.ixvafen.lawtest.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class MyRecycleViewActivity_ViewBinding implements Unbinder {
  private MyRecycleViewActivity target;

  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target, View source) {
    this.target = target;

    // Throws if recycle_view is missing or is not a RecyclerView; the string names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecycleViewActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
