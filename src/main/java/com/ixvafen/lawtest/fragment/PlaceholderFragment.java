/*
 * Shows one quiz question inside a paging screen and collects the user's choice among up to seven
 * lettered options, A to G. The question arrives as a serialized EveryBean in the fragment
 * arguments. initAllMembersView fills the stem, images, option rows, correct answer, analysis and
 * statistics from it. Taps on option rows update the a–g flags and letter styling. Submit turns
 * the flags into an answer string and sends it in a local "DATIKA" broadcast. A "CHANGESTYLE"
 * local broadcast re-runs setTextStyle to apply the day or night colours and the font size. The
 * static LianXiActivity.isover decides whether taps are accepted and whether the analysis panels
 * or the submit button are shown.
 */
package com.ixvafen.lawtest.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.LianXiActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BaseFragment;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.presenter.PlaceholderPresenter;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.util.ArrayList;

import uk.co.deanwild.flowtextview.FlowTextView;

/**
 * Uses the BaseFragment template: provideContentViewId supplies the layout, createPresenter
 * supplies the presenter, and initAllMembersView receives the inflated view. The ButterKnife-bound
 * fields below are only usable after binding, so every method that touches them must run after the
 * view exists.
 */
public class PlaceholderFragment extends BaseFragment<PlaceholderPresenter> implements StateView {

    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.tv_false)
    TextView tv_false;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_all_right)
    TextView tv_all_right;
    @BindView(R.id.tv_all_collect)
    TextView tv_all_collect;
    @BindView(R.id.tv_a)
    TextView tv_a;
    @BindView(R.id.tv_answer_a)
    TextView tv_answer_a;
    @BindView(R.id.tv_b)
    TextView tv_b;
    @BindView(R.id.tv_answer_b)
    TextView tv_answer_b;
    @BindView(R.id.tv_c)
    TextView tv_c;
    @BindView(R.id.tv_answer_c)
    TextView tv_answer_c;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.tv_answer_d)
    TextView tv_answer_d;
    @BindView(R.id.tv_e)
    TextView tv_e;
    @BindView(R.id.tv_answer_e)
    TextView tv_answer_e;
    @BindView(R.id.tv_f)
    TextView tv_f;
    @BindView(R.id.tv_answer_f)
    TextView tv_answer_f;
    @BindView(R.id.tv_g)
    TextView tv_g;
    @BindView(R.id.tv_answer_g)
    TextView tv_answer_g;

    @BindView(R.id.iv_timu)
    ImageView iv_timu;
    @BindView(R.id.iv_answer)
    ImageView iv_answer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ftv)
    FlowTextView ftv;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_a)
    ImageView iv_a;
    @BindView(R.id.iv_b)
    ImageView iv_b;
    @BindView(R.id.iv_c)
    ImageView iv_c;
    @BindView(R.id.iv_d)
    ImageView iv_d;
    @BindView(R.id.iv_e)
    ImageView iv_e;
    @BindView(R.id.iv_f)
    ImageView iv_f;
    @BindView(R.id.iv_g)
    ImageView iv_g;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.snack_fragment)
    LinearLayout snack_fragment;
    @BindView(R.id.ll_zhang)
    LinearLayout ll_zhang;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.ll_ti)
    LinearLayout ll_ti;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    /**
     * Question shown by this page, taken from the "everyBean" argument in initAllMembersView. It
     * stays null until then, which setTextStyle checks before reading it. The submit handler
     * writes myanswer back into this same object.
     */
    public EveryBean data;
    /**
     * Selection flags for options A to G, one per letter. In single-choice mode a tap sets exactly
     * one flag true and clears the other six. In other modes a tap flips only its own flag. Submit
     * reads all seven flags in letter order to build the answer.
     */
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;

    /**
     * Copied from data.type in initAllMembersView. In message, only the value 0 gets exclusive
     * selection. Every other value, including unknown ones, gets the toggling behaviour.
     */
    public int type = 0;               //答题类型0为单选题,1为多选题 2为不定项选择题
    /**
     * Read only by setTextStyle: true shows the analysis and statistics panels and hides the "your
     * answer" row, false does the reverse.
     */
    public boolean isOver = false;
    public boolean isCollect = false;
    /**
     * Each submit appends seven entries, in the order A to G: 1 for a selected letter and 0
     * otherwise. For example, A and C selected gives [1,0,1,0,0,0,0].
     */
    public ArrayList<Integer> daan = new ArrayList<>();


    @BindView(R.id.tv_t_daan)
    TextView tv_t_daan;
    @BindView(R.id.tv_zqda)
    TextView tv_zqda;
    @BindView(R.id.tv_ndda)
    TextView tv_ndda;
    @BindView(R.id.tv_t_jiexi)
    TextView tv_t_jiexi;
    @BindView(R.id.tv_t_all_num)
    TextView tv_t_all_num;
    @BindView(R.id.tv_t_all_right)
    TextView tv_t_all_right;
    @BindView(R.id.tv_t_all_collect)
    TextView tv_t_all_collect;


    /**
     * Builds the page with its arguments bundled so they are rebuilt with the fragment. index and
     * all are stored as strings because they are only displayed, never used in arithmetic. type is
     * put in the bundle, but initAllMembersView takes the question type from the bean's own type
     * field instead.
     */
    public static PlaceholderFragment newInstance(String title, int index, int all, EveryBean everyBean, int type) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // Concatenating with "" turns the int into its decimal text, so index 3 is stored as "3"
        // and later shown as-is in tv_index.
        bundle.putString("index", index + "");
        bundle.putString("all", all + "");
        // The bean goes in as a Serializable, so EveryBean and its option entries must stay
        // serializable or the bundle cannot hold them.
        bundle.putSerializable("everyBean", everyBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-applies the answering or review layout every time the page resumes, so it wins over what
     * initAllMembersView and setTextStyle set earlier for these three views.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isover is a static shared by every page of LianXiActivity. While it is 0 the user is
        // still answering: analysis and statistics stay hidden and submit is offered. Any other
        // value switches to review, which hides submit.
        if (LianXiActivity.isover == 0) {
            ll_jiexi.setVisibility(View.GONE);
            ll_all.setVisibility(View.GONE);
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_viewpager_play;
    }

    String title;
    String index;
    String all;

    /**
     * Runs once the layout is bound. It registers the style receiver and applies styling first,
     * then reads the arguments and fills every view from the question bean.
     */
    @Override
    protected void initAllMembersView(View view) {
        // Registration happens before any data is read, so a style change broadcast during setup
        // still reaches this page. The matching unregister is in onDestroy.
        createLocalBroadcastManager();
        // Called while data is still null, so this first pass only sets theme colours, sizes and
        // panel visibility.
        setTextStyle();

        // The arguments bundle must be present; each getString here assumes newInstance created
        // this fragment.
        TextUtil.setText(tv_title, getArguments().getString("title"));
        TextUtil.setText(tv_index, getArguments().getString("index"));
        // The total is prefixed with a slash so that tv_index and tv_all read together as "3"
        // followed by "/20".
        TextUtil.setText(tv_all, "/" + getArguments().getString("all"));
        // From here on data is non-null. The type used by the tap handler is set from it.
        data = (EveryBean) getArguments().getSerializable("everyBean");
        type = data.type;
        // An empty stem hides the flowing text view entirely instead of showing a blank block.
        if (StringUtil.isEmpty(data.title)) {
            ftv.setVisibility(View.GONE);
        } else {
            ftv.setVisibility(View.VISIBLE);
            ftv.setText(data.title);
        }


        // Starts the "your answer" row with any stored answer. It is green (theme_color) when that
        // answer equals the correct one, and red otherwise. Since equals is called on anoption,
        // the bean must carry a non-null correct answer.
        TextUtil.setText(tv_false, data.myanswer);
        if (data.anoption.equals(data.myanswer)) {
            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
        }

        // The question image row is shown only when the bean names an image. The stored name is
        // turned into a loadable path by TextUtil before Glide scales it to fit the view.
        if (StringUtil.isEmpty(data.img)) {
            iv_timu.setVisibility(View.GONE);
        } else {
            iv_timu.setVisibility(View.VISIBLE);
            String imagePath = TextUtil.getImagePath(data.img);
            Glide.with(this).load(imagePath).fitCenter().into(iv_timu);
        }

        // The written analysis is hidden when empty, so only the analysis image, if any, appears
        // in that panel.
        if (StringUtil.isEmpty(data.answer)) {
            tv_jiexi.setVisibility(View.GONE);
        } else {
            tv_jiexi.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_jiexi, data.answer);
        }

        // The analysis image follows the same show-or-hide rule as the question image.
        if (StringUtil.isEmpty(data.animg)) {
            iv_answer.setVisibility(View.GONE);
        } else {
            iv_answer.setVisibility(View.VISIBLE);
            String imagePath = TextUtil.getImagePath(data.animg);
            Glide.with(this).load(imagePath).fitCenter().into(iv_answer);
        }

        // tv_true always shows the correct answer letters, whether or not the analysis panel is
        // visible.
        TextUtil.setText(tv_true, data.anoption);
        TextUtil.setText(tv_all_num, data.times);
        // The right-rate gets a percent sign appended after StringUtil's conversion of the double.
        TextUtil.setText(tv_all_right, StringUtil.doubleToString(data.right) + "%");
        TextUtil.setText(tv_all_collect, data.collect);

        // Every branch shows tv_submit; only the icon differs by type. An unknown type gets the
        // same icon as type 0.
        if (data.type == 0) {
            iv_type.setImageResource(R.mipmap.dxian);
            tv_submit.setVisibility(View.VISIBLE);
        } else if (data.type == 1) {
            iv_type.setImageResource(R.mipmap.duoxian);
            tv_submit.setVisibility(View.VISIBLE);
        } else if (data.type == 2) {
            iv_type.setImageResource(R.mipmap.budingxiang);
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            iv_type.setImageResource(R.mipmap.dxian);
            tv_submit.setVisibility(View.VISIBLE);
        }

        // Chooses which letter rows are visible from the number of options. The first n letter and
        // text pairs are shown, the rest are hidden, and only the shown ones are filled. For
        // example, 4 options show A–D and hide E–G. A list longer than seven matches no branch, so
        // every row keeps the visibility the layout gave it.
        if (data.option.size() == 0) {
            tv_a.setVisibility(View.GONE);
            tv_answer_a.setVisibility(View.GONE);
            tv_b.setVisibility(View.GONE);
            tv_answer_b.setVisibility(View.GONE);
            tv_c.setVisibility(View.GONE);
            tv_answer_c.setVisibility(View.GONE);
            tv_d.setVisibility(View.GONE);
            tv_answer_d.setVisibility(View.GONE);
            tv_e.setVisibility(View.GONE);
            tv_answer_e.setVisibility(View.GONE);
            tv_f.setVisibility(View.GONE);
            tv_answer_f.setVisibility(View.GONE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
        } else if (data.option.size() == 1) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.GONE);
            tv_answer_b.setVisibility(View.GONE);
            tv_c.setVisibility(View.GONE);
            tv_answer_c.setVisibility(View.GONE);
            tv_d.setVisibility(View.GONE);
            tv_answer_d.setVisibility(View.GONE);
            tv_e.setVisibility(View.GONE);
            tv_answer_e.setVisibility(View.GONE);
            tv_f.setVisibility(View.GONE);
            tv_answer_f.setVisibility(View.GONE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
            // Each option row takes its text from the option's writing field. The option's image
            // view is shown only when that option names an image.
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
        } else if (data.option.size() == 2) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.VISIBLE);
            tv_answer_b.setVisibility(View.VISIBLE);
            tv_c.setVisibility(View.GONE);
            tv_answer_c.setVisibility(View.GONE);
            tv_d.setVisibility(View.GONE);
            tv_answer_d.setVisibility(View.GONE);
            tv_e.setVisibility(View.GONE);
            tv_answer_e.setVisibility(View.GONE);
            tv_f.setVisibility(View.GONE);
            tv_answer_f.setVisibility(View.GONE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_b);
            }
        } else if (data.option.size() == 3) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.VISIBLE);
            tv_answer_b.setVisibility(View.VISIBLE);
            tv_c.setVisibility(View.VISIBLE);
            tv_answer_c.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.GONE);
            tv_answer_d.setVisibility(View.GONE);
            tv_e.setVisibility(View.GONE);
            tv_answer_e.setVisibility(View.GONE);
            tv_f.setVisibility(View.GONE);
            tv_answer_f.setVisibility(View.GONE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_c);
            }
        } else if (data.option.size() == 4) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.VISIBLE);
            tv_answer_b.setVisibility(View.VISIBLE);
            tv_c.setVisibility(View.VISIBLE);
            tv_answer_c.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.VISIBLE);
            tv_answer_d.setVisibility(View.VISIBLE);
            tv_e.setVisibility(View.GONE);
            tv_answer_e.setVisibility(View.GONE);
            tv_f.setVisibility(View.GONE);
            tv_answer_f.setVisibility(View.GONE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_d);
            }
        } else if (data.option.size() == 5) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.VISIBLE);
            tv_answer_b.setVisibility(View.VISIBLE);
            tv_c.setVisibility(View.VISIBLE);
            tv_answer_c.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.VISIBLE);
            tv_answer_d.setVisibility(View.VISIBLE);
            tv_e.setVisibility(View.VISIBLE);
            tv_answer_e.setVisibility(View.VISIBLE);
            tv_f.setVisibility(View.GONE);
            tv_answer_f.setVisibility(View.GONE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_d);
            }
            TextUtil.setText(tv_answer_e, data.option.get(4).writing);
            if (StringUtil.isEmpty(data.option.get(4).img)) {
                iv_e.setVisibility(View.GONE);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(4).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_e);
            }
        } else if (data.option.size() == 6) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.VISIBLE);
            tv_answer_b.setVisibility(View.VISIBLE);
            tv_c.setVisibility(View.VISIBLE);
            tv_answer_c.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.VISIBLE);
            tv_answer_d.setVisibility(View.VISIBLE);
            tv_e.setVisibility(View.VISIBLE);
            tv_answer_e.setVisibility(View.VISIBLE);
            tv_f.setVisibility(View.VISIBLE);
            tv_answer_f.setVisibility(View.VISIBLE);
            tv_g.setVisibility(View.GONE);
            tv_answer_g.setVisibility(View.GONE);
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_d);
            }
            TextUtil.setText(tv_answer_e, data.option.get(4).writing);
            if (StringUtil.isEmpty(data.option.get(4).img)) {
                iv_e.setVisibility(View.GONE);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(4).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_e);
            }
            TextUtil.setText(tv_answer_f, data.option.get(5).writing);
            if (StringUtil.isEmpty(data.option.get(5).img)) {
                iv_f.setVisibility(View.GONE);
            } else {
                iv_f.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(5).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_f);
            }
        } else if (data.option.size() == 7) {
            tv_a.setVisibility(View.VISIBLE);
            tv_answer_a.setVisibility(View.VISIBLE);
            tv_b.setVisibility(View.VISIBLE);
            tv_answer_b.setVisibility(View.VISIBLE);
            tv_c.setVisibility(View.VISIBLE);
            tv_answer_c.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.VISIBLE);
            tv_answer_d.setVisibility(View.VISIBLE);
            tv_e.setVisibility(View.VISIBLE);
            tv_answer_e.setVisibility(View.VISIBLE);
            tv_f.setVisibility(View.VISIBLE);
            tv_answer_f.setVisibility(View.VISIBLE);
            tv_g.setVisibility(View.VISIBLE);
            tv_answer_g.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_d);
            }
            TextUtil.setText(tv_answer_e, data.option.get(4).writing);
            if (StringUtil.isEmpty(data.option.get(4).img)) {
                iv_e.setVisibility(View.GONE);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(4).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_e);
            }
            TextUtil.setText(tv_answer_f, data.option.get(5).writing);
            if (StringUtil.isEmpty(data.option.get(5).img)) {
                iv_f.setVisibility(View.GONE);
            } else {
                iv_f.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(5).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_f);
            }
            TextUtil.setText(tv_answer_g, data.option.get(6).writing);
            if (StringUtil.isEmpty(data.option.get(6).img)) {
                iv_g.setVisibility(View.GONE);
            } else {
                iv_g.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(6).img);
                Glide.with(this).load(imagePath).fitCenter().into(iv_g);
            }
        }

    }


    /**
     * Gives BaseFragment a fresh presenter for this page. Nothing in this class calls the
     * presenter directly.
     */
    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    /**
     * One handler serves all seven option rows and the submit button. The row ids are the ll_
     * containers, so a tap anywhere in a row counts, not only on the letter.
     */
    @OnClick({R.id.ll_a, R.id.ll_b, R.id.ll_c, R.id.ll_d, R.id.ll_e, R.id.ll_f, R.id.ll_g, R.id.tv_submit})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.ll_a:
                // Option taps are ignored once LianXiActivity.isover is nonzero, so the selection
                // is frozen during review.
                if (LianXiActivity.isover == 0) {
                    // Single-choice tap on A. All seven flags are rewritten so that only a is
                    // true, and every letter is restyled: A gets the selected background with
                    // white text, the others get the unselected background with dark text.
                    if (type == 0) {
                        a = true;
                        b = false;
                        c = false;
                        d = false;
                        e = false;
                        f = false;
                        g = false;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_a.setTextColor(getResources().getColor(R.color.white));
                        tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        // In single-choice mode the "your answer" row updates immediately. It
                        // shows this option's option field in red when its status is 0, and in
                        // theme colour otherwise. The text is the same in both branches; only the
                        // colour depends on status.
                        if (data.option.get(0).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(0).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(0).option);
                        }
                    } else {
                        // Multi-select tap: flips a alone and restyles only tv_a, leaving the
                        // other letters as they were. Tapping A twice returns it to unselected.
                        a = !a;
                        if (a) {
                            tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_a.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Same as A but for B. In single-choice mode the status and label come from option
            // index 1.
            case R.id.ll_b:
                if (LianXiActivity.isover == 0) {
                    if (type == 0) {
                        a = false;
                        b = true;
                        c = false;
                        d = false;
                        e = false;
                        f = false;
                        g = false;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_b.setTextColor(getResources().getColor(R.color.white));
                        tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        if (data.option.get(1).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(1).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(1).option);
                        }
                    } else {
                        b = !b;
                        if (b) {
                            tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_b.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Same pattern for C, using option index 2.
            case R.id.ll_c:
                if (LianXiActivity.isover == 0) {
                    if (type == 0) {
                        a = false;
                        b = false;
                        c = true;
                        d = false;
                        e = false;
                        f = false;
                        g = false;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_c.setTextColor(getResources().getColor(R.color.white));
                        tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        if (data.option.get(2).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(2).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(2).option);
                        }
                    } else {
                        c = !c;
                        if (c) {
                            tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_c.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Same pattern for D, using option index 3.
            case R.id.ll_d:
                if (LianXiActivity.isover == 0) {
                    if (type == 0) {
                        a = false;
                        b = false;
                        c = false;
                        d = true;
                        e = false;
                        f = false;
                        g = false;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_d.setTextColor(getResources().getColor(R.color.white));
                        tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        if (data.option.get(3).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(3).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(3).option);
                        }
                    } else {
                        d = !d;
                        if (d) {
                            tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_d.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Same pattern for E, using option index 4.
            case R.id.ll_e:
                if (LianXiActivity.isover == 0) {
                    if (type == 0) {
                        a = false;
                        b = false;
                        c = false;
                        d = false;
                        e = true;
                        f = false;
                        g = false;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_e.setTextColor(getResources().getColor(R.color.white));
                        tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        if (data.option.get(4).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(4).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(4).option);
                        }
                    } else {
                        e = !e;
                        if (e) {
                            tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_e.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Same pattern for F, using option index 5.
            case R.id.ll_f:
                if (LianXiActivity.isover == 0) {
                    if (type == 0) {
                        a = false;
                        b = false;
                        c = false;
                        d = false;
                        e = false;
                        f = true;
                        g = false;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_f.setTextColor(getResources().getColor(R.color.white));
                        tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        if (data.option.get(5).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(5).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(5).option);
                        }
                    } else {
                        f = !f;
                        if (f) {
                            tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_f.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Same pattern for G, using option index 6.
            case R.id.ll_g:
                if (LianXiActivity.isover == 0) {
                    if (type == 0) {
                        a = false;
                        b = false;
                        c = false;
                        d = false;
                        e = false;
                        f = false;
                        g = true;
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                        tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                        tv_g.setTextColor(getResources().getColor(R.color.white));
                        if (data.option.get(6).status == 0) {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, data.option.get(6).option);
                        } else {
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, data.option.get(6).option);
                        }
                    } else {
                        g = !g;
                        if (g) {
                            tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_g.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                            tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        }
                    }
                }
                break;
            // Submit is handled whatever isover is; while reviewing, onResume simply hides the
            // button. It reads the flags in A–G order, builds the answer, colours the result, and
            // reports it by local broadcast.
            case R.id.tv_submit:
                // Each selected letter is appended with a leading comma. For example, A and C
                // selected gives ",A,C", and substring(1) later turns this into "A,C".
                StringBuilder builder = new StringBuilder();
                // A selected letter is re-drawn in the selected style so the submitted state is
                // visible even if styling drifted. An unselected letter only records 0 in daan and
                // keeps its current look.
                if (a) {
                    daan.add(1);
                    builder.append(",A");
                    tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_a.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                if (b) {
                    daan.add(1);
                    builder.append(",B");
                    tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_b.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                if (c) {
                    daan.add(1);
                    builder.append(",C");
                    tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_c.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                if (d) {
                    daan.add(1);
                    builder.append(",D");
                    tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_d.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                if (e) {
                    daan.add(1);
                    builder.append(",E");
                    tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_e.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                if (f) {
                    daan.add(1);
                    builder.append(",F");
                    tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_f.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                if (g) {
                    daan.add(1);
                    builder.append(",G");
                    tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_g.setTextColor(getResources().getColor(R.color.white));
                } else {
                    daan.add(0);
                }
                // Any selection makes the builder at least two characters long (",A"). A length of
                // 1 or less therefore means nothing was picked.
                if (builder.toString().length() > 1) {
                    // The answer is compared to anoption as a whole string, so the correct answer
                    // must use the same format of uppercase letters in A–G order joined by commas.
                    // For example, "A,C" matches but "C,A" does not.
                    if (builder.toString().substring(1).equals(data.anoption)) {
                        tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                        TextUtil.setText(tv_false, builder.toString().substring(1));
                    } else {
                        tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                        TextUtil.setText(tv_false, builder.toString().substring(1));
                    }
                    // The answer is stored on the shared bean, so it is also what any later reader
                    // of this question object sees as myanswer.
                    data.myanswer = builder.toString().substring(1);
                    boolean status = data.anoption.equals(data.myanswer);
                    // Reports the answer to local receivers of the DATIKA action. The extras are
                    // the question's topicId, the answer text, and status 1 for correct or 0 for
                    // wrong.
                    Intent intent = new Intent("android.intent.action.DATIKA"); //设置哪一个广播接收器，会接受事件
                    intent.putExtra("topicId", data.topicId);
                    intent.putExtra("myanswer", data.myanswer);
                    intent.putExtra("status", status == true ? 1 : 0);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent); //发送本地广播

                } else {
                    // With nothing selected, every letter is reset to the unselected style, and
                    // the page reports an empty answer rather than skipping the broadcast.
                    tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                    tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                    Intent intent = new Intent("android.intent.action.DATIKA"); //设置哪一个广播接收器，会接受事件
                    intent.putExtra("topicId", data.topicId);
                    // -1 lets receivers tell "not answered" apart from 0, "answered wrong".
                    intent.putExtra("status", -1);
                    intent.putExtra("myanswer","");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent); //发送本地广播
                }
                break;
        }

    }

    /**
     * Applies the panel visibility, the day or night palette, and the user's font size to every
     * text view. It runs on first setup and again each time the CHANGESTYLE broadcast arrives. It
     * reads data only through the null check on falseColor, so it is safe to call before
     * initAllMembersView reads the bean.
     */
    public void setTextStyle() {
        // isOver true shows the analysis and statistics panels and hides the "your answer" label
        // and value. false does the opposite.
        if (isOver) {
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
            tv_ndda.setVisibility(View.GONE);
            tv_false.setVisibility(View.GONE);
        } else {
            ll_jiexi.setVisibility(View.GONE);
            ll_all.setVisibility(View.GONE);
            tv_ndda.setVisibility(View.VISIBLE);
            tv_false.setVisibility(View.VISIBLE);
        }


        // tv_false is red unless the answer it shows is the correct one.
        int falseColor = getResources().getColor(data != null && data.anoption.equals(tv_false.getText().toString()) ? R.color.theme_color : R.color.theme_red);
        // The mode string "day" selects the light palette. Any other value, including an
        // unrecognised one, falls through to the night palette.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            // Day palette: the page background, white rounded cards, black stem text, and dark
            // option text. The correct answer and statistics values use the theme colour.
            snack_fragment.setBackgroundResource(R.color.theme_backgrond);
            ll_ti.setBackgroundResource(R.drawable.radius_solid_white);
            ll_jiexi.setBackgroundResource(R.drawable.radius_solid_white);
            ll_all.setBackgroundResource(R.drawable.radius_solid_white);
            ftv.setTextColor(getResources().getColor(R.color.black));
            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            // tv_false is red unless the answer it shows is the correct one. On first setup data is
            // not read yet, and initAllMembersView recolours it afterwards.
            tv_false.setTextColor(falseColor);
            tv_all_num.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_right.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_collect.setTextColor(getResources().getColor(R.color.theme_color));
            tv_answer_a.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_b.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_c.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_d.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_e.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_f.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_g.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_daan.setTextColor(getResources().getColor(R.color.theme_font));
            tv_zqda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_ndda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_jiexi.setTextColor(getResources().getColor(R.color.theme_font));
            tv_t_all_num.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_right.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_collect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else {
            // Night palette: the same views, using the night background, night cards, and night
            // text colour. The correct answer and statistics keep the theme colour in both modes.
            snack_fragment.setBackgroundResource(R.color.theme_night_bg);
            ll_ti.setBackgroundResource(R.drawable.radius_solid_night);
            ll_jiexi.setBackgroundResource(R.drawable.radius_solid_night);
            ll_all.setBackgroundResource(R.drawable.radius_solid_night);
            ftv.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            // Uses the same computed colour as the day branch, so switching modes never changes
            // whether the answer row reads as right or wrong.
            tv_false.setTextColor(falseColor);
            tv_all_num.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_right.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_collect.setTextColor(getResources().getColor(R.color.theme_color));
            tv_answer_a.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_answer_b.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_answer_c.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_answer_d.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_answer_e.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_answer_f.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_answer_g.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_t_daan.setTextColor(getResources().getColor(R.color.theme_font));
            tv_zqda.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_ndda.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_t_jiexi.setTextColor(getResources().getColor(R.color.theme_font));
            tv_t_all_num.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_t_all_right.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_t_all_collect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }
        // ftv receives the size passed through ToolsUtils.sp2px. The TextViews below get the raw
        // value, which TextView.setTextSize(float) treats as sp.
        ftv.setTextSize(ToolsUtils.sp2px(getContext(), BaseApp.getModel().getTextSize()));
        tv_jiexi.setTextSize(BaseApp.getModel().getTextSize());
        tv_true.setTextSize(BaseApp.getModel().getTextSize());
        tv_false.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_num.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_collect.setTextSize(BaseApp.getModel().getTextSize());
        // Letter labels and option texts share one size, so the seven rows stay aligned as the
        // size changes.
        tv_a.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_a.setTextSize(BaseApp.getModel().getTextSize());
        tv_b.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_b.setTextSize(BaseApp.getModel().getTextSize());
        tv_c.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_c.setTextSize(BaseApp.getModel().getTextSize());
        tv_d.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_d.setTextSize(BaseApp.getModel().getTextSize());
        tv_e.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_e.setTextSize(BaseApp.getModel().getTextSize());
        tv_f.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_f.setTextSize(BaseApp.getModel().getTextSize());
        tv_g.setTextSize(BaseApp.getModel().getTextSize());
        tv_answer_g.setTextSize(BaseApp.getModel().getTextSize());
        // The section headings for answer and analysis are two units smaller than body text. For
        // example, a setting of 16 gives 14 for these two.
        tv_t_daan.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tv_zqda.setTextSize(BaseApp.getModel().getTextSize());
        tv_ndda.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_jiexi.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tv_t_all_num.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_collect.setTextSize(BaseApp.getModel().getTextSize());

    }

    /**
     * Presenter callback required by StateView; this page takes no action on success.
     */
    @Override
    public void success() {

    }

    /**
     * Second StateView callback; also left without behaviour here.
     */
    @Override
    public void verification() {

    }

    /**
     * Unregisters the style receiver when the fragment is destroyed. Without this, the
     * LocalBroadcastManager singleton would keep a reference to the receiver and through it to
     * this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initAllMembersView ran, when no
        // receiver was ever created or registered.
        if (styleReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(styleReceiver);
        }
    }

    /**
     * Created in createLocalBroadcastManager and released in onDestroy; the two methods share it
     * through this field.
     */
    public BroadcastReceiver styleReceiver;
    /**
     * Held so onDestroy unregisters from the same manager instance that registered the receiver.
     */
    public LocalBroadcastManager broadcastManager;

    /**
     * Subscribes this page to the CHANGESTYLE action, so a settings change can restyle every open
     * question page without recreating it.
     */
    public void createLocalBroadcastManager() {
        this.broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        // Only this one action is in the filter, so the receiver never sees DATIKA broadcasts,
        // including the ones this page sends.
        filter.addAction("android.intent.action.CHANGESTYLE");
        styleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the CHANGESTYLE case does anything; it re-runs setTextStyle, which now sees
                // the loaded data and keeps the answer row's right or wrong colour.
                switch (action) {
                    case "android.intent.action.CHANGESTYLE":
                        setTextStyle();
                        break;
                }
            }
        };
        // Registration goes through LocalBroadcastManager, so the receiver is reached only by
        // broadcasts sent in this app process.
        this.broadcastManager.registerReceiver(styleReceiver, filter);
    }

    /**
     * This page supplies no title of its own to BaseFragment.
     */
    @Override
    protected String provideTitle() {
        return null;
    }
}
