/*
 * Builds and submits a user-contributed quiz question: question text or image, three to seven
 * options each with text or image, an answer, and an explanation. The single click handler
 * `message` drives the form. Option-count buttons set `num` and show rows. The type picker
 * switches between single-answer mode, where `anoption` holds one letter, and multi-answer mode,
 * where the flags a to g are joined on submit. Image taps record a target slot in `image` and open
 * the picker through the presenter; onActivityResult later reads that slot to decide which path
 * field receives the picked file, so `image` must be set before the picker opens. Submit validates
 * in a fixed order, hands everything to presenter.addtopic, and the presenter calls success() to
 * close the screen.
 */
package com.ixvafen.lawtest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.presenter.ChuanTiPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;
import com.ixvafen.lawtest.widget.PrivacyXpopup;

import java.util.List;

import wheel.LeiXingPicker;
import wheel.OptionPicker;

/**
 * Serves as the presenter's StateView so success() can end the screen, and as the selector's
 * ImageLoader so thumbnails render through Glide. The fields below are shared between the click
 * handler and onActivityResult.
 */
public class ChuanTiActivity extends ToolBarActivity<ChuanTiPresenter> implements StateView, ImageLoader {
    @Override
    public ChuanTiPresenter createPresenter() {
        return new ChuanTiPresenter();
    }
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Target slot for the next picked image: 0 is the question image, 1 to 7 are options A to G,
     * and 8 is the explanation image. It is set just before the picker opens and read in
     * onActivityResult, so a new slot value must be added in both places.
     */
    public int image=0;
    /**
     * Question kind: 0 means single answer and 1 means multiple answers. It is set from the type
     * picker, where only the exact multi-answer label maps to 1.
     */
    public int type=0;
    /**
     * Number of option rows in use, from 3 to 7. It starts at 4, so option D is required until
     * another count is chosen; it only decides which options the submit check requires.
     */
    public int num=4;
    /**
     * Per-option checked flags, used only in multi-answer mode. They are joined into anoption on
     * submit and cleared whenever the type changes.
     */
    public boolean a,b,c,d,e,f,g;
    /**
     * Local paths of picked images for the question, options A to G and the explanation. Each
     * stays null until picked; img and animg are blanked by their delete icons.
     */
    public String img,imgA,imgB,imgC,imgD,imgE,imgF,imgG,animg;
    /**
     * Answer sent to the presenter. In single-answer mode it is one letter set directly by a tick
     * tap; in multi-answer mode it is rebuilt on submit as letters joined by commas, for example
     * A,C.
     */
    public String anoption="";
    /**
     * Scratch buffer recreated on each submit to join the multi-answer letters.
     */
    public StringBuilder str;
    @BindView(R.id.et_a)
    EditText et_a;
    @BindView(R.id.et_b)
    EditText et_b;
    @BindView(R.id.et_c)
    EditText et_c;
    @BindView(R.id.et_d)
    EditText et_d;
    @BindView(R.id.et_e)
    EditText et_e;
    @BindView(R.id.et_f)
    EditText et_f;
    @BindView(R.id.et_g)
    EditText et_g;
    @BindView(R.id.et_jiexi)
    EditText et_jiexi;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_six)
    TextView tv_six;
    @BindView(R.id.tv_seven)
    TextView tv_seven;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.ll_a)
    LinearLayout ll_a;
    @BindView(R.id.ll_b)
    LinearLayout ll_b;
    @BindView(R.id.ll_c)
    LinearLayout ll_c;
    @BindView(R.id.ll_d)
    LinearLayout ll_d;
    @BindView(R.id.ll_e)
    LinearLayout ll_e;
    @BindView(R.id.ll_f)
    LinearLayout ll_f;
    @BindView(R.id.ll_g)
    LinearLayout ll_g;
    @BindView(R.id.iv_select_a)
    ImageView iv_select_a;
    @BindView(R.id.iv_select_b)
    ImageView iv_select_b;
    @BindView(R.id.iv_select_c)
    ImageView iv_select_c;
    @BindView(R.id.iv_select_d)
    ImageView iv_select_d;
    @BindView(R.id.iv_select_e)
    ImageView iv_select_e;
    @BindView(R.id.iv_select_f)
    ImageView iv_select_f;
    @BindView(R.id.iv_select_g)
    ImageView iv_select_g;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_a)
    ImageView iv_a;
    @BindView(R.id.iv_b)
    ImageView iv_b;
    @BindView(R.id.iv_c)
    ImageView iv_c;
    @BindView(R.id.iv_d)
    ImageView iv_d;
    @BindView(R.id.iv_e)
    ImageView iv_e;
    @BindView(R.id.iv_f)
    ImageView iv_f;
    @BindView(R.id.iv_g)
    ImageView iv_g;
    @BindView(R.id.video_del)
    ImageView video_del;
    @BindView(R.id.jiexi_del)
    ImageView jiexi_del;
    @BindView(R.id.iv_jiexi)
    ImageView iv_jiexi;


    @Override
    protected String provideTitle() {
        return "丰富题库";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chuanti;
    }
    @Override
    protected void initAllMembersView() {
        // Runs the base setup first, then registers this activity with ActivityUtil and builds the
        // permission sets used by the image buttons.
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Android 13 replaced broad storage reads with the per-media READ_MEDIA_IMAGES permission,
        // so the gallery request differs by version. mTukuPermissions must be set here before any
        // click reaches iv_img or openAlbum.
        if (AndroidVersion.isAndroid13()) { //图库对应的权限
            mTukuPermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            mTukuPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // Camera permission set, kept alongside the gallery set.
        mPaizhaoPermissions = new String[]{
                Manifest.permission.CAMERA,
        };
    }
    String[] mPaizhaoPermissions;
    /**
     * One click handler for every control on the form. Each case updates the shared fields above
     * so that the tv_sure case can validate and submit them together.
     */
    @OnClick({R.id.tv_three,R.id.tv_four,R.id.tv_five,R.id.tv_six,R.id.tv_seven,
            R.id.iv_a,R.id.iv_b,R.id.iv_c,R.id.iv_d,R.id.iv_e,R.id.iv_f,R.id.iv_g,R.id.iv_jiexi,
            R.id.iv_select_a,R.id.iv_select_b,R.id.iv_select_c,R.id.iv_select_d,R.id.iv_select_e,R.id.iv_select_f,R.id.iv_select_g,
            R.id.iv_more,R.id.iv_img,R.id.tv_sure,R.id.video_del,R.id.jiexi_del})
    protected void message(View view) {
        switch (view.getId()){
            // Removing the question image puts the upload placeholder back in the preview and
            // blanks img, the path that submit checks and sends. The delete icon itself stays
            // visible.
            case R.id.video_del:
                iv_img.setImageResource(R.mipmap.shangchuan);
                img="";
                break;
            // Same as above for the explanation image: it restores the placeholder and blanks
            // animg.
            case R.id.jiexi_del:
                iv_jiexi.setImageResource(R.mipmap.shangchuan);
                animg="";
                break;
            // Each option-count button 3 to 7 highlights only itself, records num, and shows rows
            // A through its own letter while hiding the rest; for example, tv_five shows A to E
            // and hides F and G. Hiding a row does not clear its text, image or tick.
            case R.id.tv_three:
                num=3;
                tv_three.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_three.setTextColor(getResources().getColor(R.color.white));
                tv_four.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_four.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_five.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_five.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_six.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_six.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_seven.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_seven.setTextColor(getResources().getColor(R.color.theme_blacker));
                ll_a.setVisibility(View.VISIBLE);
                ll_b.setVisibility(View.VISIBLE);
                ll_c.setVisibility(View.VISIBLE);
                ll_d.setVisibility(View.GONE);
                ll_e.setVisibility(View.GONE);
                ll_f.setVisibility(View.GONE);
                ll_g.setVisibility(View.GONE);
                break;
            case R.id.tv_four:
                num=4;
                tv_three.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_three.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_four.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_four.setTextColor(getResources().getColor(R.color.white));
                tv_five.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_five.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_six.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_six.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_seven.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_seven.setTextColor(getResources().getColor(R.color.theme_blacker));
                ll_a.setVisibility(View.VISIBLE);
                ll_b.setVisibility(View.VISIBLE);
                ll_c.setVisibility(View.VISIBLE);
                ll_d.setVisibility(View.VISIBLE);
                ll_e.setVisibility(View.GONE);
                ll_f.setVisibility(View.GONE);
                ll_g.setVisibility(View.GONE);
                break;
            case R.id.tv_five:
                num=5;
                tv_three.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_three.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_four.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_four.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_five.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_five.setTextColor(getResources().getColor(R.color.white));
                tv_six.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_six.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_seven.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_seven.setTextColor(getResources().getColor(R.color.theme_blacker));
                ll_a.setVisibility(View.VISIBLE);
                ll_b.setVisibility(View.VISIBLE);
                ll_c.setVisibility(View.VISIBLE);
                ll_d.setVisibility(View.VISIBLE);
                ll_e.setVisibility(View.VISIBLE);
                ll_f.setVisibility(View.GONE);
                ll_g.setVisibility(View.GONE);
                break;
            case R.id.tv_six:
                num=6;
                tv_three.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_three.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_four.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_four.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_five.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_five.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_six.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_six.setTextColor(getResources().getColor(R.color.white));
                tv_seven.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_seven.setTextColor(getResources().getColor(R.color.theme_blacker));
                ll_a.setVisibility(View.VISIBLE);
                ll_b.setVisibility(View.VISIBLE);
                ll_c.setVisibility(View.VISIBLE);
                ll_d.setVisibility(View.VISIBLE);
                ll_e.setVisibility(View.VISIBLE);
                ll_f.setVisibility(View.VISIBLE);
                ll_g.setVisibility(View.GONE);
                break;
            case R.id.tv_seven:
                num=7;
                tv_three.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_three.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_four.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_four.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_five.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_five.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_six.setBackgroundResource(R.drawable.radius_solid_text_bg_white5);
                tv_six.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_seven.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_seven.setTextColor(getResources().getColor(R.color.white));
                ll_a.setVisibility(View.VISIBLE);
                ll_b.setVisibility(View.VISIBLE);
                ll_c.setVisibility(View.VISIBLE);
                ll_d.setVisibility(View.VISIBLE);
                ll_e.setVisibility(View.VISIBLE);
                ll_f.setVisibility(View.VISIBLE);
                ll_g.setVisibility(View.VISIBLE);
                break;
            // Option and explanation image taps record the target slot in image, then call
            // presenter.config with this activity as both host and ImageLoader. These taps go
            // straight to config without the permission prompt used by iv_img.
            case R.id.iv_a:
                image=1;
                presenter.config(this,this);
                break;
            case R.id.iv_b:
                image=2;
                presenter.config(this,this);
                break;
            case R.id.iv_c:
                image=3;
                presenter.config(this,this);
                break;
            case R.id.iv_d:
                image=4;
                presenter.config(this,this);
                break;
            case R.id.iv_e:
                image=5;
                presenter.config(this,this);
                break;
            case R.id.iv_f:
                image=6;
                presenter.config(this,this);
                break;
            case R.id.iv_g:
                image=7;
                presenter.config(this,this);
                break;
            case R.id.iv_jiexi:
                image=8;
                presenter.config(this,this);
                break;
            // In single-answer mode a tap makes this letter the answer and redraws all seven ticks
            // so only it is checked. In multi-answer mode it only flips this letter's flag and
            // icon, and anoption is built later on submit. The same pattern repeats for B to G.
            case R.id.iv_select_a:
                if(type==0){
                    anoption="A";
                    iv_select_a.setImageResource(R.mipmap.l_checked);
                    iv_select_b.setImageResource(R.mipmap.h_wei);
                    iv_select_c.setImageResource(R.mipmap.h_wei);
                    iv_select_d.setImageResource(R.mipmap.h_wei);
                    iv_select_e.setImageResource(R.mipmap.h_wei);
                    iv_select_f.setImageResource(R.mipmap.h_wei);
                    iv_select_g.setImageResource(R.mipmap.h_wei);
                }else{
                    a=!a;
                    if(a==true){
                        iv_select_a.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_a.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            case R.id.iv_select_b:
                if(type==0){
                    anoption="B";
                    iv_select_a.setImageResource(R.mipmap.h_wei);
                    iv_select_b.setImageResource(R.mipmap.l_checked);
                    iv_select_c.setImageResource(R.mipmap.h_wei);
                    iv_select_d.setImageResource(R.mipmap.h_wei);
                    iv_select_e.setImageResource(R.mipmap.h_wei);
                    iv_select_f.setImageResource(R.mipmap.h_wei);
                    iv_select_g.setImageResource(R.mipmap.h_wei);
                }else{
                    b=!b;
                    if(b==true){
                        iv_select_b.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_b.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            case R.id.iv_select_c:
                if(type==0){
                    anoption="C";
                    iv_select_a.setImageResource(R.mipmap.h_wei);
                    iv_select_b.setImageResource(R.mipmap.h_wei);
                    iv_select_c.setImageResource(R.mipmap.l_checked);
                    iv_select_d.setImageResource(R.mipmap.h_wei);
                    iv_select_e.setImageResource(R.mipmap.h_wei);
                    iv_select_f.setImageResource(R.mipmap.h_wei);
                    iv_select_g.setImageResource(R.mipmap.h_wei);
                }else{
                    c=!c;
                    if(c==true){
                        iv_select_c.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_c.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            case R.id.iv_select_d:
                if(type==0){
                    anoption="D";
                    iv_select_a.setImageResource(R.mipmap.h_wei);
                    iv_select_b.setImageResource(R.mipmap.h_wei);
                    iv_select_c.setImageResource(R.mipmap.h_wei);
                    iv_select_d.setImageResource(R.mipmap.l_checked);
                    iv_select_e.setImageResource(R.mipmap.h_wei);
                    iv_select_f.setImageResource(R.mipmap.h_wei);
                    iv_select_g.setImageResource(R.mipmap.h_wei);
                }else{
                    d=!d;
                    if(d==true){
                        iv_select_d.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_d.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            case R.id.iv_select_e:
                if(type==0){
                    anoption="E";
                    iv_select_a.setImageResource(R.mipmap.h_wei);
                    iv_select_b.setImageResource(R.mipmap.h_wei);
                    iv_select_c.setImageResource(R.mipmap.h_wei);
                    iv_select_d.setImageResource(R.mipmap.h_wei);
                    iv_select_e.setImageResource(R.mipmap.l_checked);
                    iv_select_f.setImageResource(R.mipmap.h_wei);
                    iv_select_g.setImageResource(R.mipmap.h_wei);
                }else{
                    e=!e;
                    if(e==true){
                        iv_select_e.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_e.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            case R.id.iv_select_f:
                if(type==0){
                    anoption="F";
                    iv_select_a.setImageResource(R.mipmap.h_wei);
                    iv_select_b.setImageResource(R.mipmap.h_wei);
                    iv_select_c.setImageResource(R.mipmap.h_wei);
                    iv_select_d.setImageResource(R.mipmap.h_wei);
                    iv_select_e.setImageResource(R.mipmap.h_wei);
                    iv_select_f.setImageResource(R.mipmap.l_checked);
                    iv_select_g.setImageResource(R.mipmap.h_wei);
                }else{
                    f=!f;
                    if(f==true){
                        iv_select_f.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_f.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            case R.id.iv_select_g:
                if(type==0){
                    anoption="G";
                    iv_select_a.setImageResource(R.mipmap.h_wei);
                    iv_select_b.setImageResource(R.mipmap.h_wei);
                    iv_select_c.setImageResource(R.mipmap.h_wei);
                    iv_select_d.setImageResource(R.mipmap.h_wei);
                    iv_select_e.setImageResource(R.mipmap.h_wei);
                    iv_select_f.setImageResource(R.mipmap.h_wei);
                    iv_select_g.setImageResource(R.mipmap.l_checked);
                }else{
                    g=!g;
                    if(g==true){
                        iv_select_g.setImageResource(R.mipmap.l_checked);
                    }else{
                        iv_select_g.setImageResource(R.mipmap.h_wei);
                    }
                }
                break;
            // Type picker: choosing an option shows its label, sets type, and wipes every answer
            // selection in both modes. This keeps a letter picked under one mode from carrying
            // into the other.
            case R.id.iv_more:
                LeiXingPicker fullPicker = new LeiXingPicker(this);
                fullPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_type.setText(option);
                        // Only the exact label 多选题 yields 1; any other picked label falls back to
                        // single answer.
                        type = "多选题".equals(option) ? 1 : 0;
                        anoption="";
                        a=false;
                        b=false;
                        c=false;
                        d=false;
                        e=false;
                        f=false;
                        g=false;
                        iv_select_a.setImageResource(R.mipmap.h_wei);
                        iv_select_b.setImageResource(R.mipmap.h_wei);
                        iv_select_c.setImageResource(R.mipmap.h_wei);
                        iv_select_d.setImageResource(R.mipmap.h_wei);
                        iv_select_e.setImageResource(R.mipmap.h_wei);
                        iv_select_f.setImageResource(R.mipmap.h_wei);
                        iv_select_g.setImageResource(R.mipmap.h_wei);
                    }
                });
                fullPicker.show();
                break;
            // Question image: image is reset to 0 first so that the returned path lands in img.
            case R.id.iv_img:
                image=0;
                // If gallery access is already granted the album opens at once. Otherwise a popup
                // that back presses and outside taps cannot dismiss explains the need, and its
                // next button requests the permissions through PermissionX.
                if(PermissionUtils.isGranted(mTukuPermissions)){
                    openAlbum();
                }else {
                    new XPopup.Builder(ChuanTiActivity.this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                    new PrivacyXpopup(ChuanTiActivity.this, "为了丰富题库选择图库，法考宝典需要获取您的存储权限权限。请您点击下一步并授权我们获取权限。",
                                            "下一步", () ->
                                            PermissionX.with(ChuanTiActivity.this)
                                                    .unchecked()
                                                    .permission(mTukuPermissions)
                                                    .interceptor(new IPermissionInterceptor() {
                                                        @Override
                                                        public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedList, boolean beforeRequest, OnPermissionCallback callback) {
                                                        }
                                                    })
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                                            // Continues only when every requested permission was
                                                            // granted; a partial grant leaves the screen as it
                                                            // was.
                                                            if (!allGranted) { //权限未通过
                                                                return;
                                                            }
                                                            //继续后续操作
                                                            openAlbum();
                                                        }
                                                    })))
                            .show();
                }

                break;
            case R.id.tv_sure:
                // img_all is 0 when all nine image paths are empty and 1 when at least one is set;
                // for example, picking only imgB gives 1. It is sent to the presenter with the
                // form.
                int img_all = StringUtil.isEmpty(img) && StringUtil.isEmpty(imgA) && StringUtil.isEmpty(imgB)
                        && StringUtil.isEmpty(imgC)
                        && StringUtil.isEmpty(imgD)
                        && StringUtil.isEmpty(imgE)
                        && StringUtil.isEmpty(imgF)
                        && StringUtil.isEmpty(imgG)
                        && StringUtil.isEmpty(animg) ?0:1;
                str = new StringBuilder();
                // Multi-answer mode rebuilds anoption from the flags in A to G order. With a and c
                // set, str becomes ",A,C", and substring(1) drops the leading comma to leave
                // "A,C"; with no flags set, anoption becomes "".
                if(type!=0){
                    if (a == true) {
                        str.append(",").append("A");
                    }
                    if (b == true) {
                        str.append(",").append("B");
                    }
                    if (c == true) {
                        str.append(",").append("C");
                    }
                    if (d == true) {
                        str.append(",").append("D");
                    }
                    if (e == true) {
                        str.append(",").append("E");
                    }
                    if (f == true) {
                        str.append(",").append("F");
                    }
                    if (g == true) {
                        str.append(",").append("G");
                    }
                    anoption = str.length() > 0 ? str.substring(1) : "";
                }


                // The raw field texts are read here, whether or not their rows are currently
                // visible.
                String content=et_content.getText().toString();
                String optionA=et_a.getText().toString();
                String optionB=et_b.getText().toString();
                String optionC=et_c.getText().toString();
                String optionD=et_d.getText().toString();
                String optionE=et_e.getText().toString();
                String optionF=et_f.getText().toString();
                String optionG=et_g.getText().toString();
                String jiexi=et_jiexi.getText().toString();
                // Checks run in this order, and only the first failure is shown as a toast:
                // question, options A to C always, D to G only once num reaches their position,
                // explanation, then answer. Any text field may be left empty if its slot has an
                // image.
                if(StringUtil.isEmpty(content)&&StringUtil.isEmpty(img)){
                    ToolsUtils.toast(getContext(),"题目不能为空");
                }else if(StringUtil.isEmpty(optionA)&&StringUtil.isEmpty(imgA)){
                    ToolsUtils.toast(getContext(),"选项A不能为空");
                }else if(StringUtil.isEmpty(optionB)&&StringUtil.isEmpty(imgB)){
                    ToolsUtils.toast(getContext(),"选项B不能为空");
                }else if(StringUtil.isEmpty(optionC)&&StringUtil.isEmpty(imgC)){
                    ToolsUtils.toast(getContext(),"选项C不能为空");
                }else if(num>=4&&(StringUtil.isEmpty(optionD)&&StringUtil.isEmpty(imgD))){
                    ToolsUtils.toast(getContext(),"选项D不能为空");
                }else if(num>=5&&(StringUtil.isEmpty(optionE)&&StringUtil.isEmpty(imgE))){
                    ToolsUtils.toast(getContext(),"选项E不能为空");
                }else if(num>=6&&(StringUtil.isEmpty(optionF)&&StringUtil.isEmpty(imgF))){
                    ToolsUtils.toast(getContext(),"选项F不能为空");
                }else if(num==7&&(StringUtil.isEmpty(optionG)&&StringUtil.isEmpty(imgG))){
                    ToolsUtils.toast(getContext(),"选项G不能为空");
                }else if(StringUtil.isEmpty(jiexi)&&StringUtil.isEmpty(animg)){
                    ToolsUtils.toast(getContext(),"解析不能为空");
                }else if(StringUtil.isEmpty(anoption)){
                    ToolsUtils.toast(getContext(),"答案不能为空");
                }else if(type==1&&anoption.length()<3){
                    ToolsUtils.toast(getContext(),"多选题需选择两个或两个以上答案");
                }else{
                    // All seven option texts and images are sent whatever num is, so content left
                    // in rows hidden by a smaller count still travels with the request. The
                    // presenter reports back through success().
                    presenter.addtopic(rootView,content,img,type,optionA,imgA,optionB,imgB,optionC,imgC,optionD,imgD,optionE,imgE,optionF,imgF,optionG,imgG,anoption,jiexi,animg,img_all);
                }
                break;
        }
    }
    //图库对应的权限
    String[] mTukuPermissions;
    /**
     * Asks for the gallery permissions again through PermissionCompat with retry on. Only on grant
     * does it have the presenter open the picker for whatever slot image currently holds.
     */
    public void openAlbum() {
        PermissionCompat.create(ChuanTiActivity.this)
                .permissions(mTukuPermissions)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        presenter.config(ChuanTiActivity.this, ChuanTiActivity.this);
                    }
                    @Override
                    public void onDenied(String permission, boolean isFinally) {
                    }
                }).build().request();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the image selector's request code with an OK result and non-null data. The
        // first path is stored in the field chosen by image and previewed with Glide,
        // center-cropped over the upload placeholder.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK &&
                null != data) {
            // Only element 0 of select_result is used, so a multi-image pick keeps just the first
            // path.
            List<String> pathList = data.getStringArrayListExtra("select_result");
            switch (image){
                case 1:imgA=pathList.get(0);
                    Glide.with(this).load(imgA).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_a);
                    break;
                case 2:imgB=pathList.get(0);
                    Glide.with(this).load(imgB).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_b);
                    break;
                case 3:imgC=pathList.get(0);
                    Glide.with(this).load(imgC).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_c);
                    break;
                case 4:imgD=pathList.get(0);
                    Glide.with(this).load(imgD).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_d);
                    break;
                case 5:imgE=pathList.get(0);
                    Glide.with(this).load(imgE).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_e);
                    break;
                case 6:imgF=pathList.get(0);
                    Glide.with(this).load(imgF).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_f);
                    break;
                case 7:imgG=pathList.get(0);
                    Glide.with(this).load(imgG).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_g);
                    break;
                // Only the explanation and question slots have delete icons, and each is shown
                // once its image is in place.
                case 8:jiexi_del.setVisibility(View.VISIBLE);
                    animg=pathList.get(0);
                    Glide.with(this).load(animg).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_jiexi);
                    break;
                case 0:video_del.setVisibility(View.VISIBLE);
                    img=pathList.get(0);
                    Glide.with(this).load(img).centerCrop().placeholder(R.mipmap.shangchuan).into(iv_img);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void verification() {

    }

    /**
     * Called by the presenter after addtopic succeeds: it shows a success toast and closes the
     * screen.
     */
    @Override
    public void success() {
        ToolsUtils.toast(getContext(), "上传成功");
        finishActivity();
    }
    /**
     * ImageLoader callback for the image selector's own grid. It loads each path center-cropped
     * over the selector's placeholder, with DiskCacheStrategy.ALL keeping both the source and the
     * resized image on disk.
     */
    @Override
    public void displayImage(final Context context, String path, final ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

}
