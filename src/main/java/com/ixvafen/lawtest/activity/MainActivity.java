/*
 * Hosts the main screen, whose three tab fragments share the fl_content container. Switching tabs
 * hides every tab already created and then adds or shows the chosen one. On creation it reclaims
 * fragments the fragment manager restored, registers a local broadcast receiver, requests goods
 * data, shows the first tab, queues a push alias and checks the version. Each request is built the
 * same way: a map with the member id goes to JSON, is encrypted with AESCrypt, passes through
 * replaceBlank and is sent under the single key "args". onResume refreshes the shared user model,
 * and an OTHERLOGIN broadcast can send the user back to login.
 */
package com.ixvafen.lawtest.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.MyReceiver;
import com.ixvafen.lawtest.beans.AboutBean;
import com.ixvafen.lawtest.beans.GoodsBean;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.fragment.CuoTiFragment;
import com.ixvafen.lawtest.fragment.HomeFragment;
import com.ixvafen.lawtest.fragment.SelfFragment;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.widget.UpdatePopup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.ll_tiku)
    LinearLayout ll_tiku;
    @BindView(R.id.ll_cuoti)
    LinearLayout ll_cuoti;
    @BindView(R.id.ll_wode)
    LinearLayout ll_wode;
    @BindView(R.id.iv_tiku)
    ImageView iv_tiku;
    @BindView(R.id.iv_cuoti)
    ImageView iv_cuoti;
    @BindView(R.id.iv_wode)
    ImageView iv_wode;
    @BindView(R.id.tv_tiku)
    TextView tv_tiku;
    @BindView(R.id.tv_cuoti)
    TextView tv_cuoti;
    @BindView(R.id.tv_wode)
    TextView tv_wode;
    /**
     * Set to the current instance in onCreate so other code can reach this activity statically.
     */
    public static Activity mMainActivity;
    //三个Fragment页面
    private Fragment mTab01;
    /**
     * Each tab field stays null until its fragment is added or reclaimed from the fragment
     * manager. A non-null field tells setSelect to show the fragment rather than add a new one.
     */
    private Fragment mTab02;
    private Fragment mTab03;
    public PopupWindow window;
    /**
     * Both the manager and the receiver are assigned in createLocalBroadcastManager. onDestroy and
     * the exit dialog use them to unregister.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver otherLoginReceiver;
    public ProgressDialog progressDialog;

    /**
     * A message with what 0 must carry an int under the key "msg" in its data bundle, which
     * becomes the progress of progressDialog. progressDialog therefore has to be set before such a
     * message is posted.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressDialog.setProgress(msg.getData().getInt("msg"));
            } else {
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Sends the encrypted member id to new_pays and stores the returned GoodsBean in the shared
     * model through setZhangjiegou. onCreate calls it with a null view, which is handed straight
     * to SubscriberRes.
     */
    public void getList(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String entity = StringUtil.toJson(map);
        // If encrypt throws, only the stack trace is printed, and cipherText is still null when it
        // reaches replaceBlank and the request.
        String cipherText = null;
        try {
            cipherText = AESCrypt.getInstance().encrypt(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cipherText);
        Log.e("okhttp", args);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        HttpUtils.new_pays(new SubscriberRes<GoodsBean>(view) {
            @Override
            public void onSuccess(GoodsBean goodsBean) {
                Log.e("TAG", new Gson().toJson(goodsBean));
                // The logged JSON is only a copy for the log; what the rest of the app reads is
                // the bean stored in the model.
                BaseApp.getModel().setZhangjiegou(goodsBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map1);
    }

    /**
     * Asks selfInfo for the user record and compares its android field with the installed version
     * name. Any difference shows the update popup, not just a higher server value. For example,
     * local "1.2.0" against server "1.1.9" is unequal, so the popup still opens.
     */
    public void getNewVersion() {
        String versionName = ToolsUtils.getAppVersionName(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String entity = StringUtil.toJson(map);
        String cipherText = null;
        try {
            cipherText = AESCrypt.getInstance().encrypt(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cipherText);
        Log.e("okhttp", args);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        HttpUtils.selfInfo(new SubscriberRes<UserBean>(null) {
            @Override
            public void onSuccess(UserBean userBean) {
                // If StringUtil.isEmpty reports the server's version field empty, the check stops
                // and no popup appears.
                if (StringUtil.isEmpty(userBean.android)) return;
                if (!userBean.android.equals(versionName)) {
                    UpdatePopup updatePopup = new UpdatePopup(MainActivity.this);
                    // The popup is built with dismissOnBackPressed(false) and autoDismiss(false),
                    // so pressing back does not close it.
                    new XPopup.Builder(MainActivity.this)
                            .dismissOnBackPressed(false).autoDismiss(false)
                            .asCustom(updatePopup)
                            .show();
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        mMainActivity = this;
        // After a recreation the manager has restored the tab fragments; setSelect reuses them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Matching by type lets the tab fields point at fragments the manager restored.
            // Without it the fields would be null after recreation, and setSelect would add a
            // second copy over the restored one.
            if (fragment instanceof HomeFragment) {
                mTab01 = fragment;
            } else if (fragment instanceof CuoTiFragment) {
                mTab02 = fragment;
            } else if (fragment instanceof SelfFragment) {
                mTab03 = fragment;
            }
        }
        createLocalBroadcastManager();
        // The receiver is registered first, so an OTHERLOGIN broadcast sent during the startup
        // requests is already handled.
        getList(null);
        // This only switches fragments; the tab bar's colors and icons are left as the layout
        // defines them.
        setSelect(0);
        setAlias();
        getNewVersion();
    }

    /**
     * The alias is the member id as a string. It goes through mHandler rather than straight to
     * JPush, so mAliasCallback can post the same message again after a timeout.
     */
    private void setAlias() {
        String alias = BaseApp.getModel().getId() + "";
        Log.e("TAG", "alias===========" + alias);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @OnClick({R.id.ll_tiku, R.id.ll_cuoti, R.id.ll_wode})
    public void tab(View v) {
        switch (v.getId()) {
            case R.id.ll_tiku:
                tv_tiku.setTextColor(getResources().getColor(R.color.theme_color));
                tv_cuoti.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_tiku.setImageResource(R.mipmap.l_tiku);
                iv_cuoti.setImageResource(R.mipmap.h_cuotiben);
                iv_wode.setImageResource(R.mipmap.h_wode);
                setSelect(0);
                break;
            case R.id.ll_cuoti:
                tv_tiku.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_cuoti.setTextColor(getResources().getColor(R.color.theme_color));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_tiku.setImageResource(R.mipmap.h_tiku);
                iv_cuoti.setImageResource(R.mipmap.l_cuotiben);
                iv_wode.setImageResource(R.mipmap.h_wode);
                setSelect(1);
                break;

            case R.id.ll_wode:
                tv_tiku.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_cuoti.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_color));
                iv_tiku.setImageResource(R.mipmap.h_tiku);
                iv_cuoti.setImageResource(R.mipmap.h_cuotiben);
                iv_wode.setImageResource(R.mipmap.l_gerenzhongxin);
                setSelect(2);
                break;
        }
    }

    /**
     * Hiding, then adding or showing, all happen in one committed transaction, so only the chosen
     * tab is visible afterwards. An index outside 0 to 2 only hides tabs and leaves none visible.
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏其他Fragment，否则会重叠，后面加上的Fragment索引会在前面
        hideFragment(transaction);
        switch (i) {
            case 0:
                //判断TabHome是否被销毁，当页面再现后，不会创建
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    //显示要选中的Fragment，显示的页面一定会被最先创建
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new CuoTiFragment();
                    transaction.add(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new SelfFragment();
                    transaction.add(R.id.fl_content, mTab03);
                } else {
                    transaction.show(mTab03);
                }
                break;
        }
        //提交事务
        transaction.commit();
    }

    /**
     * Tabs are created lazily, so a tab never opened is still null and is skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }

    /**
     * Runs on every return to the foreground, including just after onCreate, so the user record is
     * fetched each time the screen becomes active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        againLogin();
    }

    /**
     * Fetches the user record through selfInfo and copies each returned field into the shared
     * model, one setter per field. The server's android field is stored as the version.
     */
    public void againLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String entity = StringUtil.toJson(map);
        String cipherText = null;
        try {
            cipherText = AESCrypt.getInstance().encrypt(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cipherText);
        Log.e("okhttp", args);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        HttpUtils.selfInfo(new SubscriberRes<UserBean>(ll_wode) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The model's id is replaced with the server's memberId, so later requests send
                // whatever id the server returned.
                BaseApp.getModel().setId(userBean.memberId);
                BaseApp.getModel().setUsername(userBean.userName);
                BaseApp.getModel().setNickName(userBean.nickName);
                BaseApp.getModel().setTel(userBean.tel);
                BaseApp.getModel().setTels(userBean.tels);
                BaseApp.getModel().setPasswords(userBean.passwords);
                BaseApp.getModel().setBirthday(userBean.birthday);
                BaseApp.getModel().setSex(userBean.sex);
                BaseApp.getModel().setSchool(userBean.school);
                BaseApp.getModel().setEducation(userBean.education);
                BaseApp.getModel().setEdutype(userBean.edutype);
                BaseApp.getModel().setAvatar(userBean.img);
                BaseApp.getModel().setLevel(userBean.level);
                BaseApp.getModel().setLevelnum(userBean.levelnum);
                BaseApp.getModel().setAlipay(userBean.alipay);
                BaseApp.getModel().setTrueName(userBean.trueName);
                BaseApp.getModel().setIdcard(userBean.idcard);
                BaseApp.getModel().setMoneys(userBean.moneys);
                BaseApp.getModel().setBackground(userBean.background);
                BaseApp.getModel().setPower(userBean.power);
                BaseApp.getModel().setTimed(userBean.timed);
                BaseApp.getModel().setAddtime(userBean.addtime);
                BaseApp.getModel().setSimulation(userBean.simulation);
                BaseApp.getModel().setBar(userBean.bar);
                BaseApp.getModel().setPapers(userBean.papers);
                BaseApp.getModel().setNums(userBean.nums);
                BaseApp.getModel().setVersion(userBean.android);
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }

    @Override
    protected void onDestroy() {
        if (otherLoginReceiver != null) {
            broadcastManager.unregisterReceiver(otherLoginReceiver);
        }
        super.onDestroy();
    }

    /**
     * BUTTON_POSITIVE is the "确定" button set in onKeyDown. The cancel button
     * only closes the dialog. The receiver is unregistered here before finish(), and again
     * (harmlessly) in onDestroy, which also covers every other way the screen is destroyed.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // setButton with a label registers the positive button and setButton2 the negative
            // one, so which tells them apart.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (otherLoginReceiver != null) {
                    Log.e("TAG", "在onDestroy中广播已被杀死");
                    broadcastManager.unregisterReceiver(otherLoginReceiver);
                }
                finish();
            }
        }
    };

    /**
     * Back opens a confirmation dialog whose two buttons share listener. The method returns false
     * for every key and never calls super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
            alertDialog.setTitle("系统提示");
            alertDialog.setMessage("确定要退出吗？");
            alertDialog.setButton("确定", listener);
            alertDialog.setButton2("取消", listener);
            alertDialog.show();
        }
        return false;
    }

    //创建本地发送广播的管理者实例对象
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.OTHERLOGIN");
        otherLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only the OTHERLOGIN action, so the string switch always
                // receives that non-null action.
                switch (action) {
                    case "android.intent.action.OTHERLOGIN":
                        otherlogin();
                        break;
                }
            }
        };
        //注册一个本地广播监听者
        broadcastManager.registerReceiver(otherLoginReceiver, intentFilter);
    }

    /**
     * Sends the member id together with the model's IMEI under "code" to otherlogin. Every
     * successful reply resets MyReceiver.isOne to false.
     */
    public void otherlogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("code", BaseApp.getModel().getImei());
        String entity = StringUtil.toJson(map);
        String cipherText = null;
        try {
            cipherText = AESCrypt.getInstance().encrypt(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cipherText);
        Log.e("okhttp", args);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        HttpUtils.otherlogin(new SubscriberRes<AboutBean>(ll_tiku) {
            @Override
            public void onSuccess(AboutBean aboutBean) {
                MyReceiver.isOne = false;
                // Status 0 finishes every activity tracked by ActivityUtil, clears the model and
                // opens LoginActivity with type "exit". Any other status leaves the session as it
                // is.
                if (aboutBean.status == 0) {
                    ActivityUtil.finishActivitys();
                    BaseApp.getModel().clear();
                    startActivity(new Intent(BaseApp.getContext(), LoginActivity.class).putExtra("type", "exit"));
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }

    /**
     * The message code under which mHandler makes the JPush alias call.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Code 0 only logs success. Code 6002 posts the same alias again after 1000 * 60 = 60,000 ms.
     * Any other code is logged and not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;

                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }

        }
    };

    /**
     * MSG_SET_ALIAS messages must carry the alias as a String in obj. They call setAliasAndTags
     * with null tags and with mAliasCallback, which may post the message again.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };
}
