/*
 * Lists subjects in a swipe-to-refresh list loaded through KeMusPresenter. Tapping one opens
 * SelectNum2Activity with its name, its classId and type 7. A static field keeps the latest
 * initialised instance so other code can reach it.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.KeMuAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.presenter.KeMusPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class KeMuActivity extends SwipeRefreshActivity<KeMusPresenter, KeMuAdapter, KeMuBean> {
    /**
     * Set in initAllMembersView to the latest instance and never cleared in this class, so it may
     * point to a screen that has already finished.
     */
    public static KeMuActivity keMuActivity;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected KeMuAdapter provideAdapter() {
        return new KeMuAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "选择科目";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public KeMusPresenter createPresenter() {
        return new KeMusPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        keMuActivity = this;
    }

    @Override
    public void onItemClick(View view, int position) {
        // name and classId are read from adapter.mData at the tapped position. type 7 is fixed for
        // every subject.
        startActivity(new Intent(getContext(), SelectNum2Activity.class).putExtra("title", adapter.mData.get(position).name).putExtra("classId", adapter.mData.get(position).classId).putExtra("type", 7));
    }
}
