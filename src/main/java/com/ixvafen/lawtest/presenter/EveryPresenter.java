/*
 * Three member requests run through HttpUtils. getEvery loads an EveryBean into view.model, back
 * submits one answer record, and collect changes a topic's collected state and shows a toast. Each
 * method builds a JSON map that includes memberId, encrypts it with AESCrypt, strips blanks and
 * sends it as the single args value. All three completeDialog callbacks are empty.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EveryPresenter extends BasePresenter<EntityView<EveryBean>> {


    public void getEvery(View rootview) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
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
        SubscriberRes<EveryBean> subscriber = new SubscriberRes<EveryBean>(rootview) {
            @Override
            public void onSuccess(EveryBean myBean) {
                // The bean goes to the view as is, with no null check in this method.
                view.model(myBean);

            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.every(subscriber, maps);
    }

    /**
     * answer holds one answer record, and type is passed through unchanged. The BaoGaoBean response
     * is not used.
     */
    public void back(View rootview, Map answer, int type) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // The answer map is sent as a one-element JSON array
        map.put("json", "[" + StringUtil.toJson(answer) + "]");
        map.put("type", type);
        // Unlike type, the types value is fixed at 0 for every submitted answer.
        map.put("types", 0);
        // The json value is already a string, so it is serialized again inside the outer map and
        // arrives as a quoted, escaped string rather than a nested array.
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
        SubscriberRes<BaoGaoBean> subscriber = new SubscriberRes<BaoGaoBean>(rootview) {
            @Override
            public void onSuccess(BaoGaoBean myBean) {
            }

            @Override
            public void completeDialog() {

            }
        };

        HttpUtils.back(subscriber, maps);
    }


    /**
     * type goes to the server and also picks the toast. 1 shows 已收藏; any other value, for example
     * 2, shows 已取消收藏.
     */
    public void collect(View rootview, String topicId, int type) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        map.put("type", type);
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
                // The anonymous subscriber reads the type captured from the enclosing call, so the
                // toast matches the value that was sent.
                if (type == 1)
                    ToolsUtils.toast(view.getContext(), "已收藏");
                else ToolsUtils.toast(view.getContext(), "已取消收藏");

            }

            @Override
            public void completeDialog() {

            }

        };

        HttpUtils.collect(subscriber, maps);
    }
}
