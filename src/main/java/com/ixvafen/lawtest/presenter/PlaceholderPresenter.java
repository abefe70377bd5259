/*
 * Sets or clears a topic's collected state from a StateView screen. It uses the same encrypted
 * memberId/topicId/type request and the same toasts as LianXiPresenter.collect.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlaceholderPresenter extends BasePresenter<StateView> {

  public void collect(View rootView, String topicId, final int type) {
    Map map = new HashMap();
    map.put("memberId", BaseApp.getModel().getId());
    map.put("topicId", topicId);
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
    // A type of 1 toasts "collected" and any other value toasts "collection cancelled". type is
    // final so this callback can read it.
    HttpUtils.collect(new SubscriberRes<ArrayList<String>>(rootView) {
      @Override
      public void onSuccess(ArrayList<String> strings) {
        if (type == 1) {
          ToolsUtils.toast(view.getContext(), "已收藏");
        } else {
          ToolsUtils.toast(view.getContext(), "已取消收藏");
        }

      }

      @Override
      public void completeDialog() {

      }
    }, params);
  }
}
