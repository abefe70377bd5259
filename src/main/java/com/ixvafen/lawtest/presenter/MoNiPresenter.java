/*
 * Loads the member's simulation exam list (JiKaoBean) into an ArrayView. Only memberId is sent, so
 * iPage and size have no effect on the request.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.JiKaoBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoNiPresenter extends ListPresenter<ArrayView<JiKaoBean>> {
  @Override
  public void getList(View rootView, int iPage, int size) {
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
    HashMap<String, Object> params = new HashMap<>();
    params.put("args", encoded);
    Log.e("okhttp", encoded);
    // A non-null list is added with a total of 0. Progress is hidden both on success and in
    // completeDialog, even when the list is null.
    HttpUtils.simulation(new SubscriberRes<ArrayList<JiKaoBean>>(rootView) {
      @Override
      public void onSuccess(ArrayList<JiKaoBean> jiKaoBeans) {
        view.hideProgress();
        if (jiKaoBeans != null) {
          view.addNews(jiKaoBeans, 0);
        }
      }

      @Override
      public void completeDialog() {
        view.hideProgress();
      }
    }, params);
  }
}
