/*
 * Shows one member's study report from a single myStudy request that carries the member id, passed
 * through JiamiUtil.jiami. The BaogaoNewBean reply fills today's and the overall figures, and its
 * subject list goes to a horizontal KemuNewAdapter. Tapping a subject, or loading a non-empty
 * list, runs showKemu, which moves the checked flag and fills the per-subject figures. The
 * progress dialog opened before the request is closed by either completeDialog or onSuccess.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.KemuNewAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.BaogaoClassBean;
import com.ixvafen.lawtest.beans.BaogaoNewBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.JiamiUtil;

import java.util.HashMap;

/**
 * 学习报告: today's and the overall study figures, then one subject at a time picked from the
 * subject row (the first one at start). Times are in minutes.
 */
public class BaogaoNewActivity extends ToolBarActivity {
    TextView tvTodayTimu;
    TextView tvTodayKemu;
    TextView tvTodayShichang;
    TextView tvHistoryTianshu;
    TextView tvHistoryKemu;
    TextView tvHistoryTimu;
    TextView tvHistoryShichang;
    RecyclerView recycleView;
    TextView tvOneTianshu;
    TextView tvOneDefenlv;
    TextView tvOneTimu;
    TextView tvOneShichang;
    LinearLayout llAll;
    LinearLayout llDay;
    /**
     * Holds the subject list; the items' isChecked flags are the selection state that showKemu
     * rewrites and the adapter redraws.
     */
    KemuNewAdapter adapter;

    @Override
    protected String provideTitle() {
        return "学习报告";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_baogao_new;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        adapter = new KemuNewAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setAdapter(adapter);
        // The tapped adapter position goes straight to showKemu, which indexes adapter.getData()
        // with it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                showKemu(position);
            }
        });
        // The report is requested once per initAllMembersView call, after the adapter and its
        // click listener are in place, so the reply always has an adapter to fill.
        getStudy();
    }

    public void getStudy() {
        // The member id goes into an inner map; JiamiUtil.jiami turns that map into the single
        // "args" value of the outer request map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        HashMap<String, Object> args = new HashMap<>();
        args.put("args", JiamiUtil.jiami(map));
        // The dialog opens before the request starts, so completeDialog or onSuccess always has
        // one to dismiss.
        showDialog();
        HttpUtils.myStudy(new SubscriberRes<BaogaoNewBean>(rootView) {
            @Override
            public void completeDialog() {
                dismissDialog();
            }

            @Override
            public void onSuccess(BaogaoNewBean data) {
                // onSuccess dismisses the dialog itself as well, so the dialog closes on success
                // whether or not completeDialog also runs.
                dismissDialog();
                tvTodayTimu.setText("做题：" + data.today.course + "道");
                tvTodayKemu.setText("科目：" + data.today.subject + "个");
                tvTodayShichang.setText("时长：" + data.today.totaltime + "分钟");
                tvHistoryTianshu.setText("学习天数：" + data.history.days + "天");
                tvHistoryKemu.setText("科目：" + data.history.subject + "个");
                tvHistoryTimu.setText("做题：" + data.history.course + "道");
                tvHistoryShichang.setText("时长：" + data.history.totaltime + "分钟");
                // setNewData replaces the whole list. With at least one subject the first is
                // selected at once; an empty list leaves the per-subject texts as they were.
                adapter.setNewData(data.classes);
                if (adapter.getData().size() > 0) {
                    showKemu(0);
                }
            }
        }, args);
    }

    /**
     * Marks the subject at position as the only checked one and shows its figures.
     */
    public void showKemu(int position) {
        // Clearing every flag first keeps at most one subject checked: tapping position 2 after 0
        // unchecks 0 and checks 2.
        for (BaogaoClassBean bean : adapter.getData()) {
            bean.isChecked = false;
        }
        // position must be within the current list, or get throws IndexOutOfBoundsException.
        BaogaoClassBean item = adapter.getData().get(position);
        item.isChecked = true;
        // notifyDataSetChanged redraws every row, because both the old and the new checked item
        // change.
        adapter.notifyDataSetChanged();
        tvOneTianshu.setText("学习天数：" + item.days + "天");
        // totalrights is shown as received with "%" appended, so the value must already be a
        // percentage.
        tvOneDefenlv.setText("正确率：" + item.totalrights + "%");
        tvOneTimu.setText("做题：" + item.course + "道");
        tvOneShichang.setText("时长：" + item.totaltime + "分钟");
    }
}
