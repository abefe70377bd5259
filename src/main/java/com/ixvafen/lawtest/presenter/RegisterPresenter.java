/*
 * Handles sign-up: it checks the phone number and password, sends an encrypted register request,
 * and drives SMS verification through SMSSDK. validphone asks for a code and validDate submits it.
 * The outcome of verification is not handled in this class.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<StateView> {


    /**
     * The same three checks as login, in the same order. Only when all pass is tel and password
     * encrypted and sent as a bare string.
     */
    public void register(View rootView, final String username, String password) {
        if (StringUtil.isEmpty(username)) {
            view.showMessage("手机号不能为空！");
        } else if (!TextUtil.isMobile(username)) {
            view.showMessage("手机号格式无效！");
        } else if (StringUtil.isEmpty(password)) {
            view.showMessage("密码不能为空！");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tel", username);
            map.put("password", password);
            String json = StringUtil.toJson(map);
            String encode = null;
            try {
                encode = AESCrypt.getInstance().encrypt(json);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String encoded = StringUtil.replaceBlank(encode);
            Log.e("TAG", encoded);
            // On success the view shows a "registration successful" toast and closes its activity.
            HttpUtils.Register(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean o) {
                    ToolsUtils.toast(view.getContext(), "注册成功");
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            }, encoded);

        }
    }

    /**
     * Requests an SMS code for the number with country code "86" only after the format check
     * passes, then tells the view that verification has started.
     */
    public void validphone(String username) {
        if (StringUtil.isEmpty(username)) {
            view.showMessage("手机号不能为空");
        } else if (!TextUtil.isMobile(username)) {
            view.showMessage("手机格式无效");
        } else {
            SMSSDK.getVerificationCode("86", username);
            view.verification();
        }
    }

    /**
     * This adds a minimum password length of 6 to the usual checks. The code is passed to SMSSDK
     * exactly as given.
     */
    public void validDate(String username, String code, String password) {
        if (StringUtil.isEmpty(username)) {
            view.showMessage("手机号不能为空");
        } else if (!TextUtil.isMobile(username)) {
            view.showMessage("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            view.showMessage("密码不能为空");
        } else if (password.length() < 6) {
            view.showMessage("密码长度不能少于6位");
        } else {
            SMSSDK.submitVerificationCode("86", username, code);
        }
    }
}
