/*
 * Shows two error-review fragments, TimeErrorFragment and KeMuErrorFragment, in fl_content, with
 * tv_time and tv_kemu acting as a two-way switch. initAllMembersView registers the screen with
 * ActivityUtil and opens the time tab first. Each switch hides both fragments and then adds or
 * shows the chosen one in a single transaction, creating a fragment only on first use.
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
import com.ixvafen.lawtest.fragment.KeMuErrorFragment;
import com.ixvafen.lawtest.fragment.TimeErrorFragment;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class MyErrorActivity extends ToolBarActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Each stays null until its tab is first chosen. After that the fragment stays in the manager
     * and is only hidden or shown.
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
        return R.layout.ui_activity_my_error;
    }

    /**
     * This screen has no presenter, so the base class receives null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        setSelect(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_kemu, R.id.tv_time})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_time:
                setSelect(0);
                tv_time.setTextColor(getResources().getColor(R.color.white));
                tv_time.setBackgroundColor(getResources().getColor(R.color.theme_color));
                tv_kemu.setTextColor(getResources().getColor(R.color.theme_color));
                tv_kemu.setBackgroundColor(getResources().getColor(R.color.theme_blacker));
                break;
            case R.id.tv_kemu:
                setSelect(1);
                tv_time.setTextColor(getResources().getColor(R.color.theme_color));
                tv_time.setBackgroundColor(getResources().getColor(R.color.theme_blacker));
                tv_kemu.setTextColor(getResources().getColor(R.color.white));
                tv_kemu.setBackgroundColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * Hiding comes first so the fragment added last does not cover the chosen one. An index other
     * than 0 or 1 only hides, leaving the container empty.
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏其他Fragment，否则会重叠，后面加上的Fragment索引会在前面
        hideFragment(transaction);
        switch (i) {
            case 0:
                //判断TabHome是否被销毁，当页面再现后，不会创建
                if (mTab01 == null) {
                    mTab01 = new TimeErrorFragment();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    //显示要选中的Fragment，显示的页面一定会被最先创建
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new KeMuErrorFragment();
                    transaction.add(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
        }
        //提交事务
        transaction.commit();
    }

    /**
     * A tab not yet opened is still null and is skipped, so hiding works before both fragments
     * exist.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }
}
