/*
 * Fetches the score record for one mark id and hands it to an entity view. marks builds a
 * one-field argument map, serialises it to JSON, encrypts it with the shared AESCrypt instance and
 * strips blanks. It then posts the result under the key "args" through HttpUtils.marks, whose
 * subscriber passes the parsed ScoreBean to view.model.
 */
package com.ixvafen.lawtest.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.ScoreBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ScorePresenter extends BasePresenter<EntityView<ScoreBean>> {

    public void marks(View v, String markId) {
        Map<String, Object> args = new HashMap<>();
        args.put("markId", markId);
        String json = StringUtil.toJson(args);
        String s = null;
        try {
            // If encryption throws, the exception is only printed and s stays null, and that null
            // is what goes on to replaceBlank.
            s = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = StringUtil.replaceBlank(s);
        Log.e("okhttp", params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("args", params);

        HttpUtils.marks(new SubscriberRes<ScoreBean>(v) {
            @Override
            public void onSuccess(ScoreBean bean) {
                view.model(bean);
            }

            // completeDialog has an empty body, so this presenter changes no progress or dialog
            // state around the call.
            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
