package com.ixvafen.lawtest.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.SouTiAdapter;
import com.ixvafen.lawtest.base.RecycleViewActivity;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.presenter.SoutiPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

import java.util.List;

/**
 * 搜题: takes or picks one photo as soon as the screen opens, uploads it through SoutiPresenter and
 * lists the matching questions. iv_kong is shown when nothing matches. Leaving the picker without a
 * photo closes the screen.
 */
public class SouTiActivity extends RecycleViewActivity<SoutiPresenter, SouTiAdapter, EveryBean> implements ImageLoader {
    ImageView iv_kong;

    @Override
    protected String provideTitle() {
        return "搜题";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_souti;
    }

    @Override
    public SoutiPresenter createPresenter() {
        return new SoutiPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SouTiAdapter provideAdapter() {
        return new SouTiAdapter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // iv_kong is bound before initAllMembersView runs, so the presenter gets the bound view.
        presenter.setIv_kong(iv_kong);
        ImageConfig imageConfig
                = new ImageConfig.Builder(this)
                // 设置单选
                .singleSelect()
                // 开启拍照
                .showCamera()
                .steepToolBarColor(ContextCompat.getColor(this, R.color.theme_color))
                .titleBgColor(ContextCompat.getColor(this, R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                .titleTextColor(ContextCompat.getColor(this, R.color.white))
                .filePath("/ImageSelector/Pictures").build();
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && null != data) {
                // Only the first selected path is searched.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                presenter.setPic(pathList.get(0));
                showDialog();
                presenter.getList(rootView, 1, 10);
            } else {
                finish();
            }
        }
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Same as the other question lists: type 5 opens the tapped question by topicId.
        LianXiActivitys.isover = 0;
        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", "搜题").putExtra("topicId", adapter.mData.get(position).topicId).putExtra("type", 5));
    }

    /**
     * ImageLoader callback that draws the image selector's thumbnails.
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
