package com.ixvafen.lawtest.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.fragment.HomeFragment;

/**
 * New-version prompt. Its only button opens this app's page in the app market; the popup stays up,
 * so the old version can't be used on.
 */
public class UpdatePopup extends CenterPopupView {

    public UpdatePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_update;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment.goToMarket(getContext(), getContext().getPackageName());
            }
        });
    }
}
