/*
 * Binds BaoGaoActivity's iv_kong field to the R.id.iv_kong view found under a source view, by
 * default the window's decor view, and sets the field back to null on unbind.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class BaoGaoActivity_ViewBinding implements Unbinder {
  private BaoGaoActivity target;

  public BaoGaoActivity_ViewBinding(BaoGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoGaoActivity_ViewBinding(BaoGaoActivity target, View source) {
    this.target = target;

    target.iv_kong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'iv_kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaoGaoActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kong = null;
  }
}
