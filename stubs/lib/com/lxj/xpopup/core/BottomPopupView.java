// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose getImplLayoutId() content sits at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    /** Inflates getImplLayoutId(), so a subclass can bind its views right after calling super. */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplContent(Gravity.BOTTOM, 0);
    }
}
