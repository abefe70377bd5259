/*
 * Lets the user pick how many questions to practise before starting a run. The title, classId and
 * type come from the launching intent. The chosen count lives only as text in tv_final. Preset
 * buttons set it to a fixed value, minus and plus adjust it by one within 1 to 100, and start
 * hands it to LianXiActivitys. Starting also closes this screen and the subject screen held in
 * KeMuActivity's static field.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

public class SelectNum2Activity extends ToolBarActivity {

    String title;
    /**
     * Read with a default of 7 when the launching intent has no "type" extra.
     */
    Integer type;
    /**
     * Forwarded on start as both classId and topClassId.
     */
    String classId;

    @BindView(R.id.tv_20)
    TextView tv_20;
    @BindView(R.id.tv_50)
    TextView tv_50;
    @BindView(R.id.tv_80)
    TextView tv_80;
    @BindView(R.id.tv_100)
    TextView tv_100;
    @BindView(R.id.tv_final)
    TextView tv_final;


    @Override
    protected String provideTitle() {
        return "选择连坐题数";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_select_num;
    }

    @OnClick({R.id.tv_20, R.id.tv_50, R.id.tv_80, R.id.tv_100, R.id.tv_reduce, R.id.tv_add, R.id.tv_start})
    protected void message(View view) {
        switch (view.getId()) {
            // Each preset highlights its own button with white text on the solid background and
            // resets the other three to the plain style, so only one preset looks selected. It
            // then writes its count into tv_final.
            case R.id.tv_20:
                tv_20.setTextColor(getResources().getColor(R.color.white));
                tv_20.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_50.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_50.setBackgroundResource(R.drawable.radius_edittext);
                tv_80.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_80.setBackgroundResource(R.drawable.radius_edittext);
                tv_100.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_100.setBackgroundResource(R.drawable.radius_edittext);
                TextUtil.setText(tv_final, "20");
                break;
            case R.id.tv_50:
                tv_20.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_20.setBackgroundResource(R.drawable.radius_edittext);
                tv_50.setTextColor(getResources().getColor(R.color.white));
                tv_50.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_80.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_80.setBackgroundResource(R.drawable.radius_edittext);
                tv_100.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_100.setBackgroundResource(R.drawable.radius_edittext);
                TextUtil.setText(tv_final, "50");
                break;
            case R.id.tv_80:
                tv_20.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_20.setBackgroundResource(R.drawable.radius_edittext);
                tv_50.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_50.setBackgroundResource(R.drawable.radius_edittext);
                tv_80.setTextColor(getResources().getColor(R.color.white));
                tv_80.setBackgroundResource(R.drawable.radius_solid_color5);
                tv_100.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_100.setBackgroundResource(R.drawable.radius_edittext);
                TextUtil.setText(tv_final, "80");
                break;
            case R.id.tv_100:
                tv_20.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_20.setBackgroundResource(R.drawable.radius_edittext);
                tv_50.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_50.setBackgroundResource(R.drawable.radius_edittext);
                tv_80.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_80.setBackgroundResource(R.drawable.radius_edittext);
                tv_100.setTextColor(getResources().getColor(R.color.white));
                tv_100.setBackgroundResource(R.drawable.radius_solid_color5);
                TextUtil.setText(tv_final, "100");
                break;
            case R.id.tv_reduce:
                // The count is re-read from tv_final on every press, so that text must always hold
                // a whole number. For example "20" becomes "19", while "1" stays and shows a
                // toast, which keeps the minimum at one.
                num = Integer.parseInt(tv_final.getText().toString());
                if (num == 1) {
                    ToolsUtils.toast(getContext(), "最少选择一道题");
                } else {
                    num = num - 1;
                    TextUtil.setText(tv_final, num + "");
                }
                break;
            case R.id.tv_add:
                num = Integer.parseInt(tv_final.getText().toString());
                // The cap is fixed at 100, matching the largest preset. "99" becomes "100", and a
                // further press only shows a toast.
                if (num == 100) {
                    ToolsUtils.toast(getContext(), "最多选择100道题");
                } else {
                    num = num + 1;
                    TextUtil.setText(tv_final, num + "");
                }
                break;
            case R.id.tv_start:
                // The count is passed as a string, exactly as displayed, under "num".
                startActivity(new Intent(getContext(), LianXiActivitys.class)
                        .putExtra("title", title)
                        .putExtra("classId", classId)
                        .putExtra("topClassId", classId)
                        .putExtra("num", tv_final.getText().toString())
                        .putExtra("type", type));
                finishActivity();
                // Also finishes the subject screen through its static instance, so back from the
                // practice does not return there.
                KeMuActivity.keMuActivity.finishActivity();
                break;
        }
    }

    /**
     * Scratch value for the add and reduce steps. It is overwritten from tv_final before each use.
     */
    public int num = 0;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        title = getIntent().getStringExtra("title");
        classId = getIntent().getStringExtra("classId");
        type = getIntent().getIntExtra("type", 7);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so the base class receives null here.
        return null;
    }

}
