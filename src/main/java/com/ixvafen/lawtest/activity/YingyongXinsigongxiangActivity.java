/*
 * Supplies a fixed header title and a content layout for a static screen inside the shared toolbar
 * activity; it has no toolbar button and no presenter, so both hooks return null.
 */
package com.ixvafen.lawtest.activity;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;

public class YingyongXinsigongxiangActivity extends ToolBarActivity {

    @Override
    protected String provideTitle() {
        return "个人信息共享清单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yingyong_xinxi_share;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
