/*
 * Two-tab screen that swaps LiNianFragment and KeMuFragment inside fl_content. Each fragment is
 * created and added on its first selection. After that, switching only hides and shows fragments,
 * so each one keeps its views and state. The tab handlers also swap the header colours: the
 * selected tab gets white text on theme_color and the other gets theme_color text on
 * theme_blacker. There is no presenter or title; the layout has its own back button.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.fragment.KeMuFragment;
import com.ixvafen.lawtest.fragment.LiNianFragment;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class LiNianActivity extends ToolBarActivity {
    /**
     * Null until its tab is first selected. Once set it is reused and never replaced.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_linian)
    TextView tv_linian;
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;

    @OnClick({R.id.iv_back, R.id.tv_linian, R.id.tv_kemu})
    protected void message(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_linian:
                setSelect(0);
                // Only taps recolour the tabs. The colours at startup come from the layout,
                // because initAllMembersView calls setSelect(0) without setting any colours.
                tv_linian.setTextColor(getResources().getColor(R.color.white));
                tv_linian.setBackgroundColor(getResources().getColor(R.color.theme_color));
                tv_kemu.setTextColor(getResources().getColor(R.color.theme_color));
                tv_kemu.setBackgroundColor(getResources().getColor(R.color.theme_blacker));
                break;
            case R.id.tv_kemu:
                setSelect(1);
                tv_linian.setTextColor(getResources().getColor(R.color.theme_color));
                tv_linian.setBackgroundColor(getResources().getColor(R.color.theme_blacker));
                tv_kemu.setTextColor(getResources().getColor(R.color.white));
                tv_kemu.setBackgroundColor(getResources().getColor(R.color.theme_color));
                break;

        }
    }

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
        return R.layout.ui_activity_linian;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Opens on the first tab; this is also what creates and adds mTab01.
        setSelect(0);
    }

    private void setSelect(int position) {
//隐藏所有Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every existing tab is hidden first, so only the selected one is left visible. A position
        // other than 0 or 1 leaves both hidden.
        hideFragment(fragmentTransaction);
        switch (position) {
            case 0:
                // The first selection adds the fragment to fl_content, and later ones only show it
                // again. Adding it twice would stack duplicate instances in the container.
                if (mTab01 == null) {
                    mTab01 = new LiNianFragment();
                    fragmentTransaction.add(R.id.fl_content, mTab01);
                } else {
                    fragmentTransaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new KeMuFragment();
                    fragmentTransaction.add(R.id.fl_content, mTab02);
                } else {
                    fragmentTransaction.show(mTab02);
                }
                break;
        }
        // commit() schedules the transaction rather than running it at once, so the fragment
        // change appears on a later pass of the main thread.
        fragmentTransaction.commit();

    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mTab01 != null) {
            fragmentTransaction.hide(mTab01);
        }
        if (mTab02 != null) {
            fragmentTransaction.hide(mTab02);
        }

    }
}
