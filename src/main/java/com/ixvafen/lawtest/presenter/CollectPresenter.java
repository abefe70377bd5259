/*
 * Sends a collect request for one topic with type fixed at 2 and, on success, shows the 已取消收藏
 * toast. The member id, topicId and type are encrypted into args and sent through
 * HttpUtils.collect.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectPresenter extends BasePresenter<StateView> {


    public void collect(View rootview, String topicId) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        // The type here is always 2. EveryPresenter.collect posts to the same endpoint but takes
        // the type as a parameter.
        map.put("type", 2);
        String mapStrJson = StringUtil.toJson(map);
        String signEntity = null;
        try {
            signEntity = AESCrypt.getInstance().encrypt(mapStrJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replaceBlank = StringUtil.replaceBlank(signEntity);
        Log.e("okhttp", replaceBlank);
        Map<String, Object> maps = new HashMap<>();
        maps.put("args", replaceBlank);
        SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(rootview) {
            @Override
            public void onSuccess(ArrayList<String> myBean) {
                // The response list is not read; the toast text does not depend on the reply.
                ToolsUtils.toast(view.getContext(),"已取消收藏");

            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.collect(subscriber, maps);
    }

}
