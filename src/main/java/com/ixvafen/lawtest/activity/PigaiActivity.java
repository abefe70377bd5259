/*
 * Switches the fl_content area between two fragments and highlights the chosen tab:
 * ZhuguantiPigaiTimeFragment for tv_linian and ZhuguantiPigaiKemuFragment for tv_kemu. Each
 * fragment is created and added the first time its tab is picked, and after that it is only hidden
 * and shown, so it keeps its state while the other tab is in view. The screen opens on tab 0 and
 * has no presenter.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.fragment.ZhuguantiPigaiKemuFragment;
import com.ixvafen.lawtest.fragment.ZhuguantiPigaiTimeFragment;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class PigaiActivity extends ToolBarActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_linian)
    TextView tv_linian;
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;
    /**
     * Both stay null until their tab is first selected, and a null value tells setSelect to create
     * and add the fragment.
     */
    private Fragment mTab01;
    private Fragment mTab02;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pigai;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Opens on the tv_linian fragment; the tab colours for this first state come from the
        // layout, since message does not run here.
        setSelect(0);
    }

    /**
     * iv_back finishes the screen. A tab tap selects its fragment and gives the chosen tab white
     * text on theme_color, while the other tab gets theme_color text on theme_blacker.
     */
    @OnClick({R.id.iv_back, R.id.tv_kemu, R.id.tv_linian})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_kemu:
                setSelect(1);
                tv_linian.setTextColor(getResources().getColor(R.color.theme_color));
                tv_linian.setBackgroundColor(getResources().getColor(R.color.theme_blacker));
                tv_kemu.setTextColor(getResources().getColor(R.color.white));
                tv_kemu.setBackgroundColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.tv_linian:
                setSelect(0);
                tv_linian.setTextColor(getResources().getColor(R.color.white));
                tv_linian.setBackgroundColor(getResources().getColor(R.color.theme_color));
                tv_kemu.setTextColor(getResources().getColor(R.color.theme_color));
                tv_kemu.setBackgroundColor(getResources().getColor(R.color.theme_blacker));
                break;
        }
    }

    /**
     * 选择fragment
     */
    private void setSelect(int i) {
        // Hiding every existing fragment first leaves only the chosen one visible after commit.
        // For example, the first move from 0 to 1 hides mTab01 and adds mTab02, and moving back
        // hides mTab02 and shows mTab01. Any i other than 0 or 1 leaves both hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (i) {

            case 0:
                if (mTab01 == null) {
                    mTab01 = new ZhuguantiPigaiTimeFragment();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new ZhuguantiPigaiKemuFragment();
                    transaction.add(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
        }
        transaction.commit();

    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }

    /**
     * This screen uses no presenter, so none is created.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
