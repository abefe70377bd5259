/*
 * Toolbar screen with no presenter and no toolbar button text. It shows the ui_activity_tiku
 * layout, registers itself with ActivityUtil during setup, and routes two click targets to one
 * handler.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class FengFuActivity  extends ToolBarActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tiku;
    }

    @Override
    protected String provideTitle() {
        return "丰富题库";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView( );
        ActivityUtil.addActivity(FengFuActivity.this);

    }

    /**
     * Clicks on rl_zhuanxiang and rl_tiku both arrive here and are matched by the clicked view's
     * id.
     */
    @OnClick({R.id.rl_zhuanxiang, R.id.rl_tiku})
    protected void message(View view) {
        switch (view.getId( )) {
            case R.id.rl_zhuanxiang:
                //专项练习
                break;
            case R.id.rl_tiku:
                break;
        }

    }
}
