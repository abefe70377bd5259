/*
 * Handles the member's reminder list. getList fetches every reminder through HttpUtils.care and
 * passes the list to an array view. alter sends a new integer status for one reminder, identified
 * by timedId, through HttpUtils.altertimed. Both encrypt a small JSON object keyed by the member
 * id and send it as the "args" field.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.TimeNoticeBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimeNoticePresenter extends ListPresenter<ArrayView<TimeNoticeBean>> {


    /**
     * status is sent exactly as given, with no range check here. On success only a toast appears:
     * the list is not reloaded, so the view keeps showing what it had before.
     */
    public void alter(View v, String timedId, int status) {
        Map<String, Object> args = new HashMap<>();
        args.put("memberId", BaseApp.getModel().getId());
        args.put("timedId", timedId);
        args.put("status", status);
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
        Log.e("okhttp", params);


        HttpUtils.altertimed(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                ToolsUtils.toast(view.getContext(), "设置成功");
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * Loads every reminder in one request. p and size are not sent.
     */
    @Override
    public void getList(View v, int p, int size) {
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

        // The reply is parsed as a plain ArrayList rather than an ArrayBean. Neither callback
        // touches the view's progress state.
        HttpUtils.care(new SubscriberRes<ArrayList<TimeNoticeBean>>(v) {
            @Override
            public void onSuccess(ArrayList<TimeNoticeBean> bean) {
                // The list size is passed as the second argument, as in the other unpaged loads. A
                // reply without data adds nothing.
                if (bean != null) {
                    view.addNews(bean, bean.size());
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
