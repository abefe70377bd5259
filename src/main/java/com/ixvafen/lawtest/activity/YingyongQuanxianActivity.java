/*
 * Static screen that shows the app-permissions page from its layout under a toolbar title.
 * createPresenter returns null, so the screen runs with no presenter.
 */
package com.ixvafen.lawtest.activity;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;

public class YingyongQuanxianActivity extends ToolBarActivity{

    @Override
    protected String provideTitle() {
        return "应用权限说明";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yingyongquanxian;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }


}
