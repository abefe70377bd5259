/*
 * A screen that only shows the ui_activity_edttype layout under a fixed title and registers itself
 * with ActivityUtil.
 */
package com.ixvafen.lawtest.activity;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class EditTextActivity extends ToolBarActivity {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edttype;
    }

    @Override
    protected String provideTitle() {
        return "学历类型";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * The class extends the raw ToolBarActivity, so this returns a plain BasePresenter. Returning
     * null means the screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
