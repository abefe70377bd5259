/*
 * Menu screen with no presenter. initAllMembersView registers it with ActivityUtil, and message()
 * sends the two option rows on to SelectNumActivity or KeMuActivity.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class SuiJiActivity extends ToolBarActivity {

    @Override
    protected String provideTitle() {
        return "随机练习";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_suiji;
    }


    /**
     * Returns null because this screen only navigates and loads nothing.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);

    }

    /**
     * ll_jizhong opens SelectNumActivity and ll_xuanze opens KeMuActivity, using the base class's
     * startActivity(Class).
     */
    @OnClick({R.id.ll_jizhong, R.id.ll_xuanze})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.ll_jizhong:
                startActivity(SelectNumActivity.class);
                break;
            case R.id.ll_xuanze:
                startActivity(KeMuActivity.class);
                break;

        }
    }
}
