/*
 * Loads one page of a member's history questions for a chosen class id and shows either the rows
 * or an empty-state image. The caller sets classId and iv_kong first, then ListPresenter drives
 * getList with a page number and size. These go with memberId into an encrypted args parameter for
 * HttpUtils.annalsd.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.HistroyBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class HistroyTiMuPresenter extends ListPresenter<ArrayView<HistroyBean>> {
    /**
     * Empty-state image; onSuccess dereferences it, so setIv_kong must run before the first
     * response arrives.
     */
    public ImageView iv_kong;
    /**
     * Sent as classId with every request; if it was never set, the map holds null for that key.
     */
    private String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

    @Override
    public void getList(View rootView, int p, int pagesize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberId", BaseApp.getModel().getId());
        // The page number goes out as p and the page size as pages.
        maps.put("p", p);
        maps.put("pages", pagesize);
        maps.put("classId",classId);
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
        SubscriberRes entitySubscriber = new SubscriberRes<ArrayBean<HistroyBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<HistroyBean> data) {
                view.hideProgress();
                // A null response or an empty content list shows the empty image instead of adding
                // rows. For example, three rows hide the image and pass all three, plus the
                // server's count, to addNews.
                if (data != null&&data.content.size()!=0) {
                    iv_kong.setVisibility(View.GONE);
                    view.addNews(data.content, data.count);
                } else {
                    iv_kong.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void completeDialog() {
                // The progress indicator is hidden here as well as in onSuccess, so it is cleared
                // on either path.
                view.hideProgress();
            }

        };
        HttpUtils.annalsd(entitySubscriber, params);
    }
}
