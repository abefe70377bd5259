/*
 * Home screen fragment that loads the user's home data and notices through HomePresenter and
 * fetches a type list, then fills a slide banner, a scrolling notice line, the user's name,
 * signature, avatar and an exam-day countdown. Taps route either straight to an activity, through
 * my_power, which asks the server for the user's access status before choosing a screen, or
 * through a camera and storage permission check. Request parameters are built the same way each
 * time: a map turned into JSON, AES-encrypted, stripped of blanks and sent as "args". idList and
 * have are parallel lists indexed by banner position, and typelist is filled asynchronously and
 * later passed to the chapter screen.
 */
package com.ixvafen.lawtest.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.ChuanTiActivity;
import com.ixvafen.lawtest.activity.EveryActivity;
import com.ixvafen.lawtest.activity.JiKaoActivity;
import com.ixvafen.lawtest.activity.LiNianActivity;
import com.ixvafen.lawtest.activity.MoNiActivity;
import com.ixvafen.lawtest.activity.NewPayActivity;
import com.ixvafen.lawtest.activity.NoticeActivity;
import com.ixvafen.lawtest.activity.SelfActivity;
import com.ixvafen.lawtest.activity.SouTiActivity;
import com.ixvafen.lawtest.activity.SuiJiActivity;
import com.ixvafen.lawtest.activity.WebUrlActivity;
import com.ixvafen.lawtest.activity.WelcomeActivity;
import com.ixvafen.lawtest.activity.ZhangJieActivity;
import com.ixvafen.lawtest.activity.ZhuguantiKemuActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarFragment;
import com.ixvafen.lawtest.beans.HomeBean;
import com.ixvafen.lawtest.beans.MyNoticeBean;
import com.ixvafen.lawtest.beans.MyPowerBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.HomePresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.DateUtil;
import com.ixvafen.lawtest.utils.GlideCircle;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.MyEntityView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wheel.DatePicker;

public class HomeFragment extends ToolBarFragment<HomePresenter> implements MyEntityView<HomeBean, ArrayList<MyNoticeBean>> {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;
    @BindView(R.id.cb_banner)
    ConvenientBanner cb_banner;
    public File file;
    public List<String> idList = new ArrayList<>();
    @BindView(R.id.iv_head)
    ImageView iv_head;
    public String m_appNameStr;
    Handler m_mainHandler;
    public String m_newVerName;
    ProgressDialog m_progressDlg;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    /**
     * Created in initAllMembersView; both model and the date-picker callback parse "yyyy-MM-dd"
     * strings with it.
     */
    SimpleDateFormat sdf;
    @BindView(R.id.tv_marqueeView)
    TextView tvMarqueeView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * One flag per banner slide; a value of 1 makes that slide open a detail page when tapped.
     */
    public ArrayList<Integer> have=new ArrayList<>();

    /**
     * Captured once when the fragment is built, so the picker preselects that day rather than the
     * current one.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Replaced by the getTypea response; until it arrives this is an empty list.
     */
    public ArrayList<TypeaBean> typelist=new ArrayList<>();
    public HomeFragment() {
    }

    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    protected String provideTitle() {
        return "题库";
    }

    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Each default is written only when the stored value is empty or not positive, so a choice
        // the user already made is kept.
        if (StringUtil.isEmpty(BaseApp.getModel().getMoshi())) {
            BaseApp.getModel().setMoshi("day");
        }

        if (StringUtil.isEmpty(BaseApp.getModel().getBeiti())) {
            BaseApp.getModel().setBeiti("no");
        }

        if (BaseApp.getModel().getTextSize()<=0) {
            BaseApp.getModel().setTextSize(14);
        }
        this.iv_col.setVisibility(View.VISIBLE);
        // Set before the presenter requests so that model can parse dates when the home response
        // arrives.
        this.sdf = new SimpleDateFormat("yyyy-MM-dd");
        this.presenter.getHome(this.rootView);
        this.presenter.getMyNotice(this.rootView);
        getTypea();
        // Read later by checkNewestVersionAsyncTask as the version to compare against.
        this.m_newVerName = BaseApp.getModel().getVersion();
    }

    @OnClick({R.id.iv_col, R.id.iv_head, R.id.ll_fengfu, R.id.ll_jikao, R.id.ll_linian, R.id.ll_meiri,
            R.id.ll_moni, R.id.ll_qianming, R.id.ll_souti, R.id.ll_suiji, R.id.ll_zhangjie, R.id.ll_zhuguanti, R.id.tv_setting, R.id.tv_time})
    protected void message(final View v) {
        // ll_zhangjie, ll_jikao, ll_moni and ll_linian go through my_power with codes 1 to 4,
        // which its success handler maps back to screens; tv_setting and tv_time fall through to
        // the same date picker.
        switch (v.getId()) {
            case R.id.iv_col:
                startActivity(NoticeActivity.class);
                break;
            case R.id.iv_head:
                startActivity(SelfActivity.class);
                break;
            case R.id.ll_fengfu:
                startActivity(ChuanTiActivity.class);
                break;
            case R.id.ll_jikao:
                my_power(2);
                break;
            case R.id.ll_linian:
                my_power(4);
                break;
            case R.id.ll_meiri:
                startActivity(EveryActivity.class);
                break;
            case R.id.ll_moni:
                my_power(3);
                break;
            case R.id.ll_qianming:
                this.presenter.dialog(this.tv_qianming, 0);
                break;
            case R.id.ll_souti:
                permissionForM();
                break;
            case R.id.ll_suiji:
                startActivity(SuiJiActivity.class);
                break;
            case R.id.ll_zhangjie:
                my_power(1);
                break;
            case R.id.ll_zhuguanti:
                startActivity(ZhuguantiKemuActivity.class);
                break;
            case R.id.tv_setting:
            case R.id.tv_time:
                DatePicker picker = new DatePicker(getActivity());
                // Allows years from WelcomeActivity.nownian up to ten years after it.
                picker.setRange(WelcomeActivity.nownian, WelcomeActivity.nownian + 10);
                // Calendar.MONTH counts from 0, so 1 is added to give the 1 to 12 value the picker
                // uses; for example, March is 2 and becomes 3.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined as year-month-day, the same pattern sdf
                        // parses.
                        String riqi = year + "-" + month + "-" + day;

                        Date examDate = null;
                        Date today = null;
                        try {
                            today = sdf.parse(WelcomeActivity.nowdate);
                            examDate = sdf.parse(riqi);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The count of days between WelcomeActivity.nowdate and the picked date
                        // replaces the setting prompt with the countdown, and the date string is
                        // passed to presenter.alter.
                        int days = DateUtil.getGapCount(today, examDate);
                        tv_time.setText(days + "");
                        tv_setting.setVisibility(View.GONE);
                        rl_time.setVisibility(View.VISIBLE);
                        presenter.alter(rootView, 15, riqi);
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * A marquee only scrolls when the TextView is single-line and selected or focused, so all of
     * these are set together; a null view is ignored.
     */
    public static void setTextMarquee(TextView mTextView){
        if (mTextView != null) {
            mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTextView.setSingleLine(true);
            mTextView.setSelected(true);
            mTextView.setFocusable(true);
            mTextView.setFocusableInTouchMode(true);
        }
    }



    /**
     * Joins every notice title into one line separated by ten spaces; an empty list leaves the
     * marquee text empty.
     */
    public void model2(ArrayList<MyNoticeBean> data) {
        List<String> images = new ArrayList<>();
        String marquee = "";
        for (MyNoticeBean bean : data) {
            images.add(bean.title);
            marquee = marquee + bean.title+"          ";
        }
        TextUtil.setText(tvMarqueeView, marquee);
        setTextMarquee(tvMarqueeView);
    }

    /**
     * Each slide adds one entry at the same index to images, idList and have; idList and have
     * are cleared first, so a reload replaces the slides.
     */
    public void model(HomeBean data) {
        List<String> images = new ArrayList<>();
        idList.clear();
        have.clear();
        for (int i = 0; i < data.slide.size(); i++) {
            images.add(TextUtil.getImagePath(data.slide.get(i).imagepath));
            idList.add(data.slide.get(i).slideId);
            have.add(data.slide.get(i).have);
        }
        ToolsUtils.initBannerSetting(cb_banner, images);
        cb_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes idList and have, which model filled at the same index for every
                // slide.
                Map<String, Object> map = new HashMap<>();
                map.put("slideId", idList.get(position));
                String json = StringUtil.toJson(map);
                String mi = null;
                try {
                    mi = AESCrypt.getInstance().encrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mi = StringUtil.replaceBlank(mi);
                Log.e("okhttp", mi);
                // Only slides whose flag is 1 open WebUrlActivity with the encrypted id; for
                // example, with have holding 0 and 1, tapping the first slide does nothing and
                // tapping the second opens the page.
                if(have.get(position)==1){
                    startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "活动详情").putExtra("Id", mi).putExtra("type", 1));
                }
            }
        });
        // The nickname overwrites the signature text only when it is non-empty, so the layout's
        // own text stays otherwise.
        TextUtil.setText(tv_name, data.user.userName);
        if (!StringUtil.isEmpty(data.user.nickName)) {
            TextUtil.setText(tv_qianming, data.user.nickName);
        }
        //tv_time
        if (StringUtil.isEmpty(data.user.time)) {
            // With no stored exam time the setting prompt is shown; otherwise the countdown is
            // computed the same way as in the date picker.
            tv_setting.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.GONE);
        } else {
            tv_setting.setVisibility(View.GONE);
            rl_time.setVisibility(View.VISIBLE);

            Date examDate = null;
            Date today = null;
            try {
                today = sdf.parse(WelcomeActivity.nowdate);
                examDate = sdf.parse(data.user.time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int days = DateUtil.getGapCount(today, examDate);
            tv_time.setText(days + "");
        }
        // The avatar is center-cropped and made circular, with the placeholder shown until loading
        // finishes.
        Glide.with(getContext()).load(TextUtil.getImagePath(data.user.img)).centerCrop().placeholder(R.mipmap.touxiang).transform(new GlideCircle(getContext())).into(iv_head);
    }


    /**
     * Sends the encrypted memberId and stores the returned list in typelist for the chapter
     * screen.
     */
    public void getTypea() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String json = StringUtil.toJson(map);
        String mi = null;
        try {
            mi = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mi = StringUtil.replaceBlank(mi);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", mi);
        Log.e("okhttp", mi);
        // completeDialog is overridden with an empty body, replacing whatever SubscriberRes does
        // there for this request.
        HttpUtils.typea(new SubscriberRes<ArrayList<TypeaBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeaBean> typeaBeans) {
                typelist=typeaBeans;
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * If any one of the three permissions is missing, all three are requested together; otherwise
     * the search screen opens at once.
     */
    private void permissionForM() {
        //判断是否已经赋予权限:摄像头相册
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //请求权限  第一个参数是上下文实例,第二个上参数是一个字符串 数组,里边存放的是要请求的权限,第三个参数为requestCode 唯一
            requestPermissions(
                    new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_FOR_TAKE_PHOTO);
        } else {
            startActivity(SouTiActivity.class);
        }
    }

    //该方法为系统回调,返回权限申请的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only grantResults[0], the camera result, is checked, so the search screen opens
            // whenever the camera is granted.
            case PERMISSIONS_FOR_TAKE_PHOTO:
                //第一个参数为要申请权限的集合,第二个参数为权限允许的结果
                if (grantResults.length > 0 && grantResults[0] ==PackageManager.PERMISSION_GRANTED ) {
                    //用户给了使用相机的权限
                    startActivity(SouTiActivity.class);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after the base class has built the view connects the @BindView fields and
        // @OnClick handlers to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The dialog shows the installed and the new version; "更新" opens the store page and the other
     * button only closes the dialog.
     */
    private void doNewVersionUpdate() {
        String verName = ToolsUtils.getVerName(getContext());

        String str = "当前版本：" + verName + " ,发现新版本：" + this.m_newVerName + " ,是否更新？";
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("软件更新").setMessage(str)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        goToMarket(getContext(), "com.ixvafen.lawtest");
                    }
                }).setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }


    /**
     * Opens the store listing for pkg through a market URI; with no app able to handle it, the
     * ActivityNotFoundException is logged and nothing else happens.
     */
    public static void goToMarket(Context context, String pkg) {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the installed version name with m_newVerName cut to its first three characters,
     * both parsed as doubles; for example, a new version "1.25" becomes "1.2", and an installed
     * "1.1" gives 1.1 < 1.2, so onPostExecute shows the update dialog. A name that is not numeric
     * makes parseDouble throw.
     */
    class checkNewestVersionAsyncTask extends AsyncTask<Void, Void, Boolean> {
        checkNewestVersionAsyncTask() {
        }

        protected Boolean doInBackground(Void... params) {
            String curVerName = ToolsUtils.getVerName(HomeFragment.this.getContext());
            String newVerName = HomeFragment.this.m_newVerName.length() > 3 ? HomeFragment.this.m_newVerName.substring(0, 3) : HomeFragment.this.m_newVerName;
            return Double.parseDouble(curVerName) < Double.parseDouble(newVerName) ? Boolean.valueOf(true) : Boolean.valueOf(false);
        }

        protected void onPostExecute(Boolean result) {
            if (result.booleanValue()) {
                HomeFragment.this.doNewVersionUpdate();
            }
            super.onPostExecute(result);
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * type is the code from message, 1 to 4; the server's status decides between opening the
     * content screen and the pay screen.
     */
    public void my_power(final int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getId());
        map.put("type", type);
        String aa = StringUtil.toJson(map);
        String mi = null;
        try {
            mi = AESCrypt.getInstance().encrypt(aa);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mi = StringUtil.replaceBlank(mi);
        Log.e("okhttp", mi);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args",mi);
        HttpUtils.my_power(new SubscriberRes<MyPowerBean>(rootView) {
            @Override
            public void onSuccess(MyPowerBean myPowerBean) {
                // With status 0, type 1 still opens the chapter screen and every other type goes
                // to NewPayActivity; for example, type 3 opens the pay page.
                if (myPowerBean.status==0){
                    // status: 0 ：未开通   1：已开通
                    if (type==1){
                        // typelist goes through the Serializable putExtra overload, and it is
                        // still empty if the type list has not yet arrived.
                        startActivity(new Intent(getContext(), ZhangJieActivity.class).putExtra("list", typelist));
                    }else {
                        startActivity(NewPayActivity.class);
                    }
                }else if (myPowerBean.status==1){
                    if (type==1){
                        startActivity(new Intent(getContext(), ZhangJieActivity.class).putExtra("list", typelist));
                    }else if (type==2){
                        startActivity(JiKaoActivity.class); //冲刺押题
                    }else if (type==3){
                        startActivity(MoNiActivity.class); //模拟试题
                    }else if (type==4){
                        startActivity(LiNianActivity.class); //历年真题
                    }

                }
            }
        }, params);
    }
 }
