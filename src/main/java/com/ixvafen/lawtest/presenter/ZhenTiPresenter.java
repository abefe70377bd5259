/*
 * Fetches the question list for one exam paper: the paper id is put in a map, turned into JSON,
 * AES-encrypted, stripped of whitespace and sent as the single "args" parameter, and the returned
 * list goes to the view. setPaperId must run before getList, because the id is read only when the
 * request is built.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.beans.ZhenTiBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZhenTiPresenter extends ListPresenter<ArrayView<ZhenTiBean>> {
    private String paperId;

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    @Override
    public void getList(View v, int page, int size) {
        Map<String,Object> map = new HashMap<>();
        map.put("paperId",paperId);
        String json = StringUtil.toJson(map);
        String args=null;
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption threw, args is still null when it reaches this call.
        String replace = StringUtil.replaceBlank(args);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("args", replace);
        Log.e("okhttp",replace);
        HttpUtils.papers(new SubscriberRes<ArrayList<ZhenTiBean>>(v) {
            @Override
            public void onSuccess(ArrayList<ZhenTiBean> list) {
                view.hideProgress();
                if (list!=null){
                    // A null list is skipped; otherwise the whole list is passed with 0 as the
                    // second argument.
                    view.addNews(list,0);
                }
            }

            @Override
            public void completeDialog() {
                // Progress is hidden from this callback as well as from onSuccess.
                view.hideProgress();
            }
        }, parms);
    }
}
