/*
 * Shows a stored score report looked up by an id passed in the intent, and lets the user share it.
 * initAllMembersView hands that id to the presenter. model is the EntityView callback that fills
 * the text views from a ScoreBean. Sharing encrypts the id as JSON and posts it to the same share
 * endpoint ResultActivity uses for reports that have a markId.
 */
package com.ixvafen.lawtest.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.ScoreBean;
import com.ixvafen.lawtest.beans.ShareBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.ScorePresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ScoreActivity extends ToolBarActivity<ScorePresenter> implements EntityView<ScoreBean> {
    /**
     * Report id read from the "marks" extra, used for both loading and sharing.
     */
    public String marks;

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_all_score)
    TextView tv_all_score;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_gailv)
    TextView tv_gailv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected String provideTitle() {
        return "答题报告";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_score;
    }

    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        marks = getIntent().getStringExtra("marks");
        // Uses rootView, which must already be set up by the base class's initialisation above.
        presenter.marks(rootView, marks);
    }

    @OnClick(R.id.tv_share)
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                Map<String, String> map = new HashMap<String, String>();
                // Sends the same markId payload as ResultActivity's share path, so both screens
                // share a report in the same way.
                map.put("markId", marks);
                String json = StringUtil.toJson(map);
                String encrypt = null;
                try {
                    // An encryption failure is only printed, so encrypt can reach replaceBlank as
                    // null.
                    encrypt = AESCrypt.getInstance().encrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String rs = StringUtil.replaceBlank(encrypt);
                Log.e("TAG", rs);
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("args", rs);
                HttpUtils.dtshare(new SubscriberRes<ShareBean>(rootView) {
                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        ToolsUtils.showShare(ScoreActivity.this.getContext(), shareBean.title, shareBean.url, shareBean.content, shareBean.img);
                    }

                    @Override
                    public void completeDialog() {

                    }
                }, map1);
                break;
        }
    }

    @Override
    public void model(ScoreBean data) {
        TextUtil.setText(tv_title, data.name);
        TextUtil.setText(tv_score, data.mark);
        TextUtil.setText(tv_all_score,"总分" + data.allmark);
        // Shown as right answers over total, for example rights 8 and zong 10 give "8/10".
        TextUtil.setText(tv_num, data.rights + "/" + data.zong);
        // The error rate is displayed as-is with a percent sign, so "25" shows as "25%".
        TextUtil.setText(tv_gailv, data.errorlv + "%");
        TextUtil.setText(tv_time, data.timed);
    }

}
