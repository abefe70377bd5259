/*
 * Collects the old password and the new password typed twice, and hands them to ChangePresenter
 * when tv_sure is tapped. On the StateView success callback it closes this screen, finishes the
 * main activity, clears BaseApp's model and opens LoginActivity. The verification callback does
 * nothing.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.presenter.ChangePresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.view.StateView;

public class ChangeActivity extends ToolBarActivity<ChangePresenter> implements StateView {

    @BindView(R.id.et_oldpassword)
    EditText et_oldpassword;

    @BindView(R.id.et_newpassword)
    EditText et_newpassword;

    @BindView(R.id.et_newpasswords)
    EditText et_newpasswords;

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.tv_sure})
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // No checks happen here. The three strings go to the presenter exactly as typed,
                // empty ones included.
                String oldpass = et_oldpassword.getText().toString();
                String newpass = et_newpassword.getText().toString();
                String newpassagain = et_newpasswords.getText().toString();
                presenter.changePassword(rootView, oldpass, newpass, newpassagain);
                break;
        }
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {
        // MainActivity.mMainActivity is read as a static field and must be non-null at this point,
        // or finish() throws. The model is cleared before LoginActivity starts.
        finishActivity();
        MainActivity.mMainActivity.finish();
        BaseApp.getModel().clear();
        startActivity(LoginActivity.class);
    }
}
