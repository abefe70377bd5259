/*
 * Lists the plans a member can buy and lets the user pick one plan and a payment channel, then
 * starts an Alipay or WeChat payment for it. Setup calls the presenter's getList, and the
 * MyArrayView callbacks carry the data back: model takes the GoodsBean that fills the list, and
 * model1 takes the RechargeBean order for the chosen channel. The tapped row sets shopId and
 * buyed, and the payment icons set type; tv_pay sends shopId and type to presenter.getPay. The
 * Alipay result comes back on a worker thread and is posted to mHandler. On success, mHandler
 * marks the member as paid and reloads the goods through getList, which closes the screen.
 */
package com.ixvafen.lawtest.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.NewPayAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.GoodsBean;
import com.ixvafen.lawtest.beans.PayBean;
import com.ixvafen.lawtest.beans.RechargeBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.NewPayPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.AuthResult;
import com.ixvafen.lawtest.utils.PayResult;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.MyArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPayActivity extends ToolBarActivity<NewPayPresenter> implements MyArrayView<GoodsBean,RechargeBean> {


    /**
     * Holds the phone popup so that its own listeners can dismiss it; it is replaced each time the
     * popup is shown.
     */
    public PopupWindow window;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Payment channel as read by model1: 1 runs WeChat pay and 2 runs Alipay, so Alipay is
     * preselected.
     */
    public int type = 2;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Consultation number from the last GoodsBean; it stays null until model runs, and while empty
     * the call row only shows a toast.
     */
    String phone;
    NewPayAdapter adapter;
    /**
     * Rows behind the adapter: the vip entry at index 0, followed by the power entries.
     */
    List<PayBean> mList = new ArrayList<>();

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
        return R.layout.ui_activity_recharge2;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts loading the plan list as soon as the views are ready, passing rootView on to the
        // request.
        presenter.getList(rootView);

    }

    @Override
    public NewPayPresenter createPresenter() {
        return new NewPayPresenter();
    }
    /**
     * Id of the tapped plan; it stays null until a row is chosen, so before that tv_pay only shows
     * the "no product" toast.
     */
    String shopId;
    /**
     * Purchase flag of the tapped plan: 0 means it can be bought and 1 means it already has been.
     */
    int buyed = 0;

    @Override
    public void model(GoodsBean data) {
        // Clearing first keeps a repeated call from adding the same plans again.
        mList.clear();
        // Inserts into the bean's own power list, which puts the vip plan ahead of the others.
        data.power.add(0, data.vip);
        mList.addAll(data.power);
        // A new adapter and layout manager are created on every call rather than updating the
        // existing adapter.
        adapter = new NewPayAdapter(mList, getContext());
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        adapter.setMyOnclickListenter(new NewPayAdapter.MyOnclickListenter() {
            // Tapping row 2 with buyd 1, for example, stores that row's shopId, makes tv_pay
            // unclickable and grey with "已购买", and leaves only row 2 checked. A buyd other than 0
            // or 1 leaves the button unchanged.
            @Override
            public void isChecked(int position) {
                shopId = mList.get(position).shopId;
                buyed = mList.get(position).buyd;
                if (buyed == 0) {
                    tvPay.setClickable(true);
                    tvPay.setText("立即购买");
                    tvPay.setBackgroundColor(getContext().getResources().getColor(R.color.theme_orange));
                } else if (buyed == 1) {
                    tvPay.setClickable(false);
                    tvPay.setText("已购买");
                    tvPay.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hint));
                }
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        Log.i("xuan1", "" + position);
                        mList.get(i).isChecked = true;
                    } else {
                        Log.i("xuan2", "" + position);
                        mList.get(i).isChecked = false;
                    }
                }
                // Redraws every row, since both the newly checked row and the previously checked
                // row change.
                adapter.notifyDataSetChanged();
            }
        });
        // Keeps the number for the ll_call popup.
        phone = data.tel;
    }

    @Override
    public void model1(RechargeBean data) {
        // Alipay path: payV2 is called synchronously inside the runnable, so it runs on a new
        // thread and its result map is posted to mHandler under SDK_PAY_FLAG.
        if (type == 2) {
            final String orderInfo = data.orderString;
            Log.e("TAG", data.orderString);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(NewPayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (type == 1) {
            // WeChat path: the API object is created without an app id, then registered with the
            // id from the order. A PayReq is filled field by field from the server's signed order
            // and sent; this method does not handle any result.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(data.appid);
            PayReq req = new PayReq();
            req.appId = data.appid;
            req.partnerId = data.partnerid;//商户号
            req.prepayId = data.prepayid;//预支付交易会话ID
            req.packageValue = data.packages;//扩展字段
            req.nonceStr = data.noncestr;// 随机字符串
            req.timeStamp = data.timestamp;//时间戳
            req.sign = data.sign;//签名
            api.sendReq(req);//发送支付请求
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method once super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * The icon taps swap the checked image and set type. ll_call needs a phone number, and tv_pay
     * needs a chosen shopId, which it sends with the current type to presenter.getPay.
     */
    @OnClick({R.id.iv_wx, R.id.iv_alipay, R.id.ll_call, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                ivWx.setImageResource(R.mipmap.xuanzhong);
                type = 1;
                break;
            case R.id.iv_alipay:
                ivAlipay.setImageResource(R.mipmap.xuanzhong);
                ivWx.setImageResource(R.mipmap.weixuanzhong);
                type = 2;
                break;
            case R.id.ll_call:
                if (StringUtil.isEmpty(phone)) {
                    ToolsUtils.toast(getContext(), "没有咨询电话");
                } else {
                    showPopwindowCall("咨询电话", phone);
                }
                break;
            case R.id.tv_pay:
                if (!StringUtil.isEmpty(shopId))
                    presenter.getPay(rootView, shopId, type);
                else ToolsUtils.toast(getContext(), "当前没有可购买产品");
                break;
        }
    }

    /**
     * Values for Message.what that tell mHandler which SDK result map msg.obj carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity. So
     * results sent from the Alipay worker thread are handled there, where toasts and new requests
     * can run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only the status "9000" counts as success; any other value, null included,
                    // takes the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(NewPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Sets power to 1 in the app-wide model, then reloads the goods.
                        // getList(null) gives the request no view, and any exception it throws is
                        // dropped, leaving the success toast as the only feedback.
                        BaseApp.getModel().setPower(1);
                        try {
                            getList(null);
                        } catch (Exception e) {

                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(NewPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Both outcomes show the auth code in the toast; they differ only in the leading
                // text.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(NewPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(NewPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the body {"memberId": id}, encrypts it with AESCrypt, strips blanks from the result
     * and sends it as the single "args" parameter to new_pays. rootView is only handed to
     * SubscriberRes.
     */
    public void getList(View rootView) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String newjson = null;
        try {
            newjson = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replaceBlank = StringUtil.replaceBlank(newjson);
        Log.e("okhttp", replaceBlank);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", replaceBlank);

        HttpUtils.new_pays(new SubscriberRes<GoodsBean>(rootView) {
            @Override
            public void onSuccess(GoodsBean data) {
                Log.e("TAG", new Gson().toJson(data));
                BaseApp.getModel().setZhangjiegou(data);
                // After the refreshed goods are saved in the app-wide model through
                // setZhangjiegou, the screen closes, so a successful Alipay payment ends here.
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map1);
    }

    /**
     * 弹出电话咨询
     */
    private void showPopwindowCall(String title, final String phone) {

        // The popup fills the screen over a translucent background and is anchored below ivWx. The
        // title and number are filled in after it is shown.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_call, null);
        window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable so that the popup takes touches and the back key instead of the activity
        // behind it.
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(ivWx);
        TextUtil.setText(contentView.findViewById(R.id.tv_call_title), title);
        TextUtil.setText(contentView.findViewById(R.id.tv_tel), phone);
        contentView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number must pass TextUtil.isMobile before any call is tried; otherwise a
                // toast is shown and the popup stays open.
                if (!TextUtil.isMobile(phone)) {
                    ToolsUtils.toast(getContext(), "咨询电话格式错误");
                } else {


                    // CALL_PHONE is requested at runtime with retry enabled. onGrant dials at once
                    // through ACTION_CALL with a tel: URI, and a denial does nothing.
                    PermissionCompat.create(NewPayActivity.this)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    startActivity(new Intent(Intent.ACTION_CALL)
                                            .setData(Uri.parse("tel:" + phone)));
                                }

                                @Override
                                public void onDenied(String permission, boolean retry) {

                                }
                            })
                            .build()
                            .request();


                    // The popup closes right after the permission request starts, without waiting
                    // for the result.
                    window.dismiss();
                }
            }
        });
        // ll_tuzi closes the popup without calling.
        contentView.findViewById(R.id.ll_tuzi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }

}
