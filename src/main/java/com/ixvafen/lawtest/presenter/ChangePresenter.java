/*
 * Validates a password change and, when the inputs pass, sends the old password, the new password
 * and the member id as one encrypted args value. On success it calls the view's success method.
 */
package com.ixvafen.lawtest.presenter;

import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangePresenter extends BasePresenter<StateView> {

    /**
     * old is the current password, news the new one and newss its confirmation. The checks run in
     * order and stop at the first failure, which is reported through showMessage. The request is
     * sent only when all of them pass.
     */
    public void changePassword(View rootView, String old, String news, String newss) {
        if (StringUtil.isEmpty(old)) {
            view.showMessage("请输入原密码");
            return;
        } else if (StringUtil.isEmpty(news)) {
            view.showMessage("请输入新密吗");
            return;
        } else if (news.equals(old)) {
            view.showMessage("新旧密码不能相同");
        } else if (!news.equals(newss)) {
            view.showMessage("两次密码不一致！=");
        } else {
            Map map = new HashMap<>();
            // The map uses the key "new" for the new password and "old" for the current one.
            map.put("new", news);
            map.put("old", old);
            map.put("memberId", BaseApp.getModel().getId());
            String mapStrJson = StringUtil.toJson(map);
            String signEntity = null;
            try {
                signEntity = AESCrypt.getInstance().encrypt(mapStrJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String replaceBlank = StringUtil.replaceBlank(signEntity);
            Map<String, Object> maps = new HashMap<>();
            maps.put("args", replaceBlank);
            // The returned list is not read; reaching onSuccess is the only signal used.
            SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(rootView) {
                @Override
                public void onSuccess(ArrayList<String> myBean) {
                    view.success();
                }

                @Override
                public void completeDialog() {

                }
            };

            HttpUtils.changePassword(subscriber, maps);
        }
    }
}
