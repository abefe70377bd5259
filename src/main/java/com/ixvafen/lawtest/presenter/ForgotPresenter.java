/*
 * Validates input for the password-reset flow, asks SMSSDK to send or check a text code, and posts
 * the new password to the server. The StateView receives validation messages, a verification()
 * call once a code has been requested, and finishActivity() after a successful reset. The reset
 * body is a JSON map of tel and password. It is encrypted with the shared AESCrypt instance,
 * stripped of blanks, and sent by HttpUtils.forget.
 */
package com.ixvafen.lawtest.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgotten-password screen. Each check reports the first failing rule to the view with
 * showMessage and stops, so at most one message shows and no request is sent.
 */
public class ForgotPresenter extends BasePresenter<StateView> {
    /**
     * Unlike validDate, this path checks only that the password is non-empty, not its length.
     */
    public void forget(View rootView, String userphone, String password) {
        if (StringUtil.isEmpty(userphone)) {
            view.showMessage("手机号不能为空");
        } else if (!TextUtil.isMobile(userphone)) {
            view.showMessage("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            view.showMessage("密码不能为空");
        } else {
            Map<String, Object> maps = new HashMap<>();
            maps.put("tel", userphone);
            maps.put("password", password);
            String s = StringUtil.toJson(maps);
            // If encryption throws, the stack trace is printed and enc stays null, and that null
            // is still passed on to replaceBlank.
            String enc = null;
            try {
                enc = AESCrypt.getInstance().encrypt(s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            s = StringUtil.replaceBlank(enc);
            // On success the user sees a toast and the screen closes; completeDialog is left
            // empty, so nothing happens there.
            SubscriberRes entitySubscriber = new SubscriberRes<Object>(rootView) {
                @Override
                public void onSuccess(Object o) {
                    ToolsUtils.toast(view.getContext(), "修改成功");
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            };
            HttpUtils.forget(entitySubscriber, s);
        }
    }

    public void validphone(String username) {
        if (StringUtil.isEmpty(username)) {
            view.showMessage("手机号不能为空");
        } else if (!TextUtil.isMobile(username)) {
            view.showMessage("手机号格式无效");
        } else {
//           发送验证码
            SMSSDK.getVerificationCode("86", username);
            // verification() is called as soon as the request is handed to SMSSDK, without waiting
            // for the code to arrive.
            view.verification();
        }

    }

    /**
     * Runs the same phone checks as validphone, then requires a non-empty password of at least six
     * characters: 12345 is rejected and 123456 passes. The code argument goes to SMSSDK as given,
     * and this method reports no match result itself.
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
//              查询验证码是否有效
            SMSSDK.submitVerificationCode("86", username, code);
        }

    }
}
