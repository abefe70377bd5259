// Stand-in for the XPopup library (com.lxj.xpopup): a popup whose getImplLayoutId() content sits in the centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplContent(Gravity.CENTER, getResources().getDisplayMetrics().widthPixels / 10);
    }
}
