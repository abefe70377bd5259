/*
 * Fetches the signed-in member's exam records with one encrypted request to HttpUtils.annal and
 * fills an array view from the reply's paper list. The empty-state image set through setIv_kong is
 * shown when the reply is null or the list is empty, and hidden otherwise. Progress is hidden on
 * success and in completeDialog.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.TestBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the member's exam records in one request. p and size are not sent, so there is no paging.
 */
public class TestPresenter extends ListPresenter<ArrayView<TestBean>> {

    /**
     * Public as well as settable through the setter. It must be assigned before a reply arrives,
     * because both branches of onSuccess use it.
     */
    public ImageView iv_kong;

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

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
        HttpUtils.annal(new SubscriberRes<ArrayBean<TestBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<TestBean> arrayBean) {
                view.hideProgress();
                if (arrayBean == null || arrayBean.paper.size() == 0) {
                    iv_kong.setVisibility(View.VISIBLE);
                } else {
                    // The list's own size is passed as the second argument, so the number given to
                    // the view matches the items delivered; a reply with three papers passes 3.
                    view.addNews(arrayBean.paper, arrayBean.paper.size());
                    iv_kong.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, map);
    }
}
