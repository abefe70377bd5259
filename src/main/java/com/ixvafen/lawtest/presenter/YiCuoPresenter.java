/*
 * Loads a list of TypeBBean for the signed-in member from HttpUtils.easymistake and hands it to an
 * entity view. The request body is the usual encrypted JSON holding the member id, sent as "args",
 * and the view's dialog is shown while the request runs.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.TypeBBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YiCuoPresenter extends BasePresenter<EntityView<ArrayList<TypeBBean>>> {

    public void getyicuo(View v) {
        Map<String, Object> args = new HashMap<>();
        args.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(args);
        String s = null;
        try {
            s = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = StringUtil.replaceBlank(s);
        HashMap<String, Object> map = new HashMap<>();
        map.put("args", params);
        Log.e("okhttp", params);

        // The dialog is shown before the request starts and dismissed both in onSuccess and in
        // completeDialog, so either callback closes it. In onSuccess, the list is handed to
        // view.model after the dialog is dismissed.
        view.showDialog();
        HttpUtils.easymistake(new SubscriberRes<ArrayList<TypeBBean>>(v) {
            @Override
            public void onSuccess(ArrayList<TypeBBean> bean) {
                view.dismissDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);

    }
}
