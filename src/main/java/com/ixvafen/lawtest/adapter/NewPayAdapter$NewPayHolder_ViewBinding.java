/*
 * Binds the eight view fields of a NewPayAdapter.NewPayHolder to views found by id in the holder's
 * item view, and clears them again in unbind. Each lookup is optional, so a layout without one of
 * the ids leaves that field null rather than throwing. unbind nulls the stored target before
 * clearing the fields. A second call therefore fails with IllegalStateException, and after the
 * first call the holder no longer refers to any of its views.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class NewPayAdapter$NewPayHolder_ViewBinding implements Unbinder {
  private NewPayAdapter.NewPayHolder target;

  public NewPayAdapter$NewPayHolder_ViewBinding(NewPayAdapter.NewPayHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message thrown when the view found has the
    // wrong type.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_new_money = Utils.findOptionalViewAsType(source, R.id.tv_new_money, "field 'tv_new_money'", TextView.class);
    target.tv_old_money = Utils.findOptionalViewAsType(source, R.id.tv_old_money, "field 'tv_old_money'", TextView.class);
    target.iv_check = Utils.findOptionalViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_jieshao = Utils.findOptionalViewAsType(source, R.id.iv_jieshao, "field 'iv_jieshao'", ImageView.class);
    target.ll_checked = Utils.findOptionalViewAsType(source, R.id.ll_checked, "field 'll_checked'", LinearLayout.class);
    target.ll_zu = Utils.findOptionalViewAsType(source, R.id.ll_zu, "field 'll_zu'", LinearLayout.class);
    target.tv_zu = Utils.findOptionalViewAsType(source, R.id.tv_zu, "field 'tv_zu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPayAdapter.NewPayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_new_money = null;
    target.tv_old_money = null;
    target.iv_check = null;
    target.iv_jieshao = null;
    target.ll_checked = null;
    target.ll_zu = null;
    target.tv_zu = null;
  }
}
