/*
 * Fetches one page of the member's notices, sending the page number as "p" and the page size as
 * "count".
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.NoticeBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class NoticePresenter extends ListPresenter<ArrayView<NoticeBean>> {
  @Override
  public void getList(View rootView, int iPage, int size) {
    Map map = new HashMap();
    map.put("memberId", BaseApp.getModel().getId());
    map.put("p", iPage);
    map.put("count", size);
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
    // The page content goes to the view together with the server's count. A null bean adds
    // nothing, but the progress indicator is still hidden.
    HttpUtils.notice(new SubscriberRes<ArrayBean<NoticeBean>>(rootView) {
      @Override
      public void onSuccess(ArrayBean<NoticeBean> noticeBeanArrayBean) {
        view.hideProgress();
        if (noticeBeanArrayBean != null) {
          view.addNews(noticeBeanArrayBean.content, noticeBeanArrayBean.count);
        }
      }

      @Override
      public void completeDialog() {
        view.hideProgress();
      }
    }, params);
  }
}
