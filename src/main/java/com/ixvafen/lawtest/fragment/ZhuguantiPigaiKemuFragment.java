/*
 * Shows a list of KeMuBean subjects in a RecyclerView and opens ZhuguantiPigaiKemuActivity for the
 * tapped one, passing its classId and name. Loading runs through the presenter, which hands the
 * list back to model() because this fragment is its EntityView. model() replaces the adapter's
 * data, so the adapter must exist before a result arrives.
 */
package com.ixvafen.lawtest.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.ZhuguantiPigaiKemuActivity;
import com.ixvafen.lawtest.adapter.ZhuguantiKeMuAdapter;
import com.ixvafen.lawtest.base.ToolBarFragment;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.presenter.ZhuguantiKemuPigaiPresenter;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;

public class ZhuguantiPigaiKemuFragment extends ToolBarFragment<ZhuguantiKemuPigaiPresenter> implements EntityView<ArrayList<KeMuBean>> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Created in initAllMembersView and null until then.
     */
    ZhuguantiKeMuAdapter zhuguantiKeMuAdapter;
    @Override
    public ZhuguantiKemuPigaiPresenter createPresenter() {
        return new ZhuguantiKemuPigaiPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.getData();
        zhuguantiKeMuAdapter = new ZhuguantiKeMuAdapter();
        // The adapter and a vertical LinearLayoutManager are both set on the list before any data
        // is supplied.
        recycleView.setAdapter(zhuguantiKeMuAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.getData();
        zhuguantiKeMuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter passed to the listener, whose data is the list
                // last given to setNewData.
                KeMuBean item = (KeMuBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), ZhuguantiPigaiKemuActivity.class)
                        .putExtra("classId",item.classId)
                .putExtra("className",item.name)
                );
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_pigai;
    }

    @Override
    protected String provideTitle() {
        return "主观题批改";
    }

    @Override
    public void model(ArrayList<KeMuBean> data) {
        // setNewData swaps in the whole list rather than appending, so each load replaces what was
        // shown before.
        zhuguantiKeMuAdapter.setNewData(data);
    }
}
