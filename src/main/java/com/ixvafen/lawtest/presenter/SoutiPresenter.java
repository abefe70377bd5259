/*
 * Runs a question search by image for the signed-in member. setPic supplies the image path and
 * setIv_kong the empty-state view. getList then uploads the encrypted member id and the image file
 * as multipart parts through HttpUtils.ceshi. Matching questions are added to the list view, or
 * the empty-state image is shown when none come back.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.ArrayView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Searches questions with an uploaded image. The p and size arguments of getList are not sent.
 */
public class SoutiPresenter extends ListPresenter<ArrayView<EveryBean>> {

    /**
     * Both fields must be set before getList is called: pic is read at once, and new File(null)
     * throws, while iv_kong is used in every success callback.
     */
    private ImageView iv_kong;
    private String pic;

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void getList(View v, int p, int size) {
        File file = new File(pic);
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
        HashMap map = new HashMap<>();
        map.put("args", ToolsUtils.getBody(params));
        // The key closes the part name with a quote and adds a filename attribute, so a quoted
        // multipart name becomes img with this file's name attached.
        map.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        HttpUtils.ceshi(new SubscriberRes<ArrayBean<EveryBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> bean) {
                view.hideProgress();
                // A null reply, a null content list and an empty list all take the else branch and
                // show the empty-state image. Results go to addNews with 1 as the second argument.
                if (bean != null && bean.content != null && bean.content.size() > 0) {
                    iv_kong.setVisibility(View.GONE);
                    view.addNews(bean.content, 1);
                } else {
                    iv_kong.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, map);
    }
}
