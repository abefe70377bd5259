/*
 * Fetches the signed-in member's history categories. The member id from BaseApp's model is put
 * into JSON, AES-encrypted, stripped of blanks and sent as the single args parameter through
 * HttpUtils.annals. The view's model() receives the classed list from the response.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HistoryPrsenter extends BasePresenter<EntityView<ArrayList<TypeaBean>>> {
    public void annals(View rootView) {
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
        // The encrypted args string is logged under the okhttp tag, as in the other presenters.
        Log.e("okhttp",s);
        Map<String, Object> params = new HashMap<>();
        params.put("args",s);
        SubscriberRes entitySubscriber = new SubscriberRes<ArrayBean<TypeaBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<TypeaBean> data) {
                // Only the classed field of the ArrayBean wrapper is handed to the view.
                view.model(data.classed);
            }
            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.annals(entitySubscriber,params);
    }
}
