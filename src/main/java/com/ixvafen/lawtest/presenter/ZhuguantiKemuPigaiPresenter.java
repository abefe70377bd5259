/*
 * Requests the subject categories for the logged-in member: the member id from BaseApp's model is
 * encrypted through JiamiUtil and sent to getCategories, and the resulting KeMuBean list is passed
 * to the view's model method.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZhuguantiKemuPigaiPresenter extends BasePresenter<EntityView<ArrayList<KeMuBean>>> {

    public void getData(){
        Map<String,Object> map=new HashMap<>();
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.getCategories(new SubscriberRes<ArrayList<KeMuBean>>(null) {
            @Override
            public void onSuccess(ArrayList<KeMuBean> data) {
                view.model(data);
            }

            // Runs the superclass handling first, then also delivers datas to the view when the
            // response code is 200; other codes add nothing here.
            @Override
            public void onNext(BaseEntityRes<ArrayList<KeMuBean>> response) {
                super.onNext(response);
                if (response.code == 200) {
                    view.model(response.datas);
                }
            }


        },JiamiUtil.jiami(map));
    }
}
