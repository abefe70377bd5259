/*
 * Opens a single-select image picker with cropping, and uploads a new topic with its options and
 * optional images. config must run while the view is attached, because its colours come from
 * view.getContext(). addtopic encrypts the text fields into args and builds a multipart map in
 * which each non-empty image path becomes a file part. It shows a dialog for the length of the
 * upload and dismisses it in either callback.
 */
package com.ixvafen.lawtest.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChuanTiPresenter extends BasePresenter<StateView> {

    /**
     * context is used only to open the picker, while the toolbar and title colours are read
     * through the presenter's view.
     */
    public void config(Activity context, ImageLoader imageLoader) {

        ImageConfig imageConfig
                = new ImageConfig.Builder(imageLoader)

                // 设置单选
                .singleSelect()

                // 设置状态栏颜色
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 设置标题栏颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 设置提交按钮文字颜色
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.white))
                // 设置标题颜色
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.white))

                // 开启裁剪功能
                .crop(50, 49, 500, 490)
                // 设置图片路径
                .filePath("/ImageSelector/Pictures").build();

        ImageSelector.open(context, imageConfig);   // 开启图片选择器
    }


    public void addtopic(View rootView, String title, String img,
                         int type,
                         String optionA, String imgA,
                         String optionB, String imgB,
                         String optionC, String imgC,
                         String optionD, String imgD,
                         String optionE, String imgE,
                         String optionF, String imgF,
                         String optionG, String imgG,
                         String anoption, String answer, String animg, int costGold) {
        Map map = new HashMap<>();
        // Only text fields go into the encrypted map. Image paths travel separately as file parts
        // in requestBodyMap.
        map.put("title", title);
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        map.put("optionA", optionA);
        map.put("optionB", optionB);
        map.put("optionC", optionC);
        map.put("optionD", optionD);
        map.put("optionE", optionE);
        map.put("optionF", optionF);
        map.put("optionG", optionG);
        map.put("anoption", anoption);
        map.put("answer", answer);
        // costGold is sent under the key "types", and type is sent separately under "type".
        map.put("types", costGold);
        String mapStrJson = StringUtil.toJson(map);
        String signEntity = null;
        try {
            signEntity = AESCrypt.getInstance().encrypt(mapStrJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replaceBlank = StringUtil.replaceBlank(signEntity);
        Log.e("okhttp", replaceBlank);
        // The dialog is shown before any file part is built. It is dismissed in onSuccess or in
        // completeDialog.
        view.showDialog();
        // Multipart parts; the key carries the file name for image parts
        Map requestBodyMap = new HashMap<>();
        // Even the encrypted args string is wrapped into a request body by ToolsUtils.getBody so
        // it can sit in the same multipart map as the files.
        requestBodyMap.put("args", ToolsUtils.getBody(replaceBlank));
        if (!StringUtil.isEmpty(img)) {
            File file = new File(img);
            // The key carries both the part name and a filename attribute. For example, the path
            // /sdcard/a.jpg gives the key img"; filename="a.jpg. Inside a name="…" header value,
            // the embedded quote closes the name and appends filename="a.jpg".
            requestBodyMap.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        // Option images A to G and the answer image animg follow the same pattern, each under its
        // own part name. An empty path adds no part for that slot.
        if (!StringUtil.isEmpty(imgA)) {
            File file = new File(imgA);
            requestBodyMap.put("imgA\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(imgB)) {
            File file = new File(imgB);
            requestBodyMap.put("imgB\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(imgC)) {
            File file = new File(imgC);
            requestBodyMap.put("imgC\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(imgD)) {
            File file = new File(imgD);
            requestBodyMap.put("imgD\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(imgE)) {
            File file = new File(imgE);
            requestBodyMap.put("imgE\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(imgF)) {
            File file = new File(imgF);
            requestBodyMap.put("imgF\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(imgG)) {
            File file = new File(imgG);
            requestBodyMap.put("imgG\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        if (!StringUtil.isEmpty(animg)) {
            File file = new File(animg);
            requestBodyMap.put("animg\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // The returned list is ignored, and success closes the dialog before telling the view.
        SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> myBean) {
                view.dismissDialog();
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };

        HttpUtils.addtopic(subscriber, requestBodyMap);
    }
}
