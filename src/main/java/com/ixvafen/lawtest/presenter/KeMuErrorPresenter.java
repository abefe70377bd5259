/*
 * Lists the member's wrong-answer question groups and removes single questions from that list.
 * Both requests put the member id into JSON, plus the topic id for removal, encrypt it with
 * AESCrypt and send it as args. A successful removal calls error again, so the view receives a
 * fresh list after each delete.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeMuErrorPresenter extends BasePresenter<EntityView<ArrayList<TypeBBean>>> {
    public void error(View rootView) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberId", BaseApp.getModel().getId());
        String s = StringUtil.toJson(maps);
        String enc = null;
        try {
            enc = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        s = StringUtil.replaceBlank(enc);
        Map<String, Object> params = new HashMap<>();
        params.put("args", s);
        Log.e("okhttp", s);
        SubscriberRes entitySubscriber = new SubscriberRes<ArrayList<TypeBBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeBBean> data) {
                // A null list is not forwarded, so the view keeps whatever it showed before.
                if (data != null) {
                    view.model(data);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.error(entitySubscriber, params);
    }
    /**
     * topicId identifies the single question to remove; the reload after success depends on
     * rootView being captured by the callback.
     */
    public void delect(View rootView,String topicId){
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberId", BaseApp.getModel().getId());
        maps.put("topicId",topicId);
        String s = StringUtil.toJson(maps);
        String enc = null;
        try {
            enc = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        s = StringUtil.replaceBlank(enc);
        Log.e("okhttp",s);
        Map<String, Object> params = new HashMap<>();
        params.put("args",s);
        // The removal response is typed as a list of strings, but its content is not read.
        SubscriberRes entitySubscriber = new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                // The refresh request is sent before the toast appears, so the confirmation shows
                // while the new list is loading.
                error(rootView);
                ToolsUtils.toast(view.getContext(),"已移除错题");
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.del_error(entitySubscriber,params);

    }
}
