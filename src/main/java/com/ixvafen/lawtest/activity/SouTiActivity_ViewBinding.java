/*
 * Binds SouTiActivity's iv_kong field to its ImageView, searching the window's decor view when no
 * root is given, and clears the field on unbind. A second unbind throws IllegalStateException.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.lawtest.R;

public class SouTiActivity_ViewBinding implements Unbinder {

    private SouTiActivity target;

    public SouTiActivity_ViewBinding(SouTiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SouTiActivity_ViewBinding(SouTiActivity target, View source) {
        this.target = target;

        target.iv_kong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'iv_kong'", ImageView.class);
    }

    @Override
    public void unbind() {
        SouTiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_kong = null;

    }
}
