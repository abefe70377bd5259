/*
 * Lists corrections for one class chosen by the caller, relying on the swipe-refresh base activity
 * for the list, the adapter and reloading. The starting Intent supplies classId, which is handed
 * to setParam before the base setup, and className, which becomes the toolbar title. Rows expand
 * or collapse on tap. The tv_move child asks the server to remove a correction and, on success,
 * reloads the whole list rather than editing it locally.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ZhuguantiPigaiTimeAdapter;
import com.ixvafen.lawtest.base.MySwipeRefreshActivity;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.presenter.ZhuguantiPigaiKekemuPresenter;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 主观题--科目
 */

public class ZhuguantiPigaiKemuActivity extends MySwipeRefreshActivity<ZhuguantiPigaiKekemuPresenter,ZhuguantiPigaiTimeAdapter,ZhuguantiBean> {

    /**
     * Both come from Intent extras, and either is null if the caller did not supply it.
     */
    String classId,className;

    @Override
    protected void initAllMembersView() {
        // classId is read and passed to setParam before super.initAllMembersView(), so the value is
        // already set when the base setup runs.
        classId = getIntent().getStringExtra("classId");
        setParam(classId);
        super.initAllMembersView();
        // A tap toggles isOpen and rebinds that one row; the outer adapter is reached through
        // ZhuguantiPigaiKemuActivity.this because the listener's own parameter is also named
        // adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuguantiBean obj = (ZhuguantiBean) adapter.getData().get(position);
                if (obj.isOpen){
                    obj.isOpen=false;
                }else {
                    obj.isOpen=true;
                }
                ZhuguantiPigaiKemuActivity.this.adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuguantiBean obj = (ZhuguantiBean) adapter.getData().get(position);
                // Only tv_move acts here, and a row with an empty oldId sends nothing.
                if (view.getId()==R.id.tv_move){
                    Map<String,Object> map=new HashMap<>();
                    if (!StringUtil.isEmpty(obj.oldId)){
                        map.put("oldId",obj.oldId);
                        // Same removal call as the time-list screen, with the map passed through
                        // JiamiUtil.jiami.
                        HttpUtils.removeCorrection(new Subscriber<BaseEntityRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToolsUtils.toast(getContext(), "网络连接失败，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseEntityRes baseEntityRes) {
                                if (baseEntityRes.code == 200) {
                                    // On code 200 the base class reloads the list, so the rows
                                    // shown match the server after the removal instead of being
                                    // pruned locally.
                                    requestDataRefresh();
                                } else {
                                    // Any other code shows the server's message and leaves the
                                    // list unchanged.
                                    ToolsUtils.toast(getContext(),baseEntityRes.message);
                                }
                            }
                        },JiamiUtil.jiami(map));
                    }
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        // className is read here while the title is supplied, so the field is set as a side effect
        // of the base class asking for the title; a missing extra gives a null title.
        className = getIntent().getStringExtra("className");
        return className;
    }

    @Override
    public ZhuguantiPigaiKekemuPresenter createPresenter() {
        return new ZhuguantiPigaiKekemuPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Uses the same adapter type as the time-list screen, so both screens draw ZhuguantiBean rows
     * alike and share the tv_move child id.
     */
    @Override
    protected ZhuguantiPigaiTimeAdapter provideAdapter() {
        return new ZhuguantiPigaiTimeAdapter();
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_smart_common_white;
    }
}
