/*
 * Lists subjects in a vertical list on the swipe-refresh base class, which takes its layout
 * manager, adapter and presenter from the provide and create hooks here. Tapping a row opens the
 * practice screen for that subject.
 */
package com.ixvafen.lawtest.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.adapter.KeMuAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshFragment;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.presenter.KeMuPresenter;

public class KeMuFragment extends SwipeRefreshFragment<KeMuPresenter, KeMuAdapter, KeMuBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected KeMuAdapter provideAdapter() {
        return new KeMuAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public KeMuPresenter createPresenter() {
        return new KeMuPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData, so it must match the adapter's current data. The
        // subject's classId is sent both as classId and as topClassId, together with type 3 and
        // one_type 4.
        startActivity(new Intent(getContext(), LianXiActivitys.class)
                .putExtra("title", adapter.mData.get(position).name)
                .putExtra("classId", adapter.mData.get(position).classId)
                .putExtra("topClassId", adapter.mData.get(position).classId)
                .putExtra("type", 3)
                .putExtra("one_type", 4));
    }
}
