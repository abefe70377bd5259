/*
 * Feedback screen where the user picks one of six error categories by tapping its icon, optionally
 * types a description, and submits a report through FeedBackPresenter. The chosen category is kept
 * in type. Each icon tap rewrites type and redraws all six icons, so after any tap exactly one
 * icon shows the selected image. The submit tap reads the description field and a topicId intent
 * extra and passes them with type to presenter.report, but only when type is non-empty.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.presenter.FeedBackPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

public class FeedBackActivity extends ToolBarActivity<FeedBackPresenter> implements StateView{
    @BindView(R.id.iv_cuobiezi)
    ImageView iv_cuobiezi;
    @BindView(R.id.iv_daan)
    ImageView iv_daan;
    @BindView(R.id.iv_timu)
    ImageView iv_timu;
    @BindView(R.id.iv_tupian)
    ImageView iv_tupian;
    @BindView(R.id.iv_jiexi)
    ImageView iv_jiexi;
    @BindView(R.id.iv_qita)
    ImageView iv_qita;
    @BindView(R.id.et_miaoshu)
    EditText et_miaoshu;


    public boolean selected1 = false;
    public boolean selected2 = false;
    public boolean selected3 = false;
    public boolean selected4 = false;
    public boolean selected5 = false;
    public boolean selected6 = false;

    /**
     * Starts as the empty string, which the submit branch treats as no category chosen; only the
     * six icon cases in message set it.
     */
    public String type = "";

    /**
     * Returns a new FeedBackPresenter; the submit branch calls report on the inherited presenter
     * field.
     */
    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter( );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_feedback;
    }

    @Override
    protected String provideTitle() {
        return "错题反馈";
    }

    @Override
    protected String provideButton() {
        return "提交";
    }

    /**
     * Runs the base setup first, then registers this instance with ActivityUtil.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView( );
        ActivityUtil.addActivity(FeedBackActivity.this);


    }

    /**
     * One handler serves all seven bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_cuobiezi, R.id.iv_daan, R.id.iv_timu, R.id.iv_tupian, R.id.iv_jiexi, R.id.iv_qita, R.id.tv_edit})
    protected void message(View view) {
        switch (view.getId( )) {
            // Single choice: the case sets type and then sets every icon explicitly, marking only
            // the tapped one, so the icons match type whichever option was chosen before.
            case R.id.iv_cuobiezi:
                type = "含有错别字";
                iv_cuobiezi.setImageResource(R.mipmap.xuanzhong);
                iv_daan.setImageResource(R.mipmap.weixuanzhong);
                iv_timu.setImageResource(R.mipmap.weixuanzhong);
                iv_tupian.setImageResource(R.mipmap.weixuanzhong);
                iv_jiexi.setImageResource(R.mipmap.weixuanzhong);
                iv_qita.setImageResource(R.mipmap.weixuanzhong);

                break;
            case R.id.iv_daan:
                type = "答案不正确";
                iv_cuobiezi.setImageResource(R.mipmap.weixuanzhong);
                iv_daan.setImageResource(R.mipmap.xuanzhong);
                iv_timu.setImageResource(R.mipmap.weixuanzhong);
                iv_tupian.setImageResource(R.mipmap.weixuanzhong);
                iv_jiexi.setImageResource(R.mipmap.weixuanzhong);
                iv_qita.setImageResource(R.mipmap.weixuanzhong);

                break;
            case R.id.iv_timu:
                type = "题目不完整";
                iv_cuobiezi.setImageResource(R.mipmap.weixuanzhong);
                iv_daan.setImageResource(R.mipmap.weixuanzhong);
                iv_timu.setImageResource(R.mipmap.xuanzhong);
                iv_tupian.setImageResource(R.mipmap.weixuanzhong);
                iv_jiexi.setImageResource(R.mipmap.weixuanzhong);
                iv_qita.setImageResource(R.mipmap.weixuanzhong);

                break;
            case R.id.iv_tupian:
                type = "图片不存在";
                iv_cuobiezi.setImageResource(R.mipmap.weixuanzhong);
                iv_daan.setImageResource(R.mipmap.weixuanzhong);
                iv_timu.setImageResource(R.mipmap.weixuanzhong);
                iv_tupian.setImageResource(R.mipmap.xuanzhong);
                iv_jiexi.setImageResource(R.mipmap.weixuanzhong);
                iv_qita.setImageResource(R.mipmap.weixuanzhong);

                break;
            case R.id.iv_jiexi:
                type = "解析不正确";
                iv_cuobiezi.setImageResource(R.mipmap.weixuanzhong);
                iv_daan.setImageResource(R.mipmap.weixuanzhong);
                iv_timu.setImageResource(R.mipmap.weixuanzhong);
                iv_tupian.setImageResource(R.mipmap.weixuanzhong);
                iv_jiexi.setImageResource(R.mipmap.xuanzhong);
                iv_qita.setImageResource(R.mipmap.weixuanzhong);

                break;
            case  R.id.iv_qita:
                type = "其他错误";
                iv_cuobiezi.setImageResource(R.mipmap.weixuanzhong);
                iv_daan.setImageResource(R.mipmap.weixuanzhong);
                iv_timu.setImageResource(R.mipmap.weixuanzhong);
                iv_tupian.setImageResource(R.mipmap.weixuanzhong);
                iv_jiexi.setImageResource(R.mipmap.weixuanzhong);
                iv_qita.setImageResource(R.mipmap.xuanzhong);

                break;
            // Submit path: getStringExtra returns null when the launching intent has no topicId,
            // and that null is passed on unchanged; the description may also be empty.
            case R.id.tv_edit:
                String miaoshu = et_miaoshu.getText().toString();
                String topicId = getIntent().getStringExtra("topicId");
                // Example: opening the screen and tapping submit at once leaves type as the empty
                // string, so only the toast appears and no report is sent.
                if (StringUtil.isEmpty(type)){
                    ToolsUtils.toast(getContext(),"请选择错误类型");
                }else {
                    presenter.report(rootView,type,miaoshu,topicId);
                }
                break;
        }


    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

}
