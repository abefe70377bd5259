/*
 * Requests recharge data and payment orders for the signed-in member. Both methods encrypt a map
 * with the member id and send it under "args", and both deliver their RechargeBean reply to the
 * same view.model.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.RechargeBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;

public class RechargePresenter extends BasePresenter<EntityView<RechargeBean>> {


  /**
   * Sends only memberId. The RechargeBean reply goes to view.model.
   */
  public void pays(View rootView) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("memberId",BaseApp.getModel().getId());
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

    HttpUtils.pays(new SubscriberRes<RechargeBean>(rootView) {
      @Override
      public void onSuccess(RechargeBean payBean) {
        view.model(payBean);
      }

      @Override
      public void completeDialog() {

      }
    }, params);
  }

  /**
   * Takes the same inputs as NewPayPresenter.getPay, but here the reply goes to view.model,
   * because this view has only one bean type.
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
        view.model(payBean);
      }

      @Override
      public void completeDialog() {
      }
    }, params);
  }
}
