/*
 * Shows past practice papers in a two-column grid, with the rows supplied through the
 * swipe-refresh base class and TestPresenter. Tapping a paper opens LianXiActivitys. The item's
 * type decides which id extra is sent and which type value goes with it. The static
 * LianXiActivitys.isover flag is reset to 0 before each launch.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.TestAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.TestBean;
import com.ixvafen.lawtest.presenter.TestPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class TestActivity extends SwipeRefreshActivity<TestPresenter, TestAdapter,TestBean> {

 @BindView(R.id.iv_kong)
 ImageView iv_kong;

 @Override
 protected RecyclerView.LayoutManager provideLayoutManager() {
  return new GridLayoutManager(getContext(),2);
 }

 @Override
 protected TestAdapter provideAdapter() {
  return new TestAdapter(getContext());
 }

 @Override
 protected String provideTitle() {
  // Besides giving the title, this hands the bound iv_kong view to the presenter.
  presenter.setIv_kong(iv_kong);
  return "历史练习";
 }

 @Override
 public TestPresenter createPresenter() {
  return new TestPresenter();
 }

 @Override
 protected void initAllMembersView() {
  super.initAllMembersView();
  ActivityUtil.addActivity(this);
 }


 /**
  * Type 1 sends papersId under "papersId" with type 2, and type 2 sends paperesId under
  * "paperesId" with type 1. Any other type starts nothing. Both branches pass the item name as
  * "title" and the "history" marker.
  */
 @Override
 public void onItemClick(View v, int position) {
  if (adapter.mData.get(position).type == 1) {
   LianXiActivitys.isover=0;
   startActivity(
           new Intent(this, LianXiActivitys.class)
                   .putExtra("title", adapter.mData.get(position).name)
                   .putExtra("papersId", adapter.mData.get(position).papersId)
                   .putExtra("history","history")
                   .putExtra("type",2));
  } else if (adapter.mData.get(position).type == 2) {
   LianXiActivitys.isover=0;
   startActivity(
           new Intent(getContext(), LianXiActivitys.class)
                   .putExtra("title", adapter.mData.get(position).name)
                   .putExtra("paperesId", adapter.mData.get(position).paperesId)
                   .putExtra("history","history")
                   .putExtra("type",1));
  }
 }

 @Override
 protected String provideButton() {
  return null;
 }

 @Override
 protected int provideContentViewId() {
  return R.layout.ui_activity_list;
 }
}
