/*
 * Shows an answer-card grid six columns wide, filled with 100 locally built entries in which every
 * third entry has status 1 and the rest have status 0.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.DaTiKaAdapter;
import com.ixvafen.lawtest.base.RecycleViewActivity;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.presenter.DaTiKaPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

import java.util.ArrayList;

public class DaTiKaActivity extends RecycleViewActivity<DaTiKaPresenter, DaTiKaAdapter, DaTiKaBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Six columns, so the 100 entries fill 16 full rows plus a last row of 4.
        return new GridLayoutManager(getContext(),6);
    }

    @Override
    protected DaTiKaAdapter provideAdapter() {
        return new DaTiKaAdapter(getContext());
    }

    @Override
    public DaTiKaPresenter createPresenter() {
        return new DaTiKaPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        for (int i=0;i<100;i++){
            DaTiKaBean bean=new DaTiKaBean();
            // i = 0, 3, 6, … 99 gives status 1, which is 34 of the 100 entries.
            if (i%3==0) {
                bean.status=1;
            }else{
                bean.status=0;
            }
            datika.add(bean);
        }
        adapter.addDatas(datika, 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_datika;
    }

    @Override
    protected String provideTitle() {
        return "答题卡";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * This screen's entries, filled once by initAllMembersView.
     */
    public ArrayList<DaTiKaBean> datika=new ArrayList<>();

}
