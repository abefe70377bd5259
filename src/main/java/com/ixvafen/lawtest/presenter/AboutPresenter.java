/*
 * Fetches the about data for the logged-in member and hands the resulting AboutBean to the view's
 * model method. The request carries a JSON map holding only the member id. The map is encrypted
 * with AESCrypt, passed through replaceBlank and sent under the single key args.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.AboutBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AboutPresenter extends BasePresenter<EntityView<AboutBean>> {

    public void about(View rootview) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String mapStrJson = StringUtil.toJson(map);
        String signEntity = null;
        try {
            // If encryption throws, the trace is printed and signEntity stays null, and that null
            // still goes on to replaceBlank.
            signEntity = AESCrypt.getInstance().encrypt(mapStrJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replaceBlank = StringUtil.replaceBlank(signEntity);
        Log.e("okhttp", replaceBlank);
        Map<String, Object> maps = new HashMap<>();
        maps.put("args", replaceBlank);
        SubscriberRes<AboutBean> subscriber = new SubscriberRes<AboutBean>(rootview) {
            @Override
            public void onSuccess(AboutBean myBean) {
                view.model(myBean);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.about(subscriber, maps);
    }




}
