/*
 * Shows one subjective case question. The case text and reference answer sit in a bottom sheet,
 * and each sub-question is a page in a tabbed ViewPager. getFragment packs the question group, its
 * position and the total count into the arguments, which initAllMembersView reads to build one
 * QuestionFragment page per sub-question. It also wires the tabs and bottom sheet and registers
 * the fragment on EventBus. While registered, MoshiBean events restyle the views, and
 * UserAnswerBean events store answer text into the sub-question whose tab is selected, tracked in
 * questionIndex. The answer button sends every stored answer in one request, the correction
 * buttons send another, and onDestroyView unregisters from EventBus.
 */
package com.ixvafen.lawtest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.MyViewPagerAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BaseFragment;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.beans.MoshiBean;
import com.ixvafen.lawtest.beans.QuestionBean;
import com.ixvafen.lawtest.beans.ShowAnswerBean;
import com.ixvafen.lawtest.beans.UserAnswerBean;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.utils.JiamiUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 主观
 */
public class PlaceholderZhuguantiFragment extends BaseFragment {

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_false)
    TextView tvFalse;
    @BindView(R.id.tv_all_right)
    TextView tvAllRight;
    @BindView(R.id.tv_all_collect)
    TextView tvAllCollect;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_ndda)
    TextView tvNdda;
    @BindView(R.id.tv_t_all_num)
    TextView tvTAllNum;
    @BindView(R.id.tv_zqda)
    TextView tvZqda;
    @BindView(R.id.tv_t_all_right)
    TextView tvTAllRight;
    @BindView(R.id.tv_t_all_collect)
    TextView tvTAllCollect;
    @BindView(R.id.ll_dan_jiexi)
    LinearLayout llDanJiexi;
    @BindView(R.id.tv_zuoda)
    TextView tvZuoda;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Question group read from the arguments in initAllMembersView; updateAnswer writes into its
     * question_answer_pairs entries and the answer button reads them back.
     */
    ZhuguantiBean data;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_shenpi)
    TextView tvShenpi;
    @BindView(R.id.ll_zhang)
    LinearLayout llZhang;
    @BindView(R.id.tv_anqing)
    TextView tvAnqing;
    @BindView(R.id.tv_t_daan)
    TextView tvTDaan;
    @BindView(R.id.tv_kaodian)
    TextView tvKaodian;
    @BindView(R.id.tv_t_jiexi)
    TextView tvTJiexi;
    @BindView(R.id.ll_jiexi)
    LinearLayout llJiexi;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_wenti)
    TextView tvWenti;
    @BindView(R.id.tv_jiexi)
    TextView tvJiexi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_wenti)
    LinearLayout llWenti;
    @BindView(R.id.tv_dati_content)
    EditText tvDatiContent;
    @BindView(R.id.ll_ti)
    LinearLayout llTi;
    @BindView(R.id.viewPager)
    ChildViewPager viewPager;
    @BindView(R.id.tv_pigai)
    TextView tvPigai;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * Everything goes into the arguments Bundle rather than fields, so initAllMembersView can read
     * it back later; data must be Serializable for putSerializable, and index is zero-based.
     */
    public static PlaceholderZhuguantiFragment getFragment(ZhuguantiBean data, int index, int size) {
        PlaceholderZhuguantiFragment f = new PlaceholderZhuguantiFragment();
        Bundle b = new Bundle();
        b.putInt("currentIndex", index);
        b.putInt("size", size);
        b.putSerializable("zhuguanti", data);
        f.setArguments(b);
        return f;
    }


    /**
     * A selected tab gets a freshly inflated TextView marked selected and carrying the tab's own
     * text; an unselected tab drops its custom view with null and falls back to the default tab
     * view.
     */
    private void updateTab(TabLayout.Tab tab, boolean selected) {
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (selected) {
            tv.setSelected(true);
            tv.setText(tab.getText());
            tab.setCustomView(tv);
        } else {
            tab.setCustomView(null);
        }
    }

    /**
     * Registered before any tabs exist, so it also styles the tabs that setupWithViewPager creates
     * later.
     */
    private void initTabLayout() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_viewpager_zhuguanti;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    /**
     * Position of the selected sub-question tab, deciding which pair updateAnswer writes into; it
     * starts at 0 to match setCurrentItem(0).
     */
    int questionIndex = 0;

    @Override
    protected void initAllMembersView(View view) {
        // getArguments() is assumed non-null, which holds when the fragment was built through
        // getFragment.
        int index = getArguments().getInt("currentIndex");
        int size = getArguments().getInt("size");
        data = (ZhuguantiBean) getArguments().getSerializable("zhuguanti");
        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        int number = 1;
        // Each pair becomes a QuestionFragment page titled 问题1, 问题2 and so on; setupWithViewPager
        // below rebuilds the tab row from these adapter titles.
        for (QuestionBean b : data.question_answer_pairs) {
            adapter.addFragment(QuestionFragment.getInstance(b, data.topicId), "问题" + number);
            number++;
            tablayout.addTab(tablayout.newTab());
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The limit is the page count, so every sub-question page stays created instead of being
        // destroyed when the user swipes away from it.
        viewPager.setOffscreenPageLimit(data.question_answer_pairs.size());
        tablayout.setupWithViewPager(viewPager);
        // Separate from the styling listener; reselecting also sets questionIndex, so it always
        // follows the tab shown.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                questionIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                questionIndex = tab.getPosition();
            }
        });
        tvAnqing.setText(data.title);
        tvJiexi.setText(data.subjective_answer);
        // Shown one-based: index 2 with size 10 displays "3" and "/10".
        tvIndex.setText((index + 1) + "");
        tvAll.setText("/" + size);
        // The guard is needed because EventBus throws when an already registered subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setStyle();
        // The callbacks read and set state, so the sheet's peek height and hideability follow
        // where the user last dragged it.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(llBottom);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // If the sheet is hidden while half-expanded, the peek height goes back to the
                // header row height and hiding is switched off again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (state == 2) {
                        bottomSheetBehavior.setPeekHeight(llTop.getHeight());
                        bottomSheetBehavior.setHideable(false);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // While half-expanded, the peek height is set back to the header row height before
                // the position check below may change it again.
                if (state == 2)
                    bottomSheetBehavior.setPeekHeight(llTop.getHeight());
                // The sheet's top edge picks the state. With a 2400 px coordinator and height 800:
                // a top below 800 gives 0; a top above 1600 gives 1, with the header as peek and
                // no hiding; anything between gives 2, with an 800 px peek and hiding allowed.
                if (bottomSheet.getTop() < coordinatorLayout.getHeight() / 3) {
                    state = 0;
                } else if (bottomSheet.getTop() > (coordinatorLayout.getHeight() - height)) {
                    state = 1;
                    bottomSheetBehavior.setPeekHeight(llTop.getHeight());
                    bottomSheetBehavior.setHideable(false);
                } else {
                    state = 2;
                    bottomSheetBehavior.setPeekHeight(height);
                    bottomSheetBehavior.setHideable(true);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because setStyle touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMode(MoshiBean bean) {
        setStyle();
    }


    /**
     * Fragments for other topics get the same event, so the topicId check keeps answers to this
     * group; the text lands in the pair at questionIndex, the tab currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAnswer(UserAnswerBean bean) {
        if (data.topicId.equals(bean.topicId))
            data.question_answer_pairs.get(questionIndex).userAnswer = bean.userAnswer;
    }


    /**
     * Colours change only when the mode string is exactly "day" or "night"; any other value leaves
     * colours as they are. Text sizes are always applied, with the two heading labels 2 units
     * smaller, e.g. 16 becomes 14.
     */
    public void setStyle() {
        if (BaseApp.getModel().getMoshi().equals("day")) {
            llTi.setBackgroundResource(R.drawable.radius_solid_white);
            llJiexi.setBackgroundResource(R.drawable.radius_solid_white);
            llAll.setBackgroundResource(R.drawable.radius_solid_white);
            llDanJiexi.setBackgroundResource(R.drawable.radius_solid_white);
            tvJiexi.setTextColor(getResources().getColor(R.color.theme_blacker));
            tvTrue.setTextColor(getResources().getColor(R.color.theme_color));
            tvFalse.setTextColor(getResources().getColor(R.color.theme_red));
            tvAllNum.setTextColor(getResources().getColor(R.color.theme_color));
            tvAllRight.setTextColor(getResources().getColor(R.color.theme_color));
            tvAllCollect.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (BaseApp.getModel().getMoshi().equals("night")) {
            llTi.setBackgroundResource(R.drawable.radius_solid_night);
            llJiexi.setBackgroundResource(R.drawable.radius_solid_night);
            llAll.setBackgroundResource(R.drawable.radius_solid_night);
            llDanJiexi.setBackgroundResource(R.drawable.radius_solid_night);
            tvJiexi.setTextColor(getResources().getColor(R.color.theme_night_text));
            tvTrue.setTextColor(getResources().getColor(R.color.theme_color));
            tvFalse.setTextColor(getResources().getColor(R.color.theme_red));
            tvAllNum.setTextColor(getResources().getColor(R.color.theme_color));
            tvAllRight.setTextColor(getResources().getColor(R.color.theme_color));
            tvAllCollect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }
        if (BaseApp.getModel().getMoshi().equals("day")) {
            tvTDaan.setTextColor(getResources().getColor(R.color.theme_font));
            tvZqda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tvNdda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tvTJiexi.setTextColor(getResources().getColor(R.color.theme_font));
            tvTAllNum.setTextColor(getResources().getColor(R.color.theme_blacker));
            tvTAllRight.setTextColor(getResources().getColor(R.color.theme_blacker));
            tvTAllCollect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getMoshi().equals("night")) {
            tvTDaan.setTextColor(getResources().getColor(R.color.theme_font));
            tvZqda.setTextColor(getResources().getColor(R.color.theme_night_text));
            tvNdda.setTextColor(getResources().getColor(R.color.theme_night_text));
            tvTJiexi.setTextColor(getResources().getColor(R.color.theme_font));
            tvTAllNum.setTextColor(getResources().getColor(R.color.theme_night_text));
            tvTAllRight.setTextColor(getResources().getColor(R.color.theme_night_text));
            tvTAllCollect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }
        tvAnqing.setTextSize(BaseApp.getModel().getTextSize());
        tvJiexi.setTextSize(BaseApp.getModel().getTextSize());
        tvTrue.setTextSize(BaseApp.getModel().getTextSize());
        tvFalse.setTextSize(BaseApp.getModel().getTextSize());
        tvAllNum.setTextSize(BaseApp.getModel().getTextSize());
        tvAllRight.setTextSize(BaseApp.getModel().getTextSize());
        tvAllCollect.setTextSize(BaseApp.getModel().getTextSize());
        tvTDaan.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tvZqda.setTextSize(BaseApp.getModel().getTextSize());
        tvNdda.setTextSize(BaseApp.getModel().getTextSize());
        tvTJiexi.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tvTAllNum.setTextSize(BaseApp.getModel().getTextSize());
        tvTAllRight.setTextSize(BaseApp.getModel().getTextSize());
        tvTAllCollect.setTextSize(BaseApp.getModel().getTextSize());
    }


    /**
     * Set in onSlide from the sheet's position and read by both bottom sheet callbacks.
     */
    private int state = 0;//0完全展开 1收起 2半展开

    /**
     * Pixel peek height for the half-expanded state, and also the band above the coordinator's
     * bottom edge in which onSlide counts the sheet as collapsed.
     */
    private int height = 800;

    /**
     * tv_submit is bound here but its case does nothing.
     */
    @OnClick({R.id.tv_zuoda, R.id.tv_shenpi, R.id.tv_pigai, R.id.tv_submit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                break;
            case R.id.tv_zuoda://作答
                // Empty answers are skipped, so the size check below catches any unanswered
                // sub-question: with 3 pairs and one empty, the list holds 2 and sending stops
                // with a toast.
                List<String> list = new ArrayList<>();
                for (QuestionBean b : data.question_answer_pairs) {
                    String text = b.userAnswer;
                    if (StringUtil.isEmpty(text))
                        continue;
                    list.add(text);
                }
                if (list.size() < data.question_answer_pairs.size()) {
                    ToolsUtils.toast(getContext(), "您有未作答的问题");
                    return;
                }
                // Answers go as a JSON array of strings in sub-question order, alongside topicId
                // and memberId, and the whole map passes through JiamiUtil.jiami before sending.
                Map<String, Object> map = new HashMap();
                map.put("topicId", data.topicId);
                map.put("memberId", BaseApp.getModel().getId());
                map.put("answer", new Gson().toJson(list));
                HttpUtils.submitSubjectiveAnswer(new Subscriber<BaseEntityRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.toast(BaseApp.getContext(), "网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseEntityRes baseEntityRes) {
                        // Only code 200 counts as success. Then the answer button is hidden,
                        // tvShenpi is shown, and DaTiKaBean and ShowAnswerBean with this topicId
                        // are posted for other subscribers; any other code shows the server
                        // message.
                        if (baseEntityRes.code == 200) {
                            ToolsUtils.toast(getContext(), "已提交");
                            tvZuoda.setVisibility(View.GONE);
                            tvShenpi.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new DaTiKaBean());
                            EventBus.getDefault().post(new ShowAnswerBean(data.topicId));
                        } else {
                            ToolsUtils.toast(getContext(), baseEntityRes.message);
                        }
                    }
                }, JiamiUtil.jiami(map));
                break;
            case R.id.tv_pigai:
            // Both ids send the same request with topicId and memberId only; map is the variable
            // declared in the previous case, which stays in scope across the switch.
            case R.id.tv_shenpi:
                map = new HashMap();
                map.put("topicId", data.topicId);
                map.put("memberId", BaseApp.getModel().getId());
                HttpUtils.requestCorrection(new Subscriber<BaseEntityRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.toast(BaseApp.getContext(), "网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseEntityRes baseEntityRes) {
                        // On success only tvShenpi is hidden; tvPigai keeps its visibility.
                        if (baseEntityRes.code == 200) {
                            ToolsUtils.toast(getContext(), "已提交");
                            tvShenpi.setVisibility(View.GONE);
                        } else {
                            ToolsUtils.toast(getContext(), baseEntityRes.message);
                        }
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }


    /**
     * Returns null because this fragment makes its requests directly through HttpUtils.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Pairs with the registration in initAllMembersView, so events stop reaching views that no
     * longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
