/*
 * Manages a paged list of the member's wrong-answer topics. getList requests one page through
 * HttpUtils.timed and adds it to an array view. delect removes one topic by id and then reloads
 * from the first page. Both build an encrypted JSON object keyed by the member id and send it as
 * "args".
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.TimeErrorBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimeErrorPresenter extends ListPresenter<ArrayView<TimeErrorBean>> {

    @Override
    public void getList(View v, int p, int size) {
        Map<String, Object> args = new HashMap<>();
        args.put("memberId", BaseApp.getModel().getId());
        // p is the page number and size the page size, sent as "p" and "pages".
        args.put("p", p);
        args.put("pages", size);
        String json = StringUtil.toJson(args);
        String s = null;
        try {
            s = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = StringUtil.replaceBlank(s);

        HashMap<String, Object> map = new HashMap<>();
        map.put("args", params);
        Log.e("okhttp",params);

        HttpUtils.timed(new SubscriberRes<ArrayBean<TimeErrorBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<TimeErrorBean> bean) {
                view.hideProgress();
                if (bean != null) {
                    // The reply's count travels with the page's items. A null reply adds nothing,
                    // though progress has already been hidden.
                    view.addNews(bean.content, bean.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, map);
    }

    /**
     * Removes topicId from the member's list. On success it shows a toast and calls
     * getList(rootView, 1, 20), restarting at page 1 with 20 items so the view is rebuilt from the
     * server. rootView is the inherited field, not the v passed here.
     */
    public void delect(View v, String topicId) {
        Map<String, Object> args = new HashMap<>();
        args.put("memberId", BaseApp.getModel().getId());
        args.put("topicId", topicId);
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

        HttpUtils.del_error(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                ToolsUtils.toast(view.getContext(), "已移除错题");
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
