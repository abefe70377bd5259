/*
 * Sets the single tv_timu field of a ResultAdapter.ResultHolder from the item view by id, leaving
 * it null if the id is absent. unbind clears the field again and throws IllegalStateException if
 * it is called a second time.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private ResultAdapter.ResultHolder target;

  public ResultAdapter$ResultHolder_ViewBinding(ResultAdapter.ResultHolder target, View source) {
    this.target = target;

    target.tv_timu = Utils.findOptionalViewAsType(source, R.id.tv_timu, "field 'tv_timu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timu = null;
  }
}
