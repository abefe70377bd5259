/*
 * Lets the user choose how many questions to do in one run, then opens LianXiActivitys with that
 * count. Four preset views set the count to 20, 50, 80 or 100 and highlight the chosen preset,
 * while the reduce and add views step the count by one within 1 to 100. The count lives in the
 * text of tv_final: message(View) reads and writes that text, and the start view passes it on. The
 * view fields and the click routing are set up by the generated binding class.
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

public class SelectNumActivity extends ToolBarActivity {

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

    /**
     * Scratch value holding the count last parsed during a step; the text of tv_final, not this
     * field, is the current count.
     */
    public int num = 0;

    @Override
    protected void initAllMembersView() {
        // The base setup runs first, then this activity is registered with ActivityUtil.
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    /**
     * One handler serves all seven clickable views, and the branch is picked by view id.
     */
    @OnClick({R.id.tv_start, R.id.tv_100, R.id.tv_80, R.id.tv_50, R.id.tv_20, R.id.tv_reduce, R.id.tv_add})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // The count is sent as the text of tv_final, a String extra, together with the
                // same title that provideTitle returns and a type value of 6.
                startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", "集中连做").putExtra("num", tv_final.getText().toString()).putExtra("type", 6));
                break;
            case R.id.tv_20:
                // Each preset branch gives the clicked view the selected style and resets the
                // other three to the unselected style, so at most one preset looks selected.
                tv_20.setTextColor(getResources().getColor(R.color.white));
                tv_20.setBackgroundResource(R.drawable.radius_solid_color5);

                tv_50.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_50.setBackgroundResource(R.drawable.radius_edittext);
                tv_80.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_80.setBackgroundResource(R.drawable.radius_edittext);
                tv_100.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_100.setBackgroundResource(R.drawable.radius_edittext);

                // Choosing a preset overwrites any count reached with reduce or add.
                TextUtil.setText(tv_final, "20");

                break;
            case R.id.tv_50:
                tv_50.setTextColor(getResources().getColor(R.color.white));
                tv_50.setBackgroundResource(R.drawable.radius_solid_color5);

                tv_20.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_20.setBackgroundResource(R.drawable.radius_edittext);
                tv_80.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_80.setBackgroundResource(R.drawable.radius_edittext);
                tv_100.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_100.setBackgroundResource(R.drawable.radius_edittext);

                TextUtil.setText(tv_final, "50");
                break;
            case R.id.tv_80:
                tv_80.setTextColor(getResources().getColor(R.color.white));
                tv_80.setBackgroundResource(R.drawable.radius_solid_color5);

                tv_20.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_20.setBackgroundResource(R.drawable.radius_edittext);
                tv_50.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_50.setBackgroundResource(R.drawable.radius_edittext);
                tv_100.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_100.setBackgroundResource(R.drawable.radius_edittext);

                TextUtil.setText(tv_final, "80");
                break;
            case R.id.tv_100:
                tv_100.setTextColor(getResources().getColor(R.color.white));
                tv_100.setBackgroundResource(R.drawable.radius_solid_color5);

                tv_20.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_20.setBackgroundResource(R.drawable.radius_edittext);
                tv_50.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_50.setBackgroundResource(R.drawable.radius_edittext);
                tv_80.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_80.setBackgroundResource(R.drawable.radius_edittext);

                TextUtil.setText(tv_final, "100");
                break;
            case R.id.tv_reduce:
                // Integer.parseInt throws NumberFormatException unless tv_final holds a decimal
                // integer. Example: "20" becomes "19", while at "1" the count stays and a toast is
                // shown instead. The preset highlight is not touched, so 20 still looks selected
                // after stepping down to 19.
                num = Integer.parseInt(tv_final.getText().toString());
                if (num != 1) {
                    num -= 1;
                    TextUtil.setText(tv_final, num + "");
                } else {
                    ToolsUtils.toast(getContext(), "最少选择一道题");
                }
                break;
            case R.id.tv_add:
                num = Integer.parseInt(tv_final.getText().toString());
                // The upper bound matches the largest preset: "99" becomes "100", and a further
                // add leaves it at 100 and shows a toast.
                if (num != 100) {
                    num += 1;
                    TextUtil.setText(tv_final, num + "");
                } else {
                    ToolsUtils.toast(getContext(), "最多选择100道题");
                }
                break;
        }

    }

    @Override
    protected String provideTitle() {
        return "集中连做";
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id the binding looks up, or the binding's required
        // lookups throw.
        return R.layout.ui_activity_select_num;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null; this screen keeps all of its logic in message(View).
        return null;
    }

    @Override
    protected String provideButton() {
        // Returns null for the button value the base class asks for.
        return null;
    }
}
