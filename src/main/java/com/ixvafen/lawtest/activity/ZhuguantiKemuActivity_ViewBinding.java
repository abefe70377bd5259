/*
 * Looks up nine views of ZhuguantiKemuActivity and assigns them to its fields: the app bar, the
 * toolbar and its row, tvEdit, the list, ivBack, ivCol, ivShare and the head text. No click
 * handlers are set. unbind nulls each field and throws on a second call.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class ZhuguantiKemuActivity_ViewBinding implements Unbinder {
  private ZhuguantiKemuActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public ZhuguantiKemuActivity_ViewBinding(ZhuguantiKemuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuguantiKemuActivity_ViewBinding(final ZhuguantiKemuActivity target, View source) {
    this.target = target;

    // The field names differ from the ids (appBarLayout for app_bar_layout), and the description
    // uses the field name, so binding errors name the field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Must be androidx.appcompat's Toolbar; a framework Toolbar at this id makes binding throw a
    // type error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuguantiKemuActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null until a new binding is made.
    target.appBarLayout = null;
    target.rlToolbar = null;
    target.tvEdit = null;
    target.recycleView = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivCol = null;
    target.ivShare = null;
    target.tvHead = null;
  }
}
