/*
 * Shows the answer report after a quiz or practice run and lets the user share it. A RecyclerView
 * with a header is filled from two intent extras, a BaoGaoBean summary and a list of answer-sheet
 * items. The header text depends on whether the summary carries a total score. Sharing builds a
 * small map, encrypts its JSON and posts it to one of two share endpoints, then opens a share
 * sheet. Back navigation also finishes any open practice activities reached through static fields.
 */
package com.ixvafen.lawtest.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ResultAdapter;
import com.ixvafen.lawtest.base.RecycleViewActivity;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.beans.ShareBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.ResultPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * provideAdapter reads the intent extras and builds the header, and initAllMembersView later feeds
 * list into the adapter it returned.
 */
public class ResultActivity extends RecycleViewActivity<ResultPresenter, ResultAdapter, DaTiKaBean> {
    public BaoGaoBean data = null;
    public ArrayList<DaTiKaBean> list = null;

    public String marks;
    /**
     * Correct-answer percentage as text, set only when errorlv is non-empty, and reused as "right"
     * when sharing.
     */
    public String zqlv;
    View header;
    public TextView tv_score, tv_all_score, tv_num, tv_time, tv_gailv, tv_fen, tv_yongshi;

    @Override
    protected String provideTitle() {
        return "答题报告";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Lays the answer-sheet items out six per row.
        return new GridLayoutManager(this, 6);
    }

    @Override
    protected ResultAdapter provideAdapter() {
        header = View.inflate(getContext(), R.layout.ui_head_chengji, null);
        tv_score = header.findViewById(R.id.tv_score);
        tv_all_score = header.findViewById(R.id.tv_all_score);
        tv_num = header.findViewById(R.id.tv_num);
        tv_gailv = header.findViewById(R.id.tv_gailv);
        tv_time = header.findViewById(R.id.tv_time);
        tv_fen = header.findViewById(R.id.tv_fen);
        tv_yongshi = header.findViewById(R.id.tv_yongshi);
        // The "data" extra must be present, because the very next step reads data.allmark.
        data = (BaoGaoBean) getIntent().getSerializableExtra("data");
        list = (ArrayList<DaTiKaBean>) getIntent().getSerializableExtra("list");
        // A non-empty allmark marks a scored test, which shows score, total, rights/count and
        // time. Otherwise the header is relabelled for practice, showing the correct rate, the
        // right count and the total done.
        if (!StringUtil.isEmpty(data.allmark)) {
            TextUtil.setText(tv_fen, "分");
            TextUtil.setText(tv_score, data.mark);
            TextUtil.setText(tv_all_score, "总分" + data.allmark);
            TextUtil.setText(tv_yongshi, "答题用时");
            TextUtil.setText(tv_num, data.rights + "/" + data.count);
            TextUtil.setText(tv_time, data.time);
        } else {
            TextUtil.setText(tv_fen, "%");
            TextUtil.setText(tv_all_score, "正确率");
            TextUtil.setText(tv_yongshi, "做题总数");
            TextUtil.setText(tv_num, data.rights);
            TextUtil.setText(tv_time, data.count);
            if (!StringUtil.isEmpty(data.errorlv)) {
                // The correct rate is derived from the error rate, so errorlv "30" gives zqlv
                // "70". Non-numeric errorlv makes parseInt throw.
                zqlv = "" + (100 - Integer.parseInt(data.errorlv));
                TextUtil.setText(tv_score, zqlv);
            }
        }
        TextUtil.setText(tv_gailv, data.errorlv + "%");
        return new ResultAdapter(getContext(), header);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ResultPresenter createPresenter() {
        return new ResultPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Back from the report also closes whichever practice activity is still held statically,
        // so the user does not land on a finished quiz.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LianXiActivity.lianxi != null) {
                    LianXiActivity.lianxi.finish();
                }
                if (LianXiActivitys.lianxi != null) {
                    LianXiActivitys.lianxi.finish();
                }
                finishActivity();
            }
        });
        adapter.addDatas(list, 0);
    }

    @BindView(R.id.tv_chakan)
    TextView tv_chakan;
    @BindView(R.id.tv_share)
    TextView tv_share;

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_baogao_list;
    }

    @OnClick({R.id.tv_chakan, R.id.tv_share})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_chakan:
                // Setting isover on both practice classes before finishing returns the user to
                // that quiz in its finished state, for reviewing answers.
                LianXiActivity.isover = 1;
                LianXiActivitys.isover = 1;
                finishActivity();
                break;
            case R.id.tv_share:
                // A report with a markId is shared by that id alone through dtshare. Without one,
                // the raw figures are sent through xtshare instead.
                if (!StringUtil.isEmpty(data.markId)) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("markId", data.markId);
                    String json = StringUtil.toJson(map);
                    String encrypt = null;
                    try {
                        // If encryption throws, encrypt stays null and that null is what
                        // replaceBlank receives.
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
                            ToolsUtils.showShare(ResultActivity.this.getContext(), shareBean.title, shareBean.url, shareBean.content, shareBean.img);
                        }

                        @Override
                        public void completeDialog() {

                        }
                    }, map1);
                } else {
                    Map<String, Object> map = new HashMap<String, Object>();
                    if (!StringUtil.isEmpty(data.errorlv)) {
                        // zqlv is only set when errorlv is non-empty, so the else branch sends 0
                        // instead of an unset value.
                        map.put("right", zqlv);
                    } else {
                        map.put("right", 0);
                    }
                    map.put("error", data.errorlv);
                    map.put("end", data.count);
                    map.put("rights", data.rights);
                    String json = StringUtil.toJson(map);
                    String encrypt = null;
                    try {
                        encrypt = AESCrypt.getInstance().encrypt(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String rs = StringUtil.replaceBlank(encrypt);
                    Log.e("TAG", rs);
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("args", rs);
                    HttpUtils.xtshare(new SubscriberRes<ShareBean>(rootView) {
                        @Override
                        public void onSuccess(ShareBean shareBean) {
                            ToolsUtils.showShare(ResultActivity.this.getContext(), shareBean.title, shareBean.url, shareBean.content, shareBean.img);
                        }

                        @Override
                        public void completeDialog() {

                        }
                    }, map1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, not just back, closes the practice screens and this one. Returning false
        // leaves the key unconsumed.
        if (LianXiActivity.lianxi != null) {
            LianXiActivity.lianxi.finish();
        }
        if (LianXiActivitys.lianxi != null) {
            LianXiActivitys.lianxi.finish();
        }
        finishActivity();
        return false;
    }
}
