/*
 * Fills the five view fields of a JiKaoHolder from its row view, then nulls them all in unbind.
 * unbind is allowed only once per binding.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class JiKaoAdapter$JiKaoHolder_ViewBinding implements Unbinder {
  private JiKaoAdapter.JiKaoHolder target;

  public JiKaoAdapter$JiKaoHolder_ViewBinding(JiKaoAdapter.JiKaoHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the row lacks that id, rather than throwing.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_start = Utils.findOptionalViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    // The card must exist for the adapter's binding step, which reads its layout params.
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JiKaoAdapter.JiKaoHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_num = null;
    target.tv_start = null;
    target.card = null;
  }
}
