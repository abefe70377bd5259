/*
 * Sets the single tv_content field of a SouTiAdapter.SouTiHolder from the item view by id, leaving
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

public class SouTiAdapter$SouTiHolder_ViewBinding implements Unbinder {
  private SouTiAdapter.SouTiHolder target;

  public SouTiAdapter$SouTiHolder_ViewBinding(SouTiAdapter.SouTiHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SouTiAdapter.SouTiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
