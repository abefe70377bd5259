/*
 * Shows and edits the user's profile. initAllMembersView asks SelfInfoPresenter to load it, and
 * model() is the EntityView callback that fills the text fields, the six-step level bar, the sex
 * icons and the circular avatar from a UserBean. Taps arrive in message(), which opens the
 * presenter's text dialog for a field, shows a wheel picker, switches the sex icons, or opens the
 * gallery after a storage permission check. Each change made on this screen goes out through
 * presenter.alter with a numeric type: 1 avatar, 5 sex, 7 education, 8 type. initAllMembersView
 * builds the permission arrays and the gallery style, so it must run before openAlbum or the
 * avatar branch of message.
 */
package com.ixvafen.lawtest.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lxj.xpopup.XPopup;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.zndroid.permission.AndroidVersion;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.presenter.SelfInfoPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.GlideCircle;
import com.ixvafen.lawtest.utils.GlideEngine;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;
import com.ixvafen.lawtest.widget.PrivacyXpopup;

import java.util.ArrayList;
import java.util.List;

import wheel.TypePicker;
import wheel.XueLiPicker;

/**
 * Implements EntityView<UserBean> so the presenter can hand over the loaded profile, and
 * ImageLoader so an image selector can draw its thumbnails through displayImage.
 */
public class SelfActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<UserBean>, ImageLoader {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.pb_jindu)
    ProgressBar pb_jindu;
    @BindView(R.id.iv_nan)
    ImageView iv_nan;
    @BindView(R.id.iv_nv)
    ImageView iv_nv;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Gallery theme, built once in initAllMembersView and passed to every openAlbum call; it is
     * null until then.
     */
    PictureSelectorStyle pictureSelectorStyle;
    /**
     * Local path of the most recently picked avatar, set by openAlbum's result or by
     * onActivityResult and sent as the type-1 change value; it stays empty until a pick.
     */
    public String touxiang="";
    /**
     * Storage permissions the avatar flow checks and requests. The array is static and is
     * reassigned on each initAllMembersView according to the Android version.
     */
    public static String[] mTukuPermissions;
    public static String[] mPaizhaoPermissions;
    /**
     * Holds "男" or "女" after a sex icon is tapped and is sent as change type 5; model() updates
     * the icons but does not set this field.
     */
    public  String sex="";



    @Override
    protected String provideTitle() {
        return "个人信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_self;
    }

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * presenter.selfInfo gets rootView to load the profile, which model() then displays. The
     * permissions and picker style are prepared here, after that request has been started.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        presenter.selfInfo(rootView);

        // From Android 13, image access is requested with READ_MEDIA_IMAGES; older versions use
        // the read and write external storage pair.
        if (AndroidVersion.isAndroid13()) {
            mTukuPermissions = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES};
        }else {
            mTukuPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        mPaizhaoPermissions = new String[]{Manifest.permission.CAMERA};

        // Gives the picker's title bar and bottom bar the theme colour and makes the preview and
        // select texts white in both their normal and selected states.
        pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(getResources().getColor(R.color.theme_color));
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(getResources().getColor(R.color.theme_color));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(getResources().getColor(R.color.white));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(getResources().getColor(R.color.white));
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectTextColor(getResources().getColor(R.color.white));
        selectMainStyle.setSelectNormalTextColor(getResources().getColor(R.color.white));
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);


    }
    /**
     * Opens the gallery for images only, with no camera tile and a single pick. The picked image is
     * shown in the circular avatar and uploaded as change type 1.
     */
    public void openAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(pictureSelectorStyle)

                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each returned item is shown and then uploaded; with SINGLE mode a pick
                        // yields one item, so this runs once.
                        for (LocalMedia media : result) {
                            String imagePath = media.getPath();
                            // Content URIs are resolved to a file path through TextUtil before
                            // being stored, shown and uploaded; plain file paths pass through
                            // unchanged.
                            if (imagePath.startsWith("content")) {
                                imagePath = TextUtil.getRealPathFromUri(getContext(), Uri.parse(imagePath));
                            }

                            touxiang = imagePath;
                            ToolsUtils.print("头像", touxiang);
                            Glide.with(getContext())
                                    .load(imagePath)
                                    .centerCrop()
                                    .placeholder(R.mipmap.touxiang)
                                    .transform(new GlideCircle(getContext()))
                                    .into(iv_head);
                            // Type 1 marks the value as the avatar path.
                            presenter.alter(rootView,1,touxiang);


                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Every bound tap comes here through the generated binding and is dispatched by view id.
     */
    @OnClick({R.id.iv_head, R.id.ll_name, R.id.ll_tel, R.id.ll_idcard, R.id.ll_school, R.id.ll_education,R.id.iv_nan,R.id.iv_nv,R.id.ll_type})
    @SuppressLint("NonConstantResourceId")
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // When storage access is already granted, the gallery opens at once. Otherwise a
                // popup that can't be dismissed explains the request, and only its next button
                // starts the permission request.
                if (PermissionUtils.isGranted(mTukuPermissions)) {
                    openAlbum();
                } else {
                    new XPopup.Builder(SelfActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new PrivacyXpopup(this, "为了设置用户头像，法考宝典需要获取您的存储权限权限。请您点击下一步并授权我们获取权限。", "下一步", new PrivacyXpopup.NextListener() {
                        @Override
                        public void next() {
                            PermissionX.with(SelfActivity.this)
                                    .unchecked()
                                    .permission(mTukuPermissions)
                                    .interceptor(new IPermissionInterceptor() {
                                        @Override
                                        public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> allDeniedPermissions, @NonNull List<String> deniedForeverPermissions, boolean oneForeverDenied, @NonNull OnPermissionCallback callback) {

                                        }

                                    })
                                    .request(new OnPermissionCallback() {
                                        // The gallery opens only when allGranted is true. For
                                        // example, below Android 13, granting read but not write
                                        // storage stops here, and nothing else in this code
                                        // responds to the denial.
                                        @Override
                                        public void onGranted(@NonNull List<String> allGrantedPermissions, boolean allGranted) {
                                            if (!allGranted) {
                                                return;
                                            }
                                            openAlbum();
                                        }
                                    });
                        }
                    })).show();
                }

                break;
            // Indexes 0 to 3 pass name, phone, ID card and school to the presenter's dialog,
            // together with the TextView that shows that field.
            case R.id.ll_name:
                presenter.dialog(tv_name,0);
                break;
            case R.id.ll_tel:
                presenter.dialog(tv_tel,1);
                break;
            case R.id.ll_idcard:
                presenter.dialog(tv_idcard,2);
                break;
            case R.id.ll_school:
                presenter.dialog(tv_school,3);
                break;
            case R.id.ll_education:
                // The picked education item is shown at once and sent as change type 7.
                XueLiPicker xueLiPicker = new XueLiPicker(SelfActivity.this);
                xueLiPicker.setOnOptionPickListener(item -> {
                    tv_education.setText(item);
                    presenter.alter(rootView,7,item);
                });
                xueLiPicker.show();
                break;
            // Tapping a sex icon highlights it, dims the other one and sends type 5 straight away,
            // even when the tapped icon was already selected.
            case R.id.iv_nan:

                iv_nan.setImageResource(R.mipmap.l_xingbie);
                iv_nv.setImageResource(R.mipmap.h_wei);
                sex ="男";
                presenter.alter(rootView,5,sex);
                break;
            case R.id.iv_nv:

                iv_nan.setImageResource(R.mipmap.h_wei);
                iv_nv.setImageResource(R.mipmap.l_xingbie);
                sex ="女";
                presenter.alter(rootView,5,sex);
                break;
            case R.id.ll_type:
                // The picked type item is shown at once and sent as change type 8.
                TypePicker typePicker = new TypePicker(SelfActivity.this);
                typePicker.setOnOptionPickListener(item -> {
                    tv_type.setText(item);
                    presenter.alter(rootView,8,item);
                });
                typePicker.show();
                break;

        }
    }


    @Override
    public void model(UserBean model) {
        int level = Integer.parseInt(model.level);

        TextUtil.setText(tv_name, model.userName);
        TextUtil.setText(tv_tel, model.tels);
        TextUtil.setText(tv_idcard, model.idcard);
        TextUtil.setText(tv_school, model.school);
        TextUtil.setText(tv_education, model.education);
        TextUtil.setText(tv_type, model.edutype);
        pb_jindu.setMax(6);
        pb_jindu.setProgress(level);

        // Any sex other than exactly "男", including null or empty, shows the second icon as
        // selected.
        if ("男".equals(model.sex)) {
            iv_nan.setImageResource(R.mipmap.l_xingbie);
            iv_nv.setImageResource(R.mipmap.h_wei);
        }else {
            iv_nan.setImageResource(R.mipmap.h_wei);
            iv_nv.setImageResource(R.mipmap.l_xingbie);

        }
        // A level outside 1 to 6 leaves tv_dengji with whatever text it already had.
        if (level == 1) {
            TextUtil.setText(tv_dengji, "学渣LV1");
        } else if (level == 2) {
            TextUtil.setText(tv_dengji, "学民LV2");
        } else if (level == 3) {
            TextUtil.setText(tv_dengji, "学霸LV3");
        }else if (level == 4){
            TextUtil.setText(tv_dengji, "学圣LV4");
        }else if (level == 5){
            TextUtil.setText(tv_dengji, "学仙LV5");
        }else if (level == 6){
            TextUtil.setText(tv_dengji, "学神LV6");
        }
        // TextUtil.getImagePath turns the stored img value into a loadable path; the placeholder
        // shows while it loads.
        String img = TextUtil.getImagePath(model.img);
        Glide.with(getContext())
                .load(img)
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .transform(new GlideCircle(getContext()))
                .into(iv_head);
    }

    /**
     * Handles a result that returns with ImageSelector's request code. Unlike openAlbum, it
     * uploads the path before loading the picture into the avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image selector returns the chosen paths in "select_result"; only the first is used.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            touxiang = paths.get(0);

            presenter.alter(rootView, 1, touxiang);
            Glide.with(this)
                    .load(paths.get(0))
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .transform(new GlideCircle(getContext()))
                    .into(iv_head);

        }
    }
    /**
     * Thumbnail callback for the image selector. DiskCacheStrategy.ALL keeps both the source and
     * the resized image on disk, so scrolling back over the grid can reuse them.
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {

            Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
