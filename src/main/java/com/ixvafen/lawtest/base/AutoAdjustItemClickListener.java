/*
 * Callback that reports a tapped view together with its item position.
 */
package com.ixvafen.lawtest.base;

import android.view.View;

public interface AutoAdjustItemClickListener {

    public void onItemClick(View v, int position);

}
