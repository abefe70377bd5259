/*
 * Fills the tv_content field of a HistroyHolder from the row view in the constructor and clears it
 * in unbind. unbind may run only once per binding.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class HistroyAdapter$HistroyHolder_ViewBinding implements Unbinder {
  private HistroyAdapter.HistroyHolder target;

  public HistroyAdapter$HistroyHolder_ViewBinding(HistroyAdapter.HistroyHolder target,
      View source) {
    this.target = target;

    // The optional lookup leaves the field null when the row has no view with this id, instead of
    // failing.
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    HistroyAdapter.HistroyHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
