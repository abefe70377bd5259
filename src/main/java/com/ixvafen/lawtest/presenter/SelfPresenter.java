/*
 * Loads the data for the signed-in member's own page. self encrypts a JSON object holding only the
 * member id from BaseApp, posts it as the "args" field through HttpUtils.self, and hands the
 * resulting SelfBean to view.model.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.SelfBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class SelfPresenter extends BasePresenter<EntityView<SelfBean>> {

    public void self(View v) {
        Map<String, Object> args = new HashMap<>();
        args.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(args);
        String s = null;
        try {
            s = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = StringUtil.replaceBlank(s);
        Log.e("okhttp", params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("args", params);

        HttpUtils.self(new SubscriberRes<SelfBean>(v) {
            @Override
            public void onSuccess(SelfBean bean) {
                // The bean goes straight to view.model with no null check, and completeDialog
                // below has no body, so nothing else reacts to the request's end.
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
