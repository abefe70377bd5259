/*
 * Fills WebUrlActivity.wv_recharge from R.id.wv_recharge in the decor view or a given root, and
 * requires a BridgeWebView there. unbind clears the field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.lawtest.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
    this.target = target;

    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    WebUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_recharge = null;
  }
}
