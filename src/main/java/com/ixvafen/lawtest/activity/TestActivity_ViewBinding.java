/*
 * Fills TestActivity.iv_kong by looking up R.id.iv_kong in the window's decor view or a given
 * root, and fails if the view is absent or is not an ImageView. unbind nulls the field, and a
 * second unbind throws IllegalStateException.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.iv_kong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'iv_kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kong = null;
  }
}
