/*
 * Runs phone-number registration in two steps: an SMS verification code, then account creation.
 * Tapping tv_code asks the presenter to check the phone; the verification() callback then starts a
 * 60-second countdown that blocks repeat requests through flag. tv_sure checks the form locally
 * and passes it to presenter.validDate. The SMSSDK event handler registered at startup reacts to a
 * completed code verification by posting presenter.register with the current phone and password.
 * onDestroy stops the countdown and drops every SMSSDK handler.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.presenter.RegisterPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements StateView {
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_passwords)
    EditText et_passwords;
    @BindView(R.id.iv_select)
    ImageView iv_select;

    /**
     * Gate for requesting a code: true after init, false while the countdown runs, true again in
     * onFinish.
     */
    private boolean flag = false;

    /**
     * Null until the first verification(); onDestroy checks for null before cancelling it.
     */
    private MyCount myCount;

    /**
     * Toggled by iv_select; tv_sure refuses to submit the form while it is false.
     */
    public boolean isAgree = false;

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        ActivityUtil.addActivity(this);
        flag = true;
        // Reports policy consent to MobSDK before any SMSSDK call made by this screen.
        MobSDK.submitPolicyGrantResult(true, null);
        // On success, event tells verification of a submitted code apart from delivery of a code;
        // any other result is handled as an error.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//验证验证码
                        updateUIPostAsyncTask();//验证成功
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//发送验证码
                        showMessage("验证码已经发送");
                    }
                } else {
                    try {
                        // On failure, data is cast to Throwable and its message parsed as JSON.
                        // The detail is shown only when status > 0 and detail is non-empty, so
                        // status 0 shows nothing. A non-JSON message or a failed cast shows the
                        // generic text instead.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            showMessage(des);
                        }
                    } catch (Exception e) {
                        showMessage("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    /**
     * Posting to rootView runs register on the UI thread, whatever thread delivered the SMSSDK
     * event. Phone and password are read when the Runnable runs, so edits made after tapping
     * tv_sure are what get sent.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = et_tel.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                presenter.register(rootView, phone, pwd);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
        // Unregisters every SMSSDK handler, not only this screen's, so the callback holding this
        // activity is not called after it is destroyed.
        SMSSDK.unregisterAllEventHandler();
    }

    @OnClick({R.id.tv_sure, R.id.tv_code, R.id.iv_select, R.id.tv_xieyi, R.id.tv_yonghuxieyi})
    protected void message(View v) {
        // Read on every click but used only by the tv_code and tv_sure branches.
        String phone = et_tel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_select://添加选择按钮
                isAgree = !isAgree;
                if (isAgree) {
                    iv_select.setImageResource(R.mipmap.b_xuanzhong);
                } else {
                    iv_select.setImageResource(R.mipmap.b_weixuan);
                }
                break;
            case R.id.tv_code:
                // While the countdown runs, taps on tv_code do nothing.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "隐私政策").putExtra("type", 0));
                break;
            case R.id.tv_yonghuxieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "用户协议").putExtra("type", 4));
                break;
            case R.id.tv_sure:
                hideSoftMethod(et_tel);
                String code = et_code.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                String pwds = et_passwords.getText().toString().trim();
                // Checks run in order and only the first failure is shown. For example, a password
                // "12345" with every earlier field valid stops at the length check (5 < 6). Both
                // password fields are compared after trimming.
                if (isAgree) {
                    if (StringUtil.isEmpty(phone)) {
                        showMessage("手机号不能为空");
                    } else if (!TextUtil.isMobile(phone)) {
                        showMessage("手机号格式无效");
                    } else if (StringUtil.isEmpty(code)) {
                        showMessage("验证码不能为空");
                    } else if (StringUtil.isEmpty(pwd)) {
                        showMessage("密码不能为空");
                    } else if (pwd.length() < 6) {
                        showMessage("密码长度不能少于6位");
                    } else if (!pwd.equals(pwds)) {
                        showMessage("两次密码不一致");
                    } else {
                        // validDate receives the password, but the eventual register call reads
                        // et_password again from the field.
                        presenter.validDate(phone, code, pwd);
                    }
                } else {
                    ToolsUtils.toast(getContext(), "您需要同意法考宝典会员协议方可注册");
                }
                break;
        }
    }

    /**
     * StateView callback: it locks the code button and counts 60 000 ms down in 1 000 ms steps.
     */
    @Override
    public void verification() {
        flag = false;
        myCount = new MyCount(60 * 1000, 1000);
        myCount.start();
    }

    @Override
    public void success() {

    }

    /**
     * Countdown for the code button, shown on tv_code as whole seconds remaining.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division truncates the value; for example, 59 500 ms left shows "59s".
                // The null check skips the update once tv_code has been cleared.
                tv_code.setText((millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the code request and restores the button's original label.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }
    }
}
