/*
 * Shows a pager of subjective questions for one class, loaded through ZhuguantiListPresenter with
 * the classId from the launching intent. The questions arrive in model, the EntityView callback,
 * which builds one fragment and one answer-card entry per question. A page-change listener keeps
 * index and topicId on the question shown, and those two fields drive the collect toggle, the
 * feedback link and the answer-card status updates received over EventBus. Two popups share the
 * window field: an answer card that jumps to a chosen question, and a settings sheet that stores
 * text size and day/night mode in BaseApp's model, restyles this screen and posts a MoshiBean for
 * other subscribers. Collect requests are sent as AES-encrypted JSON through HttpUtils.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.DaTiKaAdapter;
import com.ixvafen.lawtest.adapter.PageZhuguantiAdapter;
import com.ixvafen.lawtest.adapter.ViewPagerAdapter;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.beans.MoshiBean;
import com.ixvafen.lawtest.beans.PageBean;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.fragment.PlaceholderZhuguantiFragment;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.ZhuguantiListPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;
import com.ixvafen.lawtest.widget.DragFloatActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuguantiZuotiNewActivity extends ToolBarActivity<ZhuguantiListPresenter> implements EntityView<PageBean<ZhuguantiBean>> {
    public static int isover;
    DaTiKaAdapter daTiKaAdapter;
    /**
     * Taken from the intent's "classId" extra and passed as is to the presenter, so it is null
     * when the extra is absent.
     */
    String classId;

    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.tv_move)
    DragFloatActionButton tvMove;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_datika)
    ImageView ivDatika;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_datika)
    LinearLayout llDatika;
    @BindView(R.id.ll_delect)
    LinearLayout llDelect;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.ll_di)
    LinearLayout llDi;
    /**
     * The positionOffsetPixels value from the previous onPageScrolled call; it is -1 before the
     * first callback.
     */
    private int lastValue = -1;
    /**
     * Swipe direction worked out in onPageScrolled: true when the pixel offset grew since the
     * previous callback.
     */
    private boolean isLeft = true;
    /**
     * Holds the popup most recently shown by either showPopwindowDaTiKa or showPopwindowSetting;
     * the popups' own listeners close it through this field.
     */
    PopupWindow window;

    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activty_zhuguanti_zuoti;
    }

    @Override
    protected String provideTitle() {
        return "主观题";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The data request starts before EventBus registration and styling, and model fills the
        // pager later.
        classId = getIntent().getStringExtra("classId");
        presenter.getData(classId);
        // The isRegistered check keeps a repeated call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setModeStyle(); //设置模式
        // The toolbar's share icon gets a settings image and opens the same sheet as ll_setting.
        ivShare.setImageResource(R.mipmap.shezhi0);
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindowSetting();
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the adapter's
     * notifyDataSetChanged call needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDatika(DaTiKaBean daTiKaBean) {
        // Sets the card for the page now shown (index) to status 1, replacing the initial -1. The
        // event's own fields are not read. daTiKaAdapter is the adapter of the answer-card popup
        // last opened, and null until the popup first opens.
        dtklist.get(index).status = 1;
        if (daTiKaAdapter != null) {
            daTiKaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ZhuguantiListPresenter createPresenter() {
        return new ZhuguantiListPresenter();
    }

    /**
     * One fragment per question, in the order of data.content; model clears it on each call.
     */
    List<PlaceholderZhuguantiFragment> fragmentList = new ArrayList<>();
    /**
     * Id of the question now shown: model sets it to the first question, onPageSelected updates
     * it, and collect sends it.
     */
    public String topicId = "";
    /**
     * Position of the shown page; it indexes dtklist in updateDatika and in the feedback link.
     */
    public Integer index = 0;

    /**
     * Answer-card entries in page order; model starts each one at status -1, updateDatika sets it
     * to 1, and the card adapter reads the list directly.
     */
    public ArrayList<DaTiKaBean> dtklist = new ArrayList<>();

    @Override
    public void model(PageBean<ZhuguantiBean> data) {
        fragmentList.clear();
        // With empty content, topicId keeps its previous value and the pager gets no pages.
        if (data.content.size() > 0) {
            this.topicId = data.content.get(0).topicId;
        }
        for (int i = 0; i < data.content.size(); i++) {
            ZhuguantiBean bean = data.content.get(i);
            DaTiKaBean dtk = new DaTiKaBean();
            // Each entry carries the question's topicId, so a card position can be mapped back to
            // a question.
            dtk.status = -1;
            dtk.topicId = bean.topicId;
            dtklist.add(dtk);
            // getFragment receives the question, its position and the total count, for example 2
            // and 10 for the third of ten questions.
            fragmentList.add(PlaceholderZhuguantiFragment.getFragment(bean, i, data.content.size()));
        }
        container.setAdapter(new PageZhuguantiAdapter(getSupportFragmentManager(), fragmentList));
        container.setCurrentItem(0);
        // Using the page count as the offscreen limit keeps every page's fragment alive instead of
        // recreating pages when the user swipes far away.
        container.setOffscreenPageLimit(fragmentList.size());
        // The listener reads topicIds from this call's data, so the data and the pages come from
        // the same response.
        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the page has settled, so the direction changes only
                // mid-swipe. For example, pixels of 120 then 180 give isLeft true, and 180 then
                // 120 give false.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                // Stored on every callback, including settled ones, so the next comparison starts
                // from the latest offset.
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                topicId = data.content.get(position).topicId;
                // The icon is chosen from the collected set, not from isCollect, so each question
                // shows its own state when swiped to.
                ivCollect.setImageResource(collected.contains(topicId) ? R.mipmap.l_shoucang : R.mipmap.h_shoucang);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Result of the last toggle: true when the shown question was just added to collected.
     */
    public boolean isCollect;
    /** The topicIds collected on this screen, so the collect toggle follows the question shown. */
    Set<String> collected = new HashSet<>();

    @OnClick({R.id.ll_collect, R.id.ll_datika, R.id.ll_setting, R.id.iv_back})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // The question's state and the icon flip locally before the request is sent and do
                // not depend on the server reply. 1 requests collect and 2 requests cancel.
                isCollect = collected.add(topicId);
                if (isCollect) {
                    collect(1);
                    ivCollect.setImageResource(R.mipmap.l_shoucang);
                } else {
                    // add returned false because the id was already present, so removing it turns
                    // collection off for this question.
                    collected.remove(topicId);
                    collect(2);
                    ivCollect.setImageResource(R.mipmap.h_shoucang);
                }
                break;
            case R.id.ll_datika:
                showPopwindowDaTiKa();
                break;
            case R.id.ll_setting:
                showPopwindowSetting();
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    /**
     * Builds a new full-screen answer card below the toolbar on every call, with the entries laid
     * out six per row.
     */
    private void showPopwindowDaTiKa() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.ui_pop_datika1, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // The same translucent background as the settings sheet, dimming the screen behind the
        // card.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.toolbar));

        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // A new adapter is made each time the card opens, and daTiKaAdapter then points at it.
        daTiKaAdapter = new DaTiKaAdapter(getContext());
        // The adapter gets the shared dtklist, so statuses later set by updateDatika appear after
        // notifyDataSetChanged.
        daTiKaAdapter.addDatas(dtklist, 1);
        recyclerView.setAdapter(daTiKaAdapter);

        daTiKaAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Moves the pager to the tapped entry's position; onPageSelected then moves index
                // and topicId with it.
                container.setCurrentItem(position);
                window.dismiss();
            }
        });

        TextView tv_submit = view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout ll_datika = view.findViewById(R.id.ll_datika);
        ll_datika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card's own ll_datika area closes the popup.
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Opens the settings sheet: three text sizes, day or night mode, an icon that shows the beiti
     * flag, and a feedback link for the question shown.
     */
    private void showPopwindowSetting() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_pop_setting1, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));    //实例化一个ColorDrawable颜色为半透明
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.toolbar));
        TextView tv_twelve = view.findViewById(R.id.tv_twelve);
        TextView tv_fourteen = view.findViewById(R.id.tv_fourteen);
        TextView tv_sixteen = view.findViewById(R.id.tv_sixteen);
        // Highlights the stored size among 12, 14 and 16; any other stored value leaves all three
        // labels in their layout colours.
        if (BaseApp.getModel().getTextSize() == 12) {
            tv_twelve.setTextColor(getResources().getColor(R.color.theme_color));
            tv_fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getTextSize() == 14) {
            tv_twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_fourteen.setTextColor(getResources().getColor(R.color.theme_color));
            tv_sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getTextSize() == 16) {
            tv_twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_sixteen.setTextColor(getResources().getColor(R.color.theme_color));
        }
        tv_twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each size button stores its size, moves the highlight to itself and calls
                // setTextStyle so that subscribers restyle.
                BaseApp.getModel().setTextSize(12);
                tv_twelve.setTextColor(getResources().getColor(R.color.theme_color));
                tv_fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                setTextStyle();
            }
        });
        tv_fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setTextSize(14);
                tv_twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_fourteen.setTextColor(getResources().getColor(R.color.theme_color));
                tv_sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                setTextStyle();
            }
        });
        tv_sixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setTextSize(16);
                tv_twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_sixteen.setTextColor(getResources().getColor(R.color.theme_color));
                setTextStyle();
            }
        });
        LinearLayout llDay = view.findViewById(R.id.ll_day);
        ImageView iv_day = view.findViewById(R.id.iv_day);
        TextView tv_day = view.findViewById(R.id.tv_day);
        LinearLayout llNight = view.findViewById(R.id.ll_night);
        ImageView iv_night = view.findViewById(R.id.iv_night);
        TextView tv_night = view.findViewById(R.id.tv_night);
        llDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is saved in BaseApp's model before setTextStyle runs, so setTextStyle
                // reads the new value.
                BaseApp.getModel().setMoshi("day");
                iv_day.setImageResource(R.mipmap.l_rijian);
                iv_night.setImageResource(R.mipmap.h_yejian);

                tv_day.setTextColor(getResources().getColor(R.color.theme_color));
                tv_night.setTextColor(getResources().getColor(R.color.theme_blacker));
                setTextStyle();
            }
        });
        llNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setMoshi("night");
                iv_day.setImageResource(R.mipmap.h_rijian);
                iv_night.setImageResource(R.mipmap.l_yejian);

                tv_day.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_night.setTextColor(getResources().getColor(R.color.theme_color));
                setTextStyle();
            }
        });
        // Any stored mode other than "day" is shown as night in this sheet.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            iv_day.setImageResource(R.mipmap.l_rijian);
            iv_night.setImageResource(R.mipmap.h_yejian);

            tv_day.setTextColor(getResources().getColor(R.color.theme_color));
            tv_night.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else {
            iv_day.setImageResource(R.mipmap.h_rijian);
            iv_night.setImageResource(R.mipmap.l_yejian);
            tv_day.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_night.setTextColor(getResources().getColor(R.color.theme_color));
        }
        ImageView ivSelect = view.findViewById(R.id.iv_select);

        // Only the icon reflects the stored beiti value; no handler in this sheet changes that
        // value.
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            ivSelect.setImageResource(R.mipmap.kaiqi);
        } else {
            ivSelect.setImageResource(R.mipmap.guanbi);
        }


        LinearLayout llerror = view.findViewById(R.id.ll_error);

        //反馈题目
        llerror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends FeedBackActivity the topicId of the card entry at the current index.
                getContext().startActivity(new Intent(getContext(), FeedBackActivity.class)
                        .putExtra("topicId", dtklist.get(index).topicId));
                window.dismiss();
            }
        });

        LinearLayout llsetting = view.findViewById(R.id.ll_setting);
        llsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }


    /**
     * Restyles this screen, then posts a MoshiBean with 0 for "day" and 1 for any other mode. Size
     * changes post the same event, because the event carries only the mode.
     */
    private void setTextStyle() {
        setModeStyle();
        MoshiBean event = null;
        if ("day".equals(BaseApp.getModel().getMoshi())) {
            event = new MoshiBean(0);
        } else {
            event = new MoshiBean(1);

        }
        EventBus.getDefault().post(event);
    }

    /**
     * Only "day" and "night" change colours; any other stored mode leaves the bottom bar and the
     * collect label as they are.
     */
    public void setModeStyle() {
        if (BaseApp.getModel().getMoshi().equals("day")) {
            llDi.setBackgroundResource(R.color.white);
            tvCollect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getMoshi().equals("night")) {

            llDi.setBackgroundResource(R.color.theme_night_bg_qian);
            tvCollect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }

    }


    /**
     * Asks the server to collect (type 1) or cancel (type 2) the current topicId for the member id
     * stored in BaseApp's model.
     */
    public void collect(int type) {

        String json = "";
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getId());
        params.put("topicId", topicId);
        params.put("type", type); // 1 收藏  2取消收藏
        // The parameters are sent as one encrypted JSON string under the key "args", not as
        // separate form fields.
        json = StringUtil.toJson(params);
        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args = StringUtil.replaceBlank(args);

        Log.e("okhttp", args);

        HashMap<String, Object> collectParams = new HashMap<>();
        collectParams.put("args", args);

        // The subscriber is given rootView and leaves completeDialog empty; onSuccess toasts
        // according to the type captured from this call.
        HttpUtils.collect(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> strings) {
                // Type 1 toasts that the question was collected, and any other type toasts that
                // collection was cancelled.
                if (type == 1) {
                    ToolsUtils.toast(getContext(), "已收藏");
                } else {
                    ToolsUtils.toast(getContext(), "已取消收藏");
                }
            }
        }, collectParams);
    }


}
