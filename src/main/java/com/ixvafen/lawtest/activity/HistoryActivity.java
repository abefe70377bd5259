/*
 * Shows the practice-history screen. On init it asks the presenter to load the category list, and
 * the presenter delivers it through model(). tv_menu passes that list to HistroyTiMuActivity as
 * the "list" extra, and tv_test opens TestActivity.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.presenter.HistoryPrsenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;

public class HistoryActivity extends ToolBarActivity<HistoryPrsenter> implements EntityView<ArrayList<TypeaBean>> {
    /**
     * Starts empty, so a tap on tv_menu before model() runs sends an empty list.
     */
    public ArrayList<TypeaBean> list = new ArrayList<TypeaBean>();

    @OnClick({R.id.tv_menu, R.id.tv_test})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                // The list travels as a Serializable extra, which HistroyTiMuActivity reads back
                // under the same "list" key.
                startActivity(new Intent(this, HistroyTiMuActivity.class).putExtra("list", list));
                break;
            case R.id.tv_test:
                startActivity(TestActivity.class);
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "历史练习";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_history;
    }

    @Override
    public HistoryPrsenter createPresenter() {
        return new HistoryPrsenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        presenter.annals(rootView);
    }

    @Override
    public void model(ArrayList<TypeaBean> data) {
        // Replaces the reference outright. Later menu taps pass whatever list was delivered last.
        list = data;
    }
}
