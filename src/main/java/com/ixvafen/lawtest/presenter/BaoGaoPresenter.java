/*
 * Loads one page of the member's reports and appends it to the list view, switching an empty-state
 * image. getList encrypts memberId, p and pages into args and sends them through HttpUtils.mark.
 * setIv_kong must be called before a response arrives, because onSuccess uses the image directly.
 * Both callbacks hide the progress indicator.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class BaoGaoPresenter extends ListPresenter<ArrayView<BaoGaoBean>> {
    /**
     * This is the placeholder image, which is supplied through setIv_kong and shown when a page
     * returns no content.
     */
    private ImageView iv_kong;

    public BaoGaoPresenter() {
    }

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

    @Override
    public void getList(View rootview, int page, int pages) {
        Map map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("p", page);
        map.put("pages", pages);
        String mapStrJson = StringUtil.toJson(map);
        String signEntity = null;
        try {
            signEntity = AESCrypt.getInstance().encrypt(mapStrJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replaceBlank = StringUtil.replaceBlank(signEntity);
        Log.e("okhttp", replaceBlank);
        Map<String, Object> maps = new HashMap<>();
        maps.put("args", replaceBlank);
        SubscriberRes<ArrayBean<BaoGaoBean>> subscriber = new SubscriberRes<ArrayBean<BaoGaoBean>>(rootview) {
            @Override
            public void onSuccess(ArrayBean<BaoGaoBean> bean) {
                view.hideProgress();
                // Show the empty placeholder when there are no reports
                if (bean != null && bean.content.size() != 0) {
                    view.addNews(bean.content, bean.count);
                    iv_kong.setVisibility(View.GONE);
                } else {
                    iv_kong.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
        HttpUtils.mark(subscriber, maps);
    }


}
