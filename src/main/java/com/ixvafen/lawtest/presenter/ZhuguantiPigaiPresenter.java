/*
 * Pages through the member's subjective-question correction list: getList sends member id, page
 * and limit, encrypted by JiamiUtil, to subjectiveCorrectionList and appends each returned page to
 * the view.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.MyListPresenter;
import com.ixvafen.lawtest.beans.PageBean;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class ZhuguantiPigaiPresenter extends MyListPresenter<ArrayView<ZhuguantiBean>> {

    @Override
    public void getList(int page, int size, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("limit", size);
        HttpUtils.subjectiveCorrectionList(new SubscriberRes<PageBean<ZhuguantiBean>>(null) {
            @Override
            public void onSuccess(PageBean<ZhuguantiBean> data) {
                // Adds the page's list along with its count field, so the list view receives both
                // the items and the count.
                view.addNews(data.list, data.count);
            }
        }, JiamiUtil.jiami(map));
    }
}
