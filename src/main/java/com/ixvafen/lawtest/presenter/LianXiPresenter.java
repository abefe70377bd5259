/*
 * Builds encrypted requests that submit a practice answer sheet, query a limit, and set or clear a
 * topic's collected state, then sends each one through HttpUtils. Each method puts the member id
 * from BaseApp's shared model into a map with its own fields, turns the map into JSON,
 * AES-encrypts it, strips blanks, and sends it under the single key "args". Only back passes a
 * server result to the bound view. collect answers with a toast, and limit's success handler is
 * empty.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.JsonUtils;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LianXiPresenter extends BasePresenter<EntityView<BaoGaoBean>> {

    /**
     * The time string, when not empty, must hold three colon-separated parts, because split[2] is
     * read directly. The leixing value decides which key carries the id.
     */
    public void back(View rootView, int leixing, ArrayList<Map> maps, int type, int types,String id, String time) {
        int total=0;
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("json", JsonUtils.getJson(maps));
        map.put("type", type);
        map.put("time", time);
        // The duration is worked out only when time is given. For example, "01:02:03" becomes hour
        // "1", minute "2" and second "3", so the total is 3600 + 120 + 3 = 3723 seconds, sent as
        // totaltime next to the raw time string.
        if (!StringUtil.isEmpty(time)){
            String[] split = time.split(":");
            String hour = split[0];
            String minute = split[1];
            String second = split[2];
            // Only one leading zero is cut, so "00" becomes "0", which still parses to 0.
            // Integer.valueOf reads a leading zero as decimal, so the parsed value is the same
            // either way.
            if (hour.startsWith("0", 0)){
                hour = hour.substring(1);
            }
            if (minute.startsWith("0", 0)){
                minute = minute.substring(1);
            }
            if (second.startsWith("0", 0)){
                second = second.substring(1);
            }

            total = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second);
            map.put("totaltime",total);
        }
        // leixing 1, 2 and 3 send the id under three different keys, spelled as they stand. Any
        // other value sends no id at all.
        if (leixing == 1) {
            map.put("papersId", id);
        } else if (leixing == 2) {
            map.put("paperesId", id);
        } else if (leixing == 3) {
            map.put("simulationId", id);
        }
        map.put("types", types);
        String json = StringUtil.toJson(map);
        String encode = null;
        // If encryption throws, the stack trace is printed and encode stays null, which is then
        // handed to replaceBlank.
        try {
            encode = AESCrypt.getInstance().encrypt(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encoded = StringUtil.replaceBlank(encode);
        Log.e("okhttp", encoded);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", encoded);

        // The BaoGaoBean result goes straight to view.model. completeDialog is overridden with an
        // empty body, so this subscriber changes no dialog state.
        HttpUtils.back(new SubscriberRes<BaoGaoBean>(rootView) {
            @Override
            public void onSuccess(BaoGaoBean baoGaoBean) {
                view.model(baoGaoBean);
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    public void limit(View rootView, int type) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        String json = StringUtil.toJson(map);
        String encode = null;
        try {
            encode = AESCrypt.getInstance().encrypt(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encoded = StringUtil.replaceBlank(encode);
        Log.e("okhttp", encoded);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", encoded);

        HttpUtils.limit(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {

            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    /**
     * type is final so the callback can read it. A type of 1 gives the "collected" toast and any
     * other value gives the "collection cancelled" toast.
     */
    public void collect(View rootView, String topicId, final int type) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        map.put("type", type);
        String json = StringUtil.toJson(map);
        String encode = null;
        try {
            encode = AESCrypt.getInstance().encrypt(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encoded = StringUtil.replaceBlank(encode);
        Log.e("okhttp", encoded);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", encoded);
        HttpUtils.collect(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                if (type == 1) {
                    ToolsUtils.toast(view.getContext(), "已收藏");
                } else {
                    ToolsUtils.toast(view.getContext(), "已取消收藏");
                }

            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }


}
