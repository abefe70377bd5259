/*
 * Scales a page's width by 1 minus the absolute position, pivoting on the left edge when the
 * position is negative and on the right edge otherwise; at -0.25 the width is 0.75.
 */
package com.ixvafen.lawtest.widget;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
