/*
 * Fills a KeMuHolder's name, count and tv_paly image fields from its row view, and nulls them in
 * unbind. unbind can run only once.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class KeMuAdapter$KeMuHolder_ViewBinding implements Unbinder {
  private KeMuAdapter.KeMuHolder target;

  public KeMuAdapter$KeMuHolder_ViewBinding(KeMuAdapter.KeMuHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Despite its name, tv_paly is looked up as an ImageView.
    target.tv_paly = Utils.findOptionalViewAsType(source, R.id.tv_paly, "field 'tv_paly'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeMuAdapter.KeMuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind throw.
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
    target.tv_paly = null;
  }
}
