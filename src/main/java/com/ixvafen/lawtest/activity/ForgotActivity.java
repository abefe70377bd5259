/*
 * Password-reset screen driven by an SMS code. Tapping tv_code sends the phone number to the
 * presenter. verification() then starts a 60-second countdown, and new requests are ignored until
 * it ends. An SMSSDK event handler registered at init reacts to SDK results. When a submitted code
 * is confirmed, updateUIPostAsyncTask hands the phone and password to presenter.forget on the UI
 * thread. onDestroy stops the countdown and drops the SMSSDK handlers.
 */
package com.ixvafen.lawtest.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.presenter.ForgotPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.view.StateView;

import org.json.JSONObject;

public class ForgotActivity extends ToolBarActivity<ForgotPresenter> implements StateView {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Gates code requests: set true at init and when the countdown finishes, and false when
     * verification() starts a new countdown.
     */
    private boolean flag = false;

    private MyCount countDown;

    @OnClick({R.id.tv_sure, R.id.tv_code})
    protected void button(View view) {
        String phone = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // A tap while flag is false, meaning the countdown is running, does nothing.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_sure:
                hideSoftMethod(et_tel);
                String code = et_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // All three values are passed as typed after trimming, and any checking of them is
                // left to the presenter.
                presenter.validDate(phone, code, password);
                break;
        }
    }

    @Override
    public void verification() {
        flag = false;
        // Runs 60000 ms in 1000 ms steps. The label shows whole seconds left by integer division,
        // so 45300 ms left shows "45s".
        countDown = new MyCount(60000, 1000);
        countDown.start();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // tv_code is null once the bindings are cleared.
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables code requests and restores the button label.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }
    }

    @Override
    protected String provideTitle() {
        return "重置密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forgot;
    }

    @Override
    public ForgotPresenter createPresenter() {
        return new ForgotPresenter();
    }

    @Override
    public void success() {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        flag = true;
        // Success events are told apart by event type. Code submission starts the reset, and a
        // code request only shows a notice.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    }
                    //获取验证码成功
                    else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        showMessage("验证码已经发送");
                    }
                } else {
                    // On failure, data is cast to a Throwable whose message is parsed as JSON.
                    // detail is shown only when status is above 0 and detail is non-empty. A
                    // failed cast or parse falls through to the generic message.
                    try {
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");//错误描述
                        if (object.optInt("status") > 0 && !TextUtils.isEmpty(des)) {
                            showMessage(des);
                        }
                    } catch (Exception e) {
                        showMessage("发送端新验证码失败，请稍后再试!");
                    }

                }
            }
        });
    }

    private void updateUIPostAsyncTask() {
        // View.post runs the Runnable on the UI thread, where the presenter call and view reads
        // happen.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Trimmed as in button(), so the reset names the number whose code was verified.
                String phone = et_tel.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                presenter.forget(rootView, phone, password);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            // The timer may still be running, so cancelling keeps its callbacks from firing after
            // destroy.
            countDown.cancel();
        }
        // Removes the SDK's registered handlers, so the anonymous handler that holds this activity
        // stops receiving events.
        SMSSDK.unregisterAllEventHandler();
    }
}
