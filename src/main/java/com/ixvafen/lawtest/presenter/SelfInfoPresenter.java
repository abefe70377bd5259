/*
 * Edits the signed-in member's profile. dialog opens an input box for one of four text fields,
 * checks the entry and forwards it to alter. alter encodes an integer field code and the new value
 * as encrypted JSON, sends it as multipart parts (with an image part for code 1) and, on success,
 * writes the value into the member model held by BaseApp. selfInfo loads the full UserBean for the
 * view, and config opens a single-image picker. Every request identifies the member by
 * BaseApp.getModel().getId().
 */
package com.ixvafen.lawtest.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;
import com.ixvafen.lawtest.widget.MyDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SelfInfoPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * type selects the field: 0 nickname, 1 phone number, 2 ID card number, 3 school. The same
     * code picks the validation, the dialog title and the code later passed to alter.
     */
    public void dialog(final TextView tv, final int type) {
        final MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String s = ((MyDialog) dialog).getText(R.id.tv_edit);
                // Checks run in order and stop at the first failure, which shows a toast and
                // leaves the dialog open. The failures are an empty nickname, a nickname over 10
                // characters, an empty or non-mobile phone number, an empty ID card number and an
                // empty school. For example, an 11-character nickname fails the length check and
                // nothing is sent.
                if (type == 0 && StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(view.getContext(), "昵称不能为空");
                } else if (type == 0 && s.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "昵称太长，我的没记住 >_<");
                } else if (type == 1 && StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(view.getContext(), "手机号不能为空");
                } else if (type == 1 && !TextUtil.isMobile(s)) {
                    ToolsUtils.toast(view.getContext(), "手机号格式无效");
                } else if (type == 2 && StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(view.getContext(), "身份证号不能为空");
                } else if (type == 3 && StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(view.getContext(), "毕业学校不能为空");
                } else {
                    // The TextView gets the new value here, before the request is made, not in the
                    // request's success callback.
                    dialog.dismiss();
                    tv.setText(s);
                    // Dialog codes map to alter codes 0→2 (sent as userName), 1→3 (tels), 2→4
                    // (idcard) and 3→6 (school), and the TextView doubles as the View handed to
                    // the request's subscriber. Any other type only closes the dialog and sets the
                    // text.
                    if (type == 0) {
                        alter(tv, 2, s);
                    } else if (type == 1) {
                        alter(tv, 3, s);
                    } else if (type == 2) {
                        alter(tv, 4, s);
                    } else if (type == 3) {
                        alter(tv, 6, s);
                    }
                }
            }
        });
        // show() comes before the setText calls, which fill the edit box with the field's current
        // text and choose the title. Any type other than 0, 1 or 2 gets the school title.
        dialog.show();
        dialog.setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, type == 0 ? "昵称" : type == 1 ? "手机号" : type == 2 ? "身份证号" : "毕业学校");
    }

    /**
     * Colours are read through the view's context, so the view must already be attached to this
     * presenter. The selector is limited to one image, offers the camera, and is opened from the
     * given activity.
     */
    public void config(Activity activity, ImageLoader imageLoader) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(imageLoader)
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.white))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.white))
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器
    }

    /**
     * Requests the member's own profile and passes the returned UserBean unchanged to view.model;
     * the dialog hook is empty.
     */
    public void selfInfo(View v) {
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
        Log.e("okhttp", params);
        HashMap<String, Object> map = new HashMap<>();
        map.put("args", params);

        HttpUtils.selfInfo(new SubscriberRes<UserBean>(v) {
            @Override
            public void onSuccess(UserBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * type is the server's field code and info its new value. Each code from 2 to 15 adds one
     * named field: codes 10 through 14 all send it as "status", and 15 sends it as "time". Code 1
     * adds no field and instead treats info as a file path for an image part. Codes outside 1–15
     * send only memberId and type. Example: alter(v, 5, "1") encrypts a map holding memberId, type
     * 5 and sex "1".
     */
    public void alter(View v, final int type, final String info) {
        Map<String, Object> args = new HashMap<>();
        args.put("memberId", BaseApp.getModel().getId());
        args.put("type", type);
        if (type == 2) {
            args.put("userName", info);
        } else if (type == 3) {
            args.put("tels", info);
        } else if (type == 4) {
            args.put("idcard", info);
        } else if (type == 5) {
            args.put("sex", info);
        } else if (type == 6) {
            args.put("school", info);
        } else if (type == 7) {
            args.put("education", info);
        } else if (type == 8) {
            args.put("edutype", info);
        } else if (type == 9) {
            args.put("nickName", info);
        } else if (type == 10) {
            args.put("status", info);
        } else if (type == 11) {
            args.put("status", info);
        } else if (type == 12) {
            args.put("status", info);
        } else if (type == 13) {
            args.put("status", info);
        } else if (type == 14) {
            args.put("status", info);
        } else if (type == 15) {
            args.put("time", info);
        }
        String json = StringUtil.toJson(args);
        String s = null;
        try {
            s = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = StringUtil.replaceBlank(s);
        Log.e("okhttp", params);
        // The map is raw because its values are request bodies built by ToolsUtils.getBody rather
        // than strings. The encrypted args travel as one body part, and the image as another.
        HashMap map = new HashMap<>();
        map.put("args", ToolsUtils.getBody(params));
        if (type == 1) {
            File file = new File(info);
            // The key closes the part name with a quote and appends a filename attribute. If it is
            // placed inside a quoted multipart name, the part is named img and carries the file's
            // own name.
            map.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.alter(new SubscriberRes<UserBean>(v) {
            @Override
            public void onSuccess(UserBean bean) {
                ToolsUtils.toast(view.getContext(), "设置成功");
                // The cached member model is updated for codes 1 to 8 only. Code 1 stores the img
                // returned by the server rather than the local path, and codes 9 to 15 change
                // nothing locally.
                if (type == 1) {
                    BaseApp.getModel().setAvatar(bean.img);
                } else if (type == 2) {
                    BaseApp.getModel().setUsername(info);
                } else if (type == 3) {
                    BaseApp.getModel().setTels(info);
                } else if (type == 4) {
                    BaseApp.getModel().setIdcard(info);
                } else if (type == 5) {
                    BaseApp.getModel().setSex(info);
                } else if (type == 6) {
                    BaseApp.getModel().setSchool(info);
                } else if (type == 7) {
                    BaseApp.getModel().setEducation(info);
                } else if (type == 8) {
                    BaseApp.getModel().setEdutype(info);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
