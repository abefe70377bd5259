/*
 * Loads the subjective questions of one class for the logged-in member: classId and the member id
 * are encrypted via JiamiUtil and sent to zhuguanti, and the returned page object goes to the
 * view's model method.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.PageBean;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ZhuguantiListPresenter extends BasePresenter<EntityView<PageBean<ZhuguantiBean>>> {

    public void getData(String classId){
        Map<String,Object> map=new HashMap<>();
        map.put("classId",classId);
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.zhuguanti(new SubscriberRes<PageBean<ZhuguantiBean>>(null) {
            @Override
            public void onSuccess(PageBean<ZhuguantiBean> data) {
                view.model(data);
            }

            // Overrides onNext without calling super, so the superclass's own response handling is
            // skipped and only a code of 200 reaches the view from here.
            @Override
            public void onNext(BaseEntityRes<PageBean<ZhuguantiBean>> response) {
                if (response.code == 200) {
                    view.model(response.datas);
                }
            }
        },JiamiUtil.jiami(map));
    }
}
