/*
 * Fetches the correction list for the logged-in member using a plain RxJava Subscriber rather than
 * SubscriberRes, so every outcome is handled in this class.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.KemuPigaiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ZhuguantiPigaiKemuPresenter extends BasePresenter<EntityView<ArrayList<KemuPigaiBean>>> {

    public void getData(){
        Map<String,Object> map=new HashMap<>();
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.getCorrectionList(new Subscriber<BaseEntityRes<ArrayList<KemuPigaiBean>>>() {
            // Completion needs no action; the view is updated only from onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any transport error shows a fixed network-failure message.
                view.showMessage("网络连接失败，请稍后重试");
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<KemuPigaiBean>> listBaseEntityRes) {
                // Responses with a code other than 200 produce no view call at all.
                if(listBaseEntityRes.code==200){
                    view.model(listBaseEntityRes.datas);
                }
            }
        },JiamiUtil.jiami(map));
    }
}
