/*
 * Shows one purchasable product with its discounted and original price, lets the user pick Alipay
 * (type 2) or WeChat (type 1), and starts payment through that channel's SDK. The RechargeBean
 * that arrives in model() has two shapes: one carrying tel fills in the contact phone and product,
 * and one without tel is treated as a payment order for the channel currently selected. The Alipay
 * result returns on a worker thread and is handed to mHandler, and a successful payment leads
 * through getList to finishing the activity. Every onResume refreshes the shared BaseApp user
 * model from the server. The contact popup dials the phone only after the CALL_PHONE permission is
 * granted.
 */
package com.ixvafen.lawtest.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.GoodsBean;
import com.ixvafen.lawtest.beans.RechargeBean;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.RechargePresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.AuthResult;
import com.ixvafen.lawtest.utils.PayResult;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> implements EntityView<RechargeBean> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_new_money)
    TextView tv_new_money;
    @BindView(R.id.tv_old_money)
    TextView tv_old_money;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;

    /**
     * Popup created by showPopwindowCall; each call replaces the previous instance, and the
     * listeners inside it always act on the latest one.
     */
    public PopupWindow window;
    /**
     * Payment channel: 2 routes orders to the Alipay PayTask and 1 to the WeChat PayReq in
     * model(). The default of 2 matches the icons set in initAllMembersView.
     */
    public int type = 2;
    /**
     * Null until model() receives a bean with a non-empty tel; until then tapping ll_call only
     * shows a toast.
     */
    public String phone;
    /**
     * Set only when the bean carries both tel and name; while it is empty the pay button refuses
     * to request an order.
     */
    public String shopId;

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * What code the pay thread in model() puts on the Message it sends to mHandler with the payV2
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can show toasts and start requests from results produced on
     * payThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The local model is marked as having power 1 at once, before any server
                        // data arrives; the next againLogin overwrites it with the server's power
                        // value.
                        BaseApp.getModel().setPower(1);
                        try {
                            // Fetches the goods data; its success handler stores the data and
                            // finishes this activity. Any exception thrown while building that
                            // request is swallowed, so the success toast above still stands.
                            getList(null);
                         } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
            }
        }
    };

    /**
     * Sends {"memberId": current id} as JSON, AES-encrypted with whitespace removed, as the single
     * "args" parameter to new_pays. On success the returned GoodsBean is stored in BaseApp's model
     * under setZhangjiegou before the activity is closed.
     */
    public void getList(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String objEn = null;
        try {
            objEn = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(objEn);
        Log.e("okhttp", args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        HttpUtils.new_pays(new SubscriberRes<GoodsBean>(rootView) {
            @Override
            public void onSuccess(GoodsBean t) {
                Log.e("TAG", new Gson().toJson(t));
                // Stored before finishActivity so screens shown after this one can read the
                // updated goods data.
                BaseApp.getModel().setZhangjiegou(t);
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, params);
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected String provideTitle() {
        return "充值购买";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recharge;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Alipay starts highlighted, which keeps the icons consistent with type's default of 2.
        iv_alipay.setImageResource(R.mipmap.xuanzhong);
        iv_wx.setImageResource(R.mipmap.weixuanzhong);
        // Requests the product data that model() displays; nothing can be paid until shopId
        // arrives through that path.
        presenter.pays(rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the WeChat app or the dialer hands
        // control back, so the profile reflects any payment made meanwhile.
        againLogin();
    }

    /**
     * Uses the same encrypted "args" request format as getList but calls selfInfo. It then copies
     * each UserBean field into BaseApp's shared model; note that img maps to the avatar and
     * android maps to the version.
     */
    public void againLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String objEn = null;
        try {
            objEn = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(objEn);
        Log.e("okhttp", args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        // completeDialog is overridden empty, so this background refresh skips whatever
        // SubscriberRes does on completion by default.
        HttpUtils.selfInfo(new SubscriberRes<UserBean>(tv_title) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(UserBean model) {
                BaseApp.getModel().setId(model.memberId);
                BaseApp.getModel().setUsername(model.userName);
                BaseApp.getModel().setNickName(model.nickName);
                BaseApp.getModel().setTel(model.tel);
                BaseApp.getModel().setTels(model.tels);
                BaseApp.getModel().setPasswords(model.passwords);
                BaseApp.getModel().setBirthday(model.birthday);
                BaseApp.getModel().setSex(model.sex);
                BaseApp.getModel().setSchool(model.school);
                BaseApp.getModel().setEducation(model.education);
                BaseApp.getModel().setEdutype(model.edutype);
                BaseApp.getModel().setAvatar(model.img);
                BaseApp.getModel().setLevel(model.level);
                BaseApp.getModel().setLevelnum(model.levelnum);
                BaseApp.getModel().setAlipay(model.alipay);
                BaseApp.getModel().setTrueName(model.trueName);
                BaseApp.getModel().setIdcard(model.idcard);
                BaseApp.getModel().setMoneys(model.moneys);
                BaseApp.getModel().setBackground(model.background);
                // The server's power value replaces the 1 set locally after an Alipay success.
                BaseApp.getModel().setPower(model.power);
                BaseApp.getModel().setTimed(model.timed);
                BaseApp.getModel().setAddtime(model.addtime);
                BaseApp.getModel().setSimulation(model.simulation);
                BaseApp.getModel().setBar(model.bar);
                BaseApp.getModel().setPapers(model.papers);
                BaseApp.getModel().setNums(model.nums);
                BaseApp.getModel().setVersion(model.android);
            }
        }, params);
    }


    /**
     * Single click handler for four views, wired by RechargeActivity_ViewBinding.
     */
    @OnClick({R.id.ll_call, R.id.tv_pay, R.id.iv_alipay, R.id.iv_wx})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.ll_call:
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.toast(getContext(), "没有咨询电话");
                } else {
                    showPopwindowCall("咨询电话", phone);
                }
                break;
            case R.id.iv_alipay:
                iv_alipay.setImageResource(R.mipmap.xuanzhong);
                iv_wx.setImageResource(R.mipmap.weixuanzhong);
                // Only the icons and type change here; the value is read later, when an order bean
                // reaches model().
                type = 2;
                break;
            case R.id.iv_wx:
                iv_alipay.setImageResource(R.mipmap.weixuanzhong);
                iv_wx.setImageResource(R.mipmap.xuanzhong);
                type = 1;
                break;
            case R.id.tv_pay://立即充值
                // For example, if the product request has not returned yet, shopId is null and
                // only the toast appears.
                if (!StringUtil.isEmpty(shopId)) {
                    // model() reads type again when the order arrives, so the channel selected at
                    // that moment decides which SDK receives the order.
                    presenter.getPay(rootView, shopId, type);
                } else {
                    ToolsUtils.toast(getContext(), "当前没有可购买产品");
                }
                break;
        }
    }

    /**
     * EntityView callback. A non-empty tel marks a product-info bean; otherwise the bean is used
     * as payment parameters for the current type.
     */
    @Override
    public void model(RechargeBean model) {
        if (!StringUtil.isEmpty(model.tel)) {
            phone = model.tel;
            // A bean with a tel but an empty name only sets phone, so shopId stays unset and the
            // price labels stay unchanged.
            if (!StringUtil.isEmpty(model.name)) {
                shopId = model.shopId;
                TextUtil.setText(tv_title, model.name);
                TextUtil.setText(tv_new_money, "优惠价：" + model.moneyd);
                TextUtil.setText(tv_old_money, "原价：" + model.moneys);
            }
        } else {
            // Any type other than 1 or 2 leaves the order bean unused.
            if (type == 2) {
                final String orderInfo = model.orderString;
                Log.e("TAG", model.orderString);
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and its
                // result map is posted back through mHandler.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (type == 1) {
                // Registers the server-supplied appid with the WeChat API before sending, then
                // copies each signed field from the bean into the PayReq unchanged.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
                // 将该app注册到微信
                msgApi.registerApp(model.appid);
                final PayReq req = new PayReq();
                //  以下字段取自服务端返回的支付参数
                req.appId = model.appid;
                req.partnerId = model.partnerid;
                req.prepayId = model.prepayid;
                req.packageValue = model.packages;
                req.nonceStr = model.noncestr;
                req.timeStamp = model.timestamp;
                req.sign = model.sign;

                // sendReq only hands the request to WeChat; no payment result is processed in this
                // class, and the next onResume refreshes the profile instead.
                msgApi.sendReq(req);
            }
        }
    }

    /**
     * Inflates a full-screen call dialog, fills in the title and phone, and wires three actions:
     * the call button, a background tap that closes the popup, and the dismiss listener.
     */
    private void showPopwindowCall(String title, final String phone) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.ui_pop_call, null);
        // 创建PopupWindow对象，指定宽度和高度
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可以获取焦点
        window.setFocusable(true);
        // 设置半透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        // 设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored below the title bar; with MATCH_PARENT width and height, the translucent
        // background covers the rest of the screen.
        window.showAsDropDown(tv_title);
        TextView tv_call_title = view.findViewById(R.id.tv_call_title);
        TextUtil.setText(tv_call_title, title);
        TextView tv_tel = view.findViewById(R.id.tv_tel);
        TextUtil.setText(tv_tel, phone);
        TextView tv_call = view.findViewById(R.id.tv_call);
        // 拨打按钮点击事件
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numbers that fail TextUtil.isMobile are never dialled, and the popup stays open
                // so the message is seen.
                if (!TextUtil.isMobile(phone)) {
                    ToolsUtils.toast(getContext(), "咨询电话格式错误");
                } else {
                    PermissionCompat.create(RechargeActivity.this)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    // 授权通过
                                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone)));
                                }

                                @Override
                                public void onDenied(String permission, boolean isFinalDeny) {

                                }
                            })
                            .build()
                            .request();
                    // Dismisses right after the request is issued, without waiting for the grant
                    // or deny callback.
                    window.dismiss();
                }
            }
        });
        // Tapping this area closes the popup without dialling.
        LinearLayout ll_tuzi = view.findViewById(R.id.ll_tuzi);
        // 点击空白区域关闭弹窗
        ll_tuzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // 添加popupwindow关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

}
