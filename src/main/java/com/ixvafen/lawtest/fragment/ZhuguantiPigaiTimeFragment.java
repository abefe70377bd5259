/*
 * Fills in the list screen of MySwipeRefreshFragment: this class supplies the presenter, adapter,
 * vertical layout manager and list layout, and loading stays in the base class. Tapping a row
 * flips its isOpen flag and redraws that row only. Tapping tv_move sends the row's oldId,
 * encrypted by JiamiUtil, to removeCorrection. On code 200 the list is requested again; otherwise
 * the server's message is toasted.
 */
package com.ixvafen.lawtest.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ZhuguantiPigaiTimeAdapter;
import com.ixvafen.lawtest.base.MySwipeRefreshFragment;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.presenter.ZhuguantiPigaiPresenter;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 主观题批改--按时间: the member's grading requests, newest pages loaded by pull-up. A row tap
 * opens or closes it; tv_move withdraws the request and reloads the list.
 */
public class ZhuguantiPigaiTimeFragment extends MySwipeRefreshFragment<ZhuguantiPigaiPresenter, ZhuguantiPigaiTimeAdapter, ZhuguantiBean> {

    @Override
    public ZhuguantiPigaiPresenter createPresenter() {
        return new ZhuguantiPigaiPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        // Runs first; the listeners below go on the adapter field inherited from
        // MySwipeRefreshFragment.
        super.initAllMembersView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter is raw, so the row must be cast.
                ZhuguantiBean item = (ZhuguantiBean) adapter.getData().get(position);
                item.isOpen = !item.isOpen;
                // Rebinds only this row, so its view is rebuilt with the new isOpen value.
                ZhuguantiPigaiTimeFragment.this.adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuguantiBean item = (ZhuguantiBean) adapter.getData().get(position);
                // Only tv_move sends a request, and only when the item has an oldId.
                if (view.getId() == R.id.tv_move && !StringUtil.isEmpty(item.oldId)) {
                    Map<String, Object> map = new HashMap<>();
                    // oldId is the only key sent.
                    map.put("oldId", item.oldId);
                    // Only onNext acts; errors and completion are ignored here.
                    HttpUtils.removeCorrection(new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseEntityRes res) {
                            if (res.code == 200) {
                                // Requests the list again so that it reflects the removal.
                                requestDataRefresh();
                            } else {
                                ToolsUtils.toast(getContext(), res.message);
                            }
                        }
                    }, JiamiUtil.jiami(map));
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A vertical, single-column list.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ZhuguantiPigaiTimeAdapter provideAdapter() {
        return new ZhuguantiPigaiTimeAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    /**
     * PigaiActivity has its own header with the two tabs, so the toolbar is hidden.
     */
    @Override
    protected String provideTitle() {
        return null;
    }
}
