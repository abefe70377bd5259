/*
 * Requests the full subject list from the kemu endpoint and passes the returned KeMuBean list to
 * the view's model method, with the request parameters built by JiamiUtil.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhuguantiKemuPresenter extends BasePresenter<EntityView<ArrayList<KeMuBean>>> {

    public void getData(){
        // No parameters are added before the map is encrypted, so no member id is sent.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.kemu(new SubscriberRes<ArrayList<KeMuBean>>(null) {
            @Override
            public void onSuccess(ArrayList<KeMuBean> data) {
                view.model(data);
            }

            // After the superclass onNext, datas reaches view.model only for code 200.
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
