/*
 * Shows the signed-in user's profile page and routes taps on its rows. On every resume the
 * presenter is asked to load a SelfBean, and model() fills the name, level label, round avatar and
 * VIP badge from it. A single handler, message(), sends each tapped row to another screen or opens
 * one of two confirmation popups. Both popups reuse one layout and keep the PopupWindow in the
 * shared window field, which every listener inside them dismisses through. Confirming exit clears
 * the local model and returns to login; confirming account removal first sends an encrypted logout
 * request and does the same only after it succeeds.
 */
package com.ixvafen.lawtest.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.AboutActivity;
import com.ixvafen.lawtest.activity.BaoGaoActivity;
import com.ixvafen.lawtest.activity.BaogaoNewActivity;
import com.ixvafen.lawtest.activity.ChangeActivity;
import com.ixvafen.lawtest.activity.LoginActivity;
import com.ixvafen.lawtest.activity.NewPayActivity;
import com.ixvafen.lawtest.activity.SelfActivity;
import com.ixvafen.lawtest.activity.TimeNoticeActivity;
import com.ixvafen.lawtest.activity.WebUrlActivity;
import com.ixvafen.lawtest.activity.YingyongQuanxianActivity;
import com.ixvafen.lawtest.activity.YingyongXinsigongxiangActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarFragment;
import com.ixvafen.lawtest.beans.SelfBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.SelfPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.GlideCircle;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the EntityView of SelfPresenter, so the presenter hands its loaded profile back through
 * model().
 */
public class SelfFragment extends ToolBarFragment<SelfPresenter> implements EntityView<SelfBean> {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_yonghuxieyi)
    LinearLayout llYonghuxieyi;
    /**
     * Holds whichever confirmation popup was opened last; opening the other one replaces it, and
     * the listeners in both popups dismiss through this field rather than a local variable.
     */
    public PopupWindow window;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound views
     * and click listeners.
     */
    private Unbinder unbinder;

    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the profile on every resume, not just once, so the page is refreshed each time
        // it becomes visible again; the result arrives in model().
        presenter.self(rootView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_myself;
    }

    @Override
    protected String provideTitle() {
        return "我的";
    }

    @OnClick({R.id.iv_head, R.id.tv_exit, R.id.ll_yonghuxieyi,
            R.id.ll_xuexi_baogao, R.id.ll_yinsi, R.id.ll_qianxian_shuoming, R.id.ll_gongxiang, R.id.ll_ziliao, R.id.ll_tixing,
            R.id.ll_baogao, R.id.ll_chongzhi, R.id.ll_about, R.id.ll_change, R.id.tv_zhuxiao})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_head://基本资料
            case R.id.ll_ziliao:
                startActivity(SelfActivity.class);
                break;
            case R.id.ll_tixing://提醒设置
                startActivity(TimeNoticeActivity.class);
                break;
            case R.id.ll_gongxiang://信息共享
                startActivity(YingyongXinsigongxiangActivity.class);
                break;
            case R.id.ll_qianxian_shuoming://权限
                startActivity(YingyongQuanxianActivity.class);
                break;
            case R.id.ll_chongzhi://会员充值
                startActivity(NewPayActivity.class);
                break;
            case R.id.ll_yonghuxieyi://用户协议
                // A full Intent is used here instead of the class-only startActivity helper
                // because extras must be attached; the type extra (4 here, 0 for ll_yinsi) is what
                // distinguishes the two WebUrlActivity requests.
                getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("type", 4));
                break;
            case R.id.ll_xuexi_baogao://学习报告
                startActivity(BaogaoNewActivity.class);
                break;
            case R.id.ll_yinsi:
                getContext().startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("type", 0));
                break;
            case R.id.ll_baogao:
                startActivity(BaoGaoActivity.class);
                break;
            case R.id.ll_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_change:
                startActivity(ChangeActivity.class);
                break;
            //退出当前账号
            case R.id.tv_exit:
                showPopwindowExit("确定退出账号吗？");
                break;
            //注销账号
            case R.id.tv_zhuxiao:
                // Both popups use the same layout; only the message text and what the confirm
                // button does differ.
                showPopwindowzhuxiao("确定注销该账号吗？");
                break;
        }
    }

    @Override
    public void model(SelfBean data) {
        // Runs with the profile the presenter loaded; the views it touches are null once
        // onDestroyView has unbound them.
        TextUtil.setText(tv_name, data.userName);
        // Only levels 1 to 6 set a label; any other value, such as 0 or 7, leaves tv_type with
        // whatever text it had before.
        if (data.level == 1) {
            TextUtil.setText(tv_type, "学渣");
        } else if (data.level == 2) {
            TextUtil.setText(tv_type, "学民");
        } else if (data.level == 3) {
            TextUtil.setText(tv_type, "学霸");
        } else if (data.level == 4) {
            TextUtil.setText(tv_type, "学圣");
        } else if (data.level == 5) {
            TextUtil.setText(tv_type, "学仙");
        } else if (data.level == 6) {
            TextUtil.setText(tv_type, "学神");
        }
        // TextUtil turns the stored img value into a loadable path; the mipmap placeholder is
        // shown while Glide loads it into iv_head.
        String imagePath = TextUtil.getImagePath(data.img);
        Glide.with(getContext())
                .load(imagePath)
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .transform(new GlideCircle(getContext()))
                .into(iv_head);
        // The VIP badge follows the power value of the app-wide BaseApp model, not the SelfBean
        // just received; power 1 shows it, any other value hides it with GONE so it takes no
        // space.
        if (BaseApp.getModel().getPower() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the exit popup from ui_pop_exit, shows it, then wires its buttons; confirming clears
     * local login state and goes to the login screen.
     */
    private void showPopwindowExit(String message) {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_exit, null);
        // MATCH_PARENT in both directions, so the translucent 0x38000000 background dims the
        // whole screen behind the dialog.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 获取焦点
        window.setFocusable(true);
        // 设置允许在外点击消失
        // A PopupWindow needs a non-null background before outside touches and back can close it
        // on older platform versions.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        // 设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        // Listeners are attached after the popup is shown, which works because its buttons can
        // only be tapped once it is on screen.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(message);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored user in BaseApp's model first, then finishes the open
                // activities through ActivityUtil and starts LoginActivity, so the user lands on
                // login with the old session already cleared.
                BaseApp.getModel().clear();
                ActivityUtil.finishActivitys();
                SelfFragment.this.startActivity(LoginActivity.class);
                SelfFragment.this.window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfFragment.this.window.dismiss();
            }
        });
        // Tapping ll_setting in the popup layout closes it without acting, the same as tv_no.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfFragment.this.window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SelfFragment.this.window.dismiss();
            }
        });
    }

    /**
     * Same popup as showPopwindowExit, but confirming sends a logout request for the current
     * member and clears state only when that request succeeds.
     */
    private void showPopwindowzhuxiao(String message) {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_exit, null);
        // Full-screen, with the same translucent background, focus and animation as the exit
        // popup.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 获取焦点
        window.setFocusable(true);
        // 设置允许在外点击消失
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        // 设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(message);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body is a map holding only memberId, turned into JSON,
                // AES-encrypted, passed through StringUtil.replaceBlank and sent as the single
                // parameter args.
                Map<String, Object> json = new HashMap<>();
                json.put("memberId", BaseApp.getModel().getId());
                String jsonStr = StringUtil.toJson(json);
                String encrypted = null;
                // If encryption throws, the stack trace is printed and encrypted stays null, and
                // that null is what reaches replaceBlank.
                try {
                    encrypted = AESCrypt.getInstance().encrypt(jsonStr);
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                String args = StringUtil.replaceBlank(encrypted);
                Log.e("okhttp", args);
                Map<String, Object> params = new HashMap<>();
                params.put("args", args);
                // onSuccess runs only for a successful response, so after a failed request none of
                // the sign-out steps below happen.
                HttpUtils.logout(new SubscriberRes<Object>(SelfFragment.this.rootView) {
                    @Override
                    public void onSuccess(Object object) {
                        BaseApp.getModel().clear();
                        ActivityUtil.finishActivitys();
                        SelfFragment.this.startActivity(LoginActivity.class);
                        SelfFragment.this.window.dismiss();
                    }

                    // Overridden to do nothing when the request completes.
                    @Override
                    public void completeDialog() {
                    }
                }, params);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfFragment.this.window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfFragment.this.window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SelfFragment.this.window.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Lets the base class inflate the layout, then binds the @BindView fields and the @OnClick
        // handler to it; the view fields stay null until this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and releases the views and listeners set by bind, leaving
        // the view fields null.
        unbinder.unbind();
    }
}
