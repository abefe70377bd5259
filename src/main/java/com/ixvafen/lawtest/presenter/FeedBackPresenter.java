/*
 * Submits feedback on a topic by encrypting memberId, topicId, content and type into args for
 * HttpUtils.report. On success it shows a toast and closes the current activity.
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

public class FeedBackPresenter extends BasePresenter<StateView> {

    /**
     * type is a String here, unlike the int type used by the other presenters. No argument is
     * checked, so empty content is sent as given.
     */
    public void report(View rootview, String type, String content, String topicId) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        map.put("content", content);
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
                ToolsUtils.toast(view.getContext(), "反馈成功");
                // The activity is finished right after the toast. The toast stays on screen
                // because it is not tied to the closing activity's window.
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.report(subscriber, maps);
    }
}
