/*
 * Splash screen that fades in, waits, then routes the user. When the fade animation ends, a
 * Handler posts a routing step 1.5 seconds later. With no stored intro flag, a prompt that cannot
 * be dismissed chooses between IntroActivity and closing. With a stored member id, login is re-run
 * with the saved phone and password; otherwise LoginActivity opens. Every branch except cancelling
 * the prompt sets up the third-party SDKs and screen size, and every screen change goes through
 * startActivityForAnim, which finishes this activity.
 */
package com.ixvafen.lawtest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.lxj.xpopup.XPopup;
import com.mob.MobSDK;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.DateUtil;
import com.ixvafen.lawtest.utils.DeviceUuidFactory;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.widget.PromptXpopup;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends Activity {

    private View view;
    // 延迟1.5秒
    private static int TIME = 1500;

    /**
     * Static date values, filled by the background thread started in onCreate and readable from
     * other screens.
     */
    public static String nowdate;
    public static int nownian;
    private Context context;
    /**
     * Main-thread Handler that runs the delayed routing step; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        ActivityUtil.addActivity(this);
        context = this;
        new Thread(new Runnable() {//开启线程 出力加载
            @Override
            public void run() {
                nownian = DateUtil.nowYear();//当前年份
                nowdate = DateUtil.nowDate();//当前日期

            }
        }).start();

        // Starts the splash animation; routing happens from its end callback.
        into();
    }


    /**
     * Called from each routing branch except cancelling the prompt. Besides setting up the SDKs,
     * it stores the display's pixel width and height in ToolsUtils for other screens to read.
     */
    public void initOtherSDK() {
        /*MobSDK、极光*/
        MobSDK.submitPolicyGrantResult(true);//设置隐私协议授权结果，启动MobSDK之前调用此方法
        MobSDK.init(this);
        //极光推送初始化
        //开启读取应用列表权限,用于备案机型统计和精准推送，提升推送效率。
        JCollectionAuth.setAuth(context, true);
//初始化sdk
        JPushInterface.init(this);
//角标清零
        JPushInterface.setBadgeNumber(this, 0);
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        ToolsUtils.M_SCREEN_WIDTH = displayMetrics.widthPixels;//屏幕宽
        ToolsUtils.M_SCREEN_HEIGHT = displayMetrics.heightPixels;//屏幕高






    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed runnable, so it cannot show the prompt or start another screen
        // after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void into() {
        //动画载入
        Animation animation = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.alpha);
        //渐变展示启动屏
        view.startAnimation(animation);
        //动画事件
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            //动画停止后
            @Override
            public void onAnimationEnd(Animation animation) {
                // The delay starts only after the animation ends, so the total splash time is the
                // animation length plus TIME.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断是否首次登陆
                        if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {
                            new XPopup.Builder(WelcomeActivity.this)
                                    //返回键和空白处点击不消失
                                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                    .asCustom(new PromptXpopup(WelcomeActivity.this, new PromptXpopup.ButtonListener() {
                                        @Override
                                        public void confirm() {
                                            // startActivityForAnim calls finish, but finish does
                                            // not end this method, so the SDK setup below still
                                            // runs.
                                            startActivityForAnim(IntroActivity.class);
                                            initOtherSDK();
                                        }

                                        @Override
                                        public void cancel() {
                                            // Refusing the prompt closes the splash without
                                            // setting up any SDK.
                                            finish();
                                        }

                                    })).show();
                        } else {
                            //判断是否启动取过登陆
                            if (BaseApp.getModel().getId() != 0) {
                                //登录过
                                initOtherSDK();
                                againLogin();//重新进行登陆
                            } else {
                                initOtherSDK();
                                startActivityForAnim(LoginActivity.class);
                            }

                        }
                    }
                }, TIME);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    /**
     * Silent re-login with the saved credentials. The device UUID is saved as the model's imei and
     * also sent as "code". The tel/password/code map is turned into JSON, AES-encrypted, stripped
     * of blanks and sent as the login args. On success the returned user fields overwrite the
     * stored model and MainActivity opens; the completeDialog callback opens LoginActivity
     * instead.
     */
    public void againLogin() {
        //登录接口
        Map<String, Object> stringObjectMap = new HashMap<>();
        BaseApp.getModel().setImei("" + DeviceUuidFactory.getInstance(context).getDeviceUuid());
        stringObjectMap.put("tel", BaseApp.getModel().getTel());
        stringObjectMap.put("password", BaseApp.getModel().getPassword());
        stringObjectMap.put("code",  "" + DeviceUuidFactory.getInstance(context).getDeviceUuid());
        String json = StringUtil.toJson(stringObjectMap);
        String cipherText = null;
        try {
            cipherText = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cipherText);

        HttpUtils.login(new SubscriberRes<UserBean>(view) {

            @Override
            public void onSuccess(UserBean userBean) {
                //登陆获取用户信息
                BaseApp.getModel().setId(userBean.memberId);//账号
                BaseApp.getModel().setUsername(userBean.userName);//用户名
                BaseApp.getModel().setNickName(userBean.nickName);//昵称
                BaseApp.getModel().setTel(userBean.tel);//手机号
                BaseApp.getModel().setTels(userBean.tels);
                BaseApp.getModel().setPasswords(userBean.passwords);
                BaseApp.getModel().setBirthday(userBean.birthday);//生日
                BaseApp.getModel().setSex(userBean.sex);//性别
                BaseApp.getModel().setSchool(userBean.school);//学校
                BaseApp.getModel().setEducation(userBean.education);//学历
                BaseApp.getModel().setEdutype(userBean.edutype);
                BaseApp.getModel().setAvatar(userBean.img);//头像
                BaseApp.getModel().setLevel(userBean.level);//等级
                BaseApp.getModel().setLevelnum(userBean.levelnum);
                BaseApp.getModel().setAlipay(userBean.alipay);//支付宝
                BaseApp.getModel().setTrueName(userBean.trueName);//真实名字
                BaseApp.getModel().setIdcard(userBean.idcard);//身份证号
                BaseApp.getModel().setMoneys(userBean.moneys);//资产
                BaseApp.getModel().setBackground(userBean.background);//用户背景
                BaseApp.getModel().setPower(userBean.power);//会员

                BaseApp.getModel().setTimed(userBean.timed);//会员到期时间
                BaseApp.getModel().setAddtime(userBean.addtime);
                BaseApp.getModel().setSimulation(userBean.simulation);
                BaseApp.getModel().setBar(userBean.bar);//已做题数
                BaseApp.getModel().setPapers(userBean.papers);
                BaseApp.getModel().setNums(userBean.nums);//做题上限
                BaseApp.getModel().setVersion(userBean.android);//版本
                // The model is fully updated before MainActivity starts, so that screen reads the
                // fresh user data.
                startActivityForAnim(MainActivity.class);
            }

            @Override
            public void completeDialog() {
                startActivityForAnim(LoginActivity.class);
            }
        }, args);

    }




    /**
     * overridePendingTransition must come after startActivity to apply to this switch. finish
     * keeps the splash out of the back stack, so Back does not return to it.
     */
    private void startActivityForAnim(Class<?> claz) {
        startActivity(new Intent(this, claz));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }
}
