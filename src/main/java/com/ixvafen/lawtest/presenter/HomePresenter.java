/*
 * Backs the home screen: it loads notices and home data into the view, and edits single profile
 * fields on the server. getMyNotice sends an empty parameter map, while getHome and alter encrypt
 * a JSON map holding the member id. alter picks the JSON key from a numeric type code and can
 * attach an image file. On success it copies the new value into BaseApp's model for the types that
 * have a setter. dialog is a text editor that ends by calling alter with type 9.
 */
package com.ixvafen.lawtest.presenter;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.HomeBean;
import com.ixvafen.lawtest.beans.MyNoticeBean;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.MyEntityView;
import com.ixvafen.lawtest.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<MyEntityView<HomeBean, ArrayList<MyNoticeBean>>> {
//    我的公告

    public void getMyNotice(View rootView) {
        // No member id or args entry is sent for notices; the map stays empty.
        Map<String, Object> params = new HashMap<>();
        SubscriberRes entitySubscriber = new SubscriberRes<ArrayList<MyNoticeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MyNoticeBean> myNoticeBean) {
                // Notices go to model2, while home data goes to model.
                view.model2(myNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.MyNotice(entitySubscriber, params);

    }

    public void getHome(View rootView) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberId", BaseApp.getModel().getId());
        String s = StringUtil.toJson(maps);
        String enc = null;
        try {
            enc = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        s = StringUtil.replaceBlank(enc);
        Log.e("okhttp", s);
        Map<String, Object> params = new HashMap<>();
        params.put("args", s);
        SubscriberRes entitySubscriber = new SubscriberRes<HomeBean>(rootView) {
            @Override
            public void onSuccess(HomeBean data) {
                view.model(data);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.home(entitySubscriber, params);

    }

    /**
     * type only controls validation here: type 0 requires non-empty text of at most ten
     * characters, and other values skip the checks.
     */
    public void dialog(final TextView tv, final int type) {
        MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog d) {
                String text = ((MyDialog) d).getText(R.id.tv_edit);
                if (type == 0) {
                    if (StringUtil.isEmpty(text)) {
                        ToolsUtils.toast(view.getContext(), "签名不能为空");
                        // Returning before dismiss keeps the dialog open so the text can be
                        // corrected; an 11-character entry, for example, shows the limit toast and
                        // nothing is saved.
                        return;
                    } else if (type == 0) {
                        if (text.length() > 10) {
                            ToolsUtils.toast(view.getContext(), "请限制在10个字以内");
                            return;
                        }
                    }
                }
                // The TextView is updated before the server answers, and the save always uses type
                // 9 (the nickName key), whatever type was passed in.
                d.dismiss();
                tv.setText(text);
                alter(tv, 9, text);
            }
        });
        dialog.show();
        // The edit field is prefilled with the TextView's current text, and the title field is
        // set.
        dialog.setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, "签名");
    }


    /**
     * type selects which key holds info. Types 2 to 9 each use their own key, 10 to 14 all use
     * status, and 15 uses time. Type 1 adds no key but treats info as a file path. Any other value
     * sends only memberId and type.
     */
    public void alter(View rootView, final int type, final String info) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberId", BaseApp.getModel().getId());
        maps.put("type", type);
        if (type == 2) {//真实姓名
            maps.put("userName", info);
        } else if (type == 3) {//手机号
            maps.put("tels", info);
        } else if (type == 4) {
            maps.put("idcard", info);
        } else if (type == 5) {//性别
            maps.put("sex", info);
        } else if (type == 6) {//就读院校
            maps.put("school", info);
        } else if (type == 7) {
            maps.put("education", info);
        } else if (type == 8) {//学历
            maps.put("edutype", info);
        } else if (type == 9) {//昵称
            maps.put("nickName", info);
        } else if (type == 10) {//报名是否提交
            maps.put("status", info);
        } else if (type == 11) {//证明电子照片是否提交
            maps.put("status", info);
        } else if (type == 12) {//准考证照是否提交
            maps.put("status", info);
        } else if (type == 13) {//有关证件电子版是否认证
            maps.put("status", info);
        } else if (type == 14) {//退费协议
            maps.put("status", info);
        } else if (type == 15) {
            maps.put("time", info);
        }
        String enc = null;
        String s = StringUtil.toJson(maps);
        try {
            enc = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        s = StringUtil.replaceBlank(enc);
        Log.e("okhttp", s);
        Map params = new HashMap<String, Object>();
        // Unlike the other requests in this document, the encrypted string is wrapped with
        // ToolsUtils.getBody before it goes into params.
        params.put("args", ToolsUtils.getBody(s));
        if (type == 1) {
            File file = new File(info);
            // For type 1 the map key is built from img followed by the file's name, and the file
            // itself is wrapped with getBody.
            params.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        SubscriberRes entitySubscriber = new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean user) {
                ToolsUtils.toast(view.getContext(), "设置成功");
                // The local model is updated only for types 1 to 8. Type 1 takes the new avatar
                // from the server's img field, types 2 to 8 store info itself, and type 9 and
                // above change nothing locally.
                if (type == 1)
                    BaseApp.getModel().setAvatar(user.img);
                else if (type == 2)
                    BaseApp.getModel().setUsername(info);
                else if (type == 3)
                    BaseApp.getModel().setTels(info);
                else if (type == 4)
                    BaseApp.getModel().setIdcard(info);
                else if (type == 5)
                    BaseApp.getModel().setSex(info);
                else if (type == 6)
                    BaseApp.getModel().setSchool(info);
                else if (type == 7)
                    BaseApp.getModel().setEducation(info);
                else if (type == 8)
                    BaseApp.getModel().setEdutype(info);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.alter(entitySubscriber, params);
    }
}
