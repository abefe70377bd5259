/*
 * Shows a list of KeMuBean subjects and opens ZhuguantiZuotiNewActivity for the one tapped.
 * initAllMembersView installs ZhuguantiKeMuAdapter and then asks ZhuguantiKemuPresenter for data.
 * The result comes back through model, which replaces the adapter's rows, and a tap forwards that
 * row's classId.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ZhuguantiKeMuAdapter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.presenter.ZhuguantiKemuPresenter;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;

public class ZhuguantiKemuActivity extends ToolBarActivity<ZhuguantiKemuPresenter> implements EntityView<ArrayList<KeMuBean>> {
    /**
     * Butter Knife fills these fields from the layout; of them, only recycleView is used by this
     * class's own methods.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_head)
    TextView tvHead;
    ZhuguantiKeMuAdapter zhuguantiKeMuAdapter;
    @Override
    protected String provideTitle() {
        return "科目";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuguantikemu;
    }

    @Override
    public ZhuguantiKemuPresenter createPresenter() {
        return new ZhuguantiKemuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The adapter is created and attached before getData, so model always has a target, even
        // if the presenter answers at once.
        zhuguantiKeMuAdapter=new ZhuguantiKeMuAdapter();
        recycleView.setAdapter(zhuguantiKeMuAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.getData();
        zhuguantiKeMuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter passed to the listener, so it reflects the
                // list most recently set by model.
                KeMuBean keMuBean= (KeMuBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), ZhuguantiZuotiNewActivity.class).putExtra("classId",keMuBean.classId));
            }
        });
    }

    @Override
    public void model(ArrayList<KeMuBean> model) {
        // setNewData replaces the whole list rather than appending to it.
        zhuguantiKeMuAdapter.setNewData(model);
    }
}
