/*
 * Checks the phone number and password, then encrypts them together with a device code and sends a
 * login request. On success it copies the returned user's fields into BaseApp's shared model
 * before it hands the bean to the view. The model is what other presenters read the member id
 * from, so a login has to succeed before they can send a valid memberId.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * The checks run in order: empty phone, phone format, then empty password. The first one that
     * fails shows its message, and no request is sent.
     */
    public void login(View rootView, final String username, final String password, String imei) {
        if (StringUtil.isEmpty(username)) {
            view.showMessage("手机号不能为空！");
        } else if (!TextUtil.isMobile(username)) {
            view.showMessage("手机号格式无效！");
        } else if (StringUtil.isEmpty(password)) {
            view.showMessage("密码不能为空！");
        } else {
            // The imei argument is sent under the key "code", next to tel and password.
            Map<String,Object> map = new HashMap<>();
            map.put("tel",username);
            map.put("password",password);
            map.put("code",imei);
            Log.e("TAG","IMEI=============="+imei);
            String json = StringUtil.toJson(map);
            String encode = null;
            try {
                encode = AESCrypt.getInstance().encrypt(json);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String encoded = StringUtil.replaceBlank(encode);
            Log.e("okhttp", encoded);
        // The progress dialog is shown just before the request. Both onSuccess and completeDialog
        // dismiss it.
        view.showDialog();
            // Unlike the map-based presenters, login passes the encrypted string itself to
            // HttpUtils, not wrapped under "args".
            HttpUtils.login(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean userBean) {
                    view.dismissDialog();
                    BaseApp.getModel().setId(userBean.memberId); //会员主键

                    BaseApp.getModel().setUsername(userBean.userName); //账号
                    BaseApp.getModel().setNickName(userBean.nickName); //昵称
                    BaseApp.getModel().setTel(userBean.tel); //手机号码
                    BaseApp.getModel().setTels(userBean.tels);

                    // The stored password is the one the user typed, not one from the response,
                    // which is why password is final.
                    BaseApp.getModel().setPassword(password); //登录密码
                    BaseApp.getModel().setPasswords(userBean.passwords);

                    BaseApp.getModel().setBirthday(userBean.birthday); //生日
                    BaseApp.getModel().setSex(userBean.sex); //性别
                    BaseApp.getModel().setSchool(userBean.school); //毕业院校
                    BaseApp.getModel().setEducation(userBean.education); //最高学历
                    BaseApp.getModel().setEdutype(userBean.edutype);
                    BaseApp.getModel().setAvatar(userBean.img); //头像

                    BaseApp.getModel().setLevel(userBean.level); //等级
                    BaseApp.getModel().setLevelnum(userBean.levelnum);

                    BaseApp.getModel().setAlipay(userBean.alipay); //支付宝帐号
                    BaseApp.getModel().setTrueName(userBean.trueName); //真实姓名

                    BaseApp.getModel().setIdcard(userBean.idcard); //身份证
                    BaseApp.getModel().setMoneys(userBean.moneys); //余额
                    BaseApp.getModel().setBackground(userBean.background);
                    BaseApp.getModel().setPower(userBean.power);
                    BaseApp.getModel().setTimed(userBean.timed);
                    BaseApp.getModel().setAddtime(userBean.addtime); //注册时间
                    BaseApp.getModel().setSimulation(userBean.simulation);
                    BaseApp.getModel().setBar(userBean.bar);
                    BaseApp.getModel().setPapers(userBean.papers);
                    BaseApp.getModel().setNums(userBean.nums);
                    // The model's version is filled from the bean's android field.
                    BaseApp.getModel().setVersion(userBean.android);
                    // The view is told only after every model field is set, so it reads an
                    // up-to-date model.
                    view.model(userBean);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, encoded);

        }
    }
}
