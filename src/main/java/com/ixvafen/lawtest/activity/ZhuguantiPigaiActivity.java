/*
 * Shows a list of corrections in a vertical RecyclerView, where tapping a row expands or collapses
 * it and a tv_move child asks the server to remove that correction. initAllMembersView creates the
 * adapter and wires both click listeners. model then loads the adapter with the list it receives
 * through EntityView. The listeners, the removal callback and model all use the one adapter field,
 * so model needs initAllMembersView to have created it first.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ZhuguantiPigaiTimeAdapter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.presenter.ZhuguantiPigaiPresenter;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 主观题批改
 */

public class ZhuguantiPigaiActivity extends ToolBarActivity<ZhuguantiPigaiPresenter> implements
        EntityView<ArrayList<ZhuguantiBean>>{

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Created in initAllMembersView and shared by the row listeners, the removal callback and
     * model.
     */
    ZhuguantiPigaiTimeAdapter zhuguantiPigaiTimeAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        zhuguantiPigaiTimeAdapter=new ZhuguantiPigaiTimeAdapter();
        // A plain vertical list with no paging or pull-to-refresh; it shows whatever model last
        // set.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(zhuguantiPigaiTimeAdapter);
        // A tap flips the row's isOpen flag and rebinds only that row, so it is drawn again from
        // the new flag; for example, a row at position 3 with isOpen false becomes true and only
        // position 3 is redrawn.
        zhuguantiPigaiTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuguantiBean obj = (ZhuguantiBean) adapter.getData().get(position);
                if (obj.isOpen){
                    obj.isOpen=false;
                }else {
                    obj.isOpen=true;
                }
                zhuguantiPigaiTimeAdapter.notifyItemChanged(position);
            }
        });
        // Only a click on the tv_move child does anything; other child ids fall through.
        zhuguantiPigaiTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuguantiBean obj = (ZhuguantiBean) adapter.getData().get(position);
                if (view.getId()==R.id.tv_move){
                    Map<String,Object> map=new HashMap<>();
                    // A row with an empty oldId sends no request and gives the user no feedback.
                    if (!StringUtil.isEmpty(obj.oldId)){
                        map.put("oldId",obj.oldId);
                        // The request body is the map passed through JiamiUtil.jiami, and the
                        // reply arrives later on this Subscriber.
                        HttpUtils.removeCorrection(new Subscriber<BaseEntityRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error reported by the request ends here with a fixed
                                // message, and the list stays as it was.
                                ToolsUtils.toast(getContext(), "网络连接失败，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseEntityRes baseEntityRes) {
                                // A 200 reply takes the removed correction off the list. Any
                                // other code only shows the server message.
                                if (baseEntityRes.code == 200) {
                                    // Removes by object rather than by the captured position,
                                    // because the list may change while the request is pending;
                                    // notifyDataSetChanged then redraws every row, since rows
                                    // after the removed one shift up.
                                    zhuguantiPigaiTimeAdapter.getData().remove(obj);
                                    zhuguantiPigaiTimeAdapter.notifyDataSetChanged();
                                } else {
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
    public ZhuguantiPigaiPresenter createPresenter() {
        return new ZhuguantiPigaiPresenter();
    }

    @Override
    protected String provideTitle() {
        return "主观题批改";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuguantikemu;
    }

    @Override
    protected String provideButton() {
        return "";
    }

    /**
     * Replaces the adapter's whole list with datas; each row's expanded state comes only from the
     * isOpen value on the incoming beans.
     */
    @Override
    public void model(ArrayList<ZhuguantiBean> datas) {
        zhuguantiPigaiTimeAdapter.setNewData(datas);
    }
}
