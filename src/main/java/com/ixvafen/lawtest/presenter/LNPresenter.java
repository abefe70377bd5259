/*
 * Loads the member's paper list through HttpUtils.paper, sending only the encrypted member id as
 * the args parameter.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.LNBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LNPresenter extends ListPresenter<ArrayView<LNBean>> {

    @Override
    public void getList(View rootView, int p, int pagesize) {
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
        params.put("args",s);
        Log.e("okhttp",s);
        SubscriberRes entitySubscriber = new SubscriberRes<ArrayList<LNBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<LNBean> data) {
                // Progress is hidden in both callbacks. A null list adds nothing, and a non-null
                // list goes to addNews with 0 as its second argument.
                view.hideProgress();
                if (data != null) {
                    view.addNews(data,0);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
        HttpUtils.paper(entitySubscriber,params);
    }
}
