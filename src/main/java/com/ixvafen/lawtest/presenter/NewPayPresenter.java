/*
 * Loads the goods available for purchase and asks the server for a payment order for a chosen
 * item. Both go through the same steps: build a map with the member id, encrypt it and send it
 * under "args". getList passes its GoodsBean to view.model, and getPay passes its RechargeBean to
 * view.model1, so the view can tell the two replies apart.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.GoodsBean;
import com.ixvafen.lawtest.beans.RechargeBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.MyArrayView;

import java.util.HashMap;
import java.util.Map;

public class NewPayPresenter extends BasePresenter<MyArrayView<GoodsBean, RechargeBean>> {

  public void getList(final View rootView) {
    Map map = new HashMap();
    map.put("memberId", BaseApp.getModel().getId());
    String json = StringUtil.toJson(map);
    String encode = null;
    try {
      encode = AESCrypt.getInstance().encrypt(json);

    } catch (Exception e) {
      e.printStackTrace();
    }
    String encoded = StringUtil.replaceBlank(encode);
    Log.e("okhttp", encoded);
    HashMap<String, Object> params = new HashMap<>();
    params.put("args", encoded);
    // On success the goods bean is logged as JSON through Gson and then passed to the view.
    // onCompleted only calls super.
    HttpUtils.new_pays(new SubscriberRes<GoodsBean>(rootView) {
      @Override
      public void onSuccess(GoodsBean mylist) {
              //得到新数据
            Log.e("TAG",new Gson().toJson(mylist));
            view.model(mylist);
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
      }
    }, params);
  }


    /**
     * Sends memberId, shopId and type. The RechargeBean reply goes to model1, not model, because
     * model is reserved for the goods list.
     */
    public void getPay(View rootView, String shopId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("shopId", shopId);
        map.put("type", type);
        String json = StringUtil.toJson(map);
        String encode = null;
        try {
            encode = AESCrypt.getInstance().encrypt(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encoded = StringUtil.replaceBlank(encode);
        Log.e("okhttp", encoded);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", encoded);
        HttpUtils.pay(new SubscriberRes<RechargeBean>(rootView) {
            @Override
            public void onSuccess(RechargeBean payBean) {
                  view.model1(payBean);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }
}
