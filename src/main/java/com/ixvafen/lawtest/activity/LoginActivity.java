/*
 * Logs a member in. Tapping login stores a device id on the app model and passes the trimmed
 * phone, the untrimmed password and that id to LoginPresenter.login. The presenter reports success
 * through model(UserBean), which opens MainActivity and finishes this screen. The register and
 * forgot links only start their screens.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.presenter.LoginPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.DeviceUuidFactory;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

/**
 * Login with phone and password; links to register and forgot password. type "exit" comes from the
 * forced logout when the account has logged in on another device.
 */
public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {
    /**
     * Assigned by findViewById in initAllMembersView, so they are null before it runs.
     */
    EditText et_tel;
    EditText et_password;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        et_tel = findViewById(R.id.et_tel);
        et_password = findViewById(R.id.et_password);
        // The constant comes first, so a missing "type" extra compares false instead of throwing.
        if ("exit".equals(getIntent().getStringExtra("type"))) {
            ToolsUtils.toast(this, "您的账号已在其他设备登录，请重新登录");
        }
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id goes with the login as "code"; the forced logout compares it.
                BaseApp.getModel().setImei("" + DeviceUuidFactory.getInstance(LoginActivity.this).getDeviceUuid());
                // Only the phone is trimmed; the password is sent exactly as typed, spaces
                // included. The id is read back from the model it was just stored in.
                presenter.login(rootView, et_tel.getText().toString().trim(), et_password.getText().toString(), BaseApp.getModel().getImei());
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Register and forgot open on top of login, which stays in the stack.
                startActivity(RegisterActivity.class);
            }
        });
        findViewById(R.id.tv_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForgotActivity.class);
            }
        });
    }

    @Override
    public void model(UserBean userBean) {
        // finish after startActivity, so Back from MainActivity does not return to the login form.
        startActivity(MainActivity.class);
        finish();
    }
}
