/*
 * Toolbar fragment for a fixed title that shows a menu layout of six rows and opens a different
 * activity for each tapped row; it has no presenter and holds no state of its own.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.CollectActivity;
import com.ixvafen.lawtest.activity.HistoryActivity;
import com.ixvafen.lawtest.activity.MyErrorActivity;
import com.ixvafen.lawtest.activity.PigaiActivity;
import com.ixvafen.lawtest.activity.ReDianActivity;
import com.ixvafen.lawtest.activity.YiCuoActivity;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarFragment;

public class CuoTiFragment extends ToolBarFragment {
    public CuoTiFragment() {
    }

    /**
     * Returning null means no presenter is created, and nothing in this class uses one.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    protected String provideTitle() {
        return "错题本";
    }

    protected int provideContentViewId() {
        return R.layout.ui_fragment_cuoti;
    }

    /**
     * Only delegates to the base class, which is kept as the place to add view setup for this
     * screen.
     */
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    /**
     * Each of the six ids here must also be handled in the switch below, or tapping that row does
     * nothing.
     */
    @OnClick({R.id.ll_mycuoti, R.id.ll_yicuo, R.id.ll_shoucang, R.id.ll_lishi, R.id.ll_redian, R.id.ll_zhuguantipigai})
    protected void message(View v) {
        // Each case maps one row id to exactly one activity; the last case needs no break because
        // nothing follows it.
        switch (v.getId()) {
            case R.id.ll_lishi:
                this.startActivity(HistoryActivity.class);
                break;
            case R.id.ll_mycuoti:
                this.startActivity(MyErrorActivity.class);
                break;
            case R.id.ll_redian:
                this.startActivity(ReDianActivity.class);
                break;
            case R.id.ll_shoucang:
                this.startActivity(CollectActivity.class);
                break;
            case R.id.ll_yicuo:
                this.startActivity(YiCuoActivity.class);
                break;
            case R.id.ll_zhuguantipigai:
                this.startActivity(PigaiActivity.class);
        }

    }
}
