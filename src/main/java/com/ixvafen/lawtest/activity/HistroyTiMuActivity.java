/*
 * Lists past practice items for one category in a swipe-to-refresh list. The categories come from
 * the "list" intent extra, and the first one's classId is given to the presenter when the title is
 * built. Tapping the header opens a picker over the category names. Picking one switches the
 * presenter's classId, clears the adapter and reloads. Tapping an item opens LianXiActivitys for
 * that topic.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.HistroyAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.HistroyBean;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.presenter.HistroyTiMuPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.TextUtil;

import java.util.ArrayList;

import wheel.FenLeiPicker;
import wheel.OptionPicker;

public class HistroyTiMuActivity extends SwipeRefreshActivity<HistroyTiMuPresenter, HistroyAdapter, HistroyBean> {
    /**
     * Replaced in provideTitle by the intent extra; the empty default only survives if that never
     * runs.
     */
    public ArrayList<TypeaBean> list = new ArrayList<TypeaBean>();
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    /**
     * Picker labels, parallel to list by index, built in initAllMembersView from whatever list
     * holds at that moment.
     */
    public String[] typeNames;
    @BindView(R.id.iv_kong)
    ImageView iv_kong;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HistroyAdapter provideAdapter() {
        return new HistroyAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        // Besides returning the title, this loads the category list from the intent and configures
        // the presenter. initAllMembersView builds typeNames from the same field.
        list = (ArrayList<TypeaBean>) getIntent().getSerializableExtra("list");
        if (list.size() > 0) {
            presenter.setClassId(list.get(0).classId);
        }
        presenter.setIv_kong(iv_kong);
        // With an empty list no classId is set and the fallback title is used.
        return list.size() > 0 ? list.get(0).name : "历史练习";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_histroy_timu;
    }

    @Override
    public HistroyTiMuPresenter createPresenter() {
        return new HistroyTiMuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        typeNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            typeNames[i] = list.get(i).name;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Resets the shared static on LianXiActivitys before each launch, so a value left by an
        // earlier session is not carried over.
        LianXiActivitys.isover = 0;
        // topicId comes from adapter.mData at the tapped position, so the position must index the
        // adapter's current data.
        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", "历史练习").putExtra("topicId", adapter.mData.get(position).topicId).putExtra("type", 5));
    }

    @OnClick({R.id.ll_head})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_head://选择类型
                FenLeiPicker picker = new FenLeiPicker(HistroyTiMuActivity.this, typeNames);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        //将选择的值传入
                        TextUtil.setText(tv_head, option);
                        // The picked label is matched back by name. If two categories share a
                        // name, each match reloads and the last one's classId stays set.
                        for (int i = 0; i < list.size(); i++) {
                            if (option.equals(list.get(i).name)) {
                                presenter.setClassId(list.get(i).classId);
                                // Clearing before the reload keeps rows of the old category from
                                // mixing with the new results.
                                adapter.mData.clear();
                                adapter.notifyDataSetChanged();
                                presenter.getList(rootView, 1, 20);
                            }
                        }


                    }
                });

                picker.show();//显示
                break;
        }
    }

}
