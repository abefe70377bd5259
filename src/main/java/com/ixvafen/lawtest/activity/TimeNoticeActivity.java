/*
 * Lists time reminders in a vertical list. The data is requested from TimeNoticePresenter once the
 * views are set up. The adapter is given the same presenter, so rows can reach it.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.TimeNoticeAdapter;
import com.ixvafen.lawtest.base.RecycleViewActivity;
import com.ixvafen.lawtest.beans.TimeNoticeBean;
import com.ixvafen.lawtest.presenter.TimeNoticePresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class TimeNoticeActivity extends RecycleViewActivity<TimeNoticePresenter, TimeNoticeAdapter,TimeNoticeBean> {


 @Override
 public TimeNoticePresenter createPresenter() {
  return new TimeNoticePresenter();
 }


 @Override
 protected void initAllMembersView() {
  super.initAllMembersView();
  ActivityUtil.addActivity(this);
  // Requests the list once, at screen setup, with the arguments 1 and 20; rootView goes along with
  // the request.
  presenter.getList(rootView,1,20);
 }

 @Override
 protected RecyclerView.LayoutManager provideLayoutManager() {
  return new LinearLayoutManager(this);
 }

 @Override
 protected TimeNoticeAdapter provideAdapter() {
  return new TimeNoticeAdapter(getContext(),presenter);
 }

 /**
  * Row taps have no action on this screen.
  */
 @Override
 public void onItemClick(View v, int position) {

 }

 @Override
 protected String provideButton() {
  return null;
 }

 @Override
 protected int provideContentViewId() {
  return R.layout.ui_activity_recycle_list;
 }

 @Override
 protected String provideTitle() {
  return "时间提醒";
 }
}
