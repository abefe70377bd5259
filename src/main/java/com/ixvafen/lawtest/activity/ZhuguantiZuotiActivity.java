/*
 * Shows a set of subjective questions one page at a time and sends the user's written answers to
 * the server. initAllMembersView asks the presenter for the questions of the classId passed in the
 * intent, and model builds one inflated page per question inside the ViewPager plus one
 * answer-card entry per question in dtklist. Paging keeps the shared fields index and topicId on
 * the question shown, and both the collect toggle and the feedback entry read them. Two popups are
 * available, and whichever opened last is held in window. The answer card jumps to a page, and the
 * settings popup stores text size and day/night mode in the BaseApp model, then broadcasts a local
 * style-change intent.
 */
package com.ixvafen.lawtest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.DaTiKaAdapter;
import com.ixvafen.lawtest.adapter.ViewPagerAdapter;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.beans.PageBean;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.network.BaseEntityRes;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.ZhuguantiListPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.JiamiUtil;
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

import rx.Subscriber;

/**
 * Implementing EntityView with PageBean<ZhuguantiBean> is what lets the loaded page of questions
 * arrive in model.
 */
public class ZhuguantiZuotiActivity extends ToolBarActivity<ZhuguantiListPresenter> implements EntityView<PageBean<ZhuguantiBean>> {

    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.iv_datika)
    ImageView ivDatika;
    @BindView(R.id.ll_datika)
    LinearLayout llDatika;
    @BindView(R.id.tv_move)
    DragFloatActionButton tvMove;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Shared by both popups and reassigned each time one opens, so the listeners inside a popup
     * dismiss whichever window was created last.
     */
    PopupWindow window;
    /**
     * Read from the launching intent and passed unchanged to the presenter; it is null when the
     * extra is absent.
     */
    String classId;
    /**
     * Holds the inflated question pages in the same order as data.content, so a pager position is
     * also an index into that list.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * Set by the collect toggle to whether the current topicId was newly added to collected.
     */
    public boolean isCollect;
    /** The topicIds collected on this screen, so the collect toggle follows the question shown. */
    Set<String> collected = new HashSet<>();
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_di)
    LinearLayout llDi;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    @BindView(R.id.ll_delect)
    LinearLayout llDelect;
    /**
     * Read by collect() when the request is built; it stays empty until model sees at least one
     * question, and it changes only on page selection afterwards.
     */
    public String topicId = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        classId = getIntent().getStringExtra("classId");
        presenter.getData(classId);
    }

    @Override
    public ZhuguantiListPresenter createPresenter() {
        return new ZhuguantiListPresenter();
    }

    @Override
    public void model(PageBean<ZhuguantiBean> data) {
        // Clearing first means a repeated delivery rebuilds the pages rather than appending to the
        // earlier ones.
        viewList.clear();
        // With an empty content list no page is built and topicId keeps its previous value.
        if(data.content.size()>0) {
            topicId = data.content.get(0).topicId;
        }
        for (int i = 0; i < data.content.size(); i++) {
            ZhuguantiBean zhuguantiBean = data.content.get(i);

            // One card per question, starting at status -1; the submit callback below sets this
            // same captured object to 1, so the card list sees the change without a lookup.
            DaTiKaBean bean = new DaTiKaBean();
            bean.status = -1;
            bean.topicId = zhuguantiBean.topicId;
            dtklist.add(bean);

            // The pager is passed as parent only so layout params resolve against it; attachToRoot
            // is false because the adapter adds the page itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_viewpager_zhuguanti, container, false);
            TextView tvAnqing = view.findViewById(R.id.tv_anqing);
            TextView tvWenti = view.findViewById(R.id.tv_wenti);
            TextView tvKaodian = view.findViewById(R.id.tv_kaodian);
            EditText tv_dati_content = view.findViewById(R.id.tv_dati_content);
            TextView tv_submit = view.findViewById(R.id.tv_submit);
            TextView tvZqda = view.findViewById(R.id.tv_zqda);
            TextView tvJiexi = view.findViewById(R.id.tv_jiexi);
            TextView tv_pigai = view.findViewById(R.id.tv_pigai);
            LinearLayout ll_dan_jiexi = view.findViewById(R.id.ll_dan_jiexi);
            LinearLayout ll_jiexi = view.findViewById(R.id.ll_jiexi);
            TextView tv_ndda = view.findViewById(R.id.tv_ndda);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            TextView tvAll = view.findViewById(R.id.tv_all);
            tvAnqing.setText(zhuguantiBean.title);
            tvJiexi.setText(zhuguantiBean.subjective_answer);
            // Shown as a 1-based position over the total, e.g. the first of 5 questions reads "1"
            // and "/5".
            tvIndex.setText(""+(i+1));
            tvAll.setText("/"+data.content.size());
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The text is read at click time, and the final local lets the response
                    // callback show exactly what was sent.
                    final String zuodaContent = tv_dati_content.getText().toString();
                    // An empty answer only triggers a toast, and no request is made.
                    if (StringUtil.isEmpty(zuodaContent)) {
                        ToolsUtils.toast(getContext(), "您有未作答的问题");
                    } else {
                        // The topic, the member id from the app model and the answer text are
                        // encrypted together by JiamiUtil.jiami before being handed to the
                        // request.
                        Map<String, Object> map = new HashMap<>();
                        map.put("topicId", zhuguantiBean.topicId);
                        map.put("memberId", BaseApp.getModel().getId());
                        map.put("answer", zuodaContent);
                        HttpUtils.submitSubjectiveAnswer(new Subscriber<BaseEntityRes>() {
                            @Override
                            public void onCompleted() { }

                            @Override
                            public void onError(Throwable e) {
                                ToolsUtils.toast(getContext(), "网络连接失败，请稍后重试");
                            }

                            @Override
                            public void onNext(BaseEntityRes baseEntityRes) {
                                // Only code 200 counts as accepted; any other code shows the
                                // server's message and leaves the page editable.
                                if (baseEntityRes.code == 200) {
                                    // The answer is kept on the question bean as well, so the bean
                                    // reflects the submitted text.
                                    zhuguantiBean.user_answer = zuodaContent;
                                    // Hiding the input and the submit button prevents a second
                                    // submission from this page, while the analysis block and the
                                    // user's own answer become visible.
                                    tv_dati_content.setVisibility(View.GONE);
                                    tv_submit.setVisibility(View.GONE);
                                    ll_jiexi.setVisibility(View.VISIBLE);
                                    ll_dan_jiexi.setVisibility(View.VISIBLE);
                                    tv_ndda.setText(zuodaContent);
                                    // The card of the submitted question, whichever page is shown
                                    // when the response arrives.
                                    bean.status = 1;
                                    // the answer card adapter only exists once its popup was opened
                                    if (daTiKaAdapter != null) {
                                        daTiKaAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToolsUtils.toast(getContext(), baseEntityRes.message);
                                }
                            }
                        }, JiamiUtil.jiami(map));
                    }
                }
            });

            // The correction request sends only the topic and member id; on code 200 it hides the
            // input, submit and correction buttons but leaves the card status unchanged.
            tv_pigai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("topicId", zhuguantiBean.topicId);
                    map.put("memberId", BaseApp.getModel().getId());
                    HttpUtils.requestCorrection(new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            ToolsUtils.toast(getContext(), "网络连接失败，请稍后重试");
                        }

                        @Override
                        public void onNext(BaseEntityRes baseEntityRes) {
                            if (baseEntityRes.code == 200) {
                                tv_dati_content.setVisibility(View.GONE);
                                tv_submit.setVisibility(View.GONE);
                                tv_pigai.setVisibility(View.GONE);
                            } else {
                                ToolsUtils.toast(getContext(), baseEntityRes.message);
                            }
                        }
                    }, JiamiUtil.jiami(map));
                }
            });
            viewList.add(view);
        }
        // A new adapter is created on every delivery, so the pager always shows the current
        // viewList.
        viewPagerAdapter = new ViewPagerAdapter(viewList, getContext());
        container.setAdapter(viewPagerAdapter);
        // A listener is added on each model call, and it maps the selected position straight into
        // data.content because pages were built in that order.
        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                topicId = data.content.get(position).topicId;
                // The icon follows the collected set, e.g. returning to a question collected
                // earlier shows the l_shoucang icon again.
                ivCollect.setImageResource(collected.contains(topicId) ? R.mipmap.l_shoucang : R.mipmap.h_shoucang);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_datika, R.id.ll_setting, R.id.ll_collect})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_collect:
                // The question's state and the icon flip before the request is made. They are not
                // reverted if the server call fails.
                isCollect = collected.add(topicId);
                if (isCollect) {
                    collect(1);
                    ivCollect.setImageResource(R.mipmap.l_shoucang);
                } else {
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
        }

    }

    /**
     * Stays null until the answer-card popup is first opened, which is why the submit callback
     * checks it before notifying.
     */
    DaTiKaAdapter daTiKaAdapter;

    private void showPopwindowDaTiKa() {
        //获取view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_pop_datika1, null);
        // The popup fills the screen below its anchor and is focusable, so it takes touch and key
        // input away from the page until it is dismissed.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored under the toolbar so the card grid drops down from it.
        window.showAsDropDown(findViewById(R.id.toolbar));

        //获取控件
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        // Cards are laid out six per row, e.g. 14 questions fill rows of 6, 6 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        daTiKaAdapter = new DaTiKaAdapter(getContext());
        // The adapter gets the same dtklist instance whose beans the submit callbacks update, so
        // notifyDataSetChanged shows the new status.
        daTiKaAdapter.addDatas(dtklist, 1);
        recyclerView.setAdapter(daTiKaAdapter);
        daTiKaAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A card's position equals its page index because both were added in the same loop
                // in model.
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
        // Tapping this header inside the popup closes it, just as the toolbar button opened it.
        LinearLayout ll_datika = view.findViewById(R.id.ll_datika);
        ll_datika.setOnClickListener(new View.OnClickListener() {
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
     * Builds the settings popup the same way as the answer card, then marks the current text size,
     * mode and beiti flag.
     */
    private void showPopwindowSetting() {
        //获取view
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_setting1, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.toolbar));

        //获取控件
        TextView tv_twelve = view.findViewById(R.id.tv_twelve);
        TextView tv_fourteen = view.findViewById(R.id.tv_fourteen);
        TextView tv_sixteen = view.findViewById(R.id.tv_sixteen);
        // Only 12, 14 and 16 are recognised, and any other stored size leaves all three labels at
        // their layout colours.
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

        // Each size button saves the size to the app model first, so setTextStyle and its
        // broadcast receivers read the new value.
        tv_twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        //--------------------------------------相关设置的弹框-----------------------------------
        LinearLayout llDay = view.findViewById(R.id.ll_day);
        ImageView iv_day = view.findViewById(R.id.iv_day);
        TextView tv_day = view.findViewById(R.id.tv_day);
        LinearLayout llNight = view.findViewById(R.id.ll_night);
        ImageView iv_night = view.findViewById(R.id.iv_night);
        TextView tv_night = view.findViewById(R.id.tv_night);

        llDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is stored as the string "day" or "night", and setTextStyle and the
                // branch below compare against those exact strings.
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

        // Any stored mode other than "day" is shown as night selected.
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

        ImageView iv_select = view.findViewById(R.id.iv_select);
        // The beiti flag is only displayed here as on or off, matching the exact string "yes".
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            iv_select.setImageResource(R.mipmap.kaiqi);
        } else {
            iv_select.setImageResource(R.mipmap.guanbi);
        }
        LinearLayout ll_error = view.findViewById(R.id.ll_error);
        ll_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback screen receives the topicId of the card at the current page index,
                // so it concerns the question being viewed.
                getContext().startActivity(new Intent(getContext(), FeedBackActivity.class)
                        .putExtra("topicId", dtklist.get(index).topicId));
                window.dismiss();
            }
        });

        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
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
     * Restyles the bottom bar for the stored mode, then sends the CHANGESTYLE local broadcast so
     * other registered views can restyle too. A mode that is neither "day" nor "night" leaves the
     * bar unchanged, but the broadcast is still sent.
     */
    private void setTextStyle() {
        if (BaseApp.getModel().getMoshi().equals("day")) {
            llDi.setBackgroundResource(R.color.white);
            tvCollect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getMoshi().equals("night")) {
            llDi.setBackgroundResource(R.color.theme_night_bg_qian);
            tvCollect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }
        Intent intent = new Intent("android.intent.action.CHANGESTYLE");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Builds the collect request from the field topicId at call time, serialises it to JSON,
     * AES-encrypts it and sends it with blanks stripped under the single key "args". The icon and
     * set change in onBindClick, and this request only reports the outcome by toast.
     */
    public void collect(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        map.put("type", type);//1为收藏，2为取消收藏
        String json = StringUtil.toJson(map);
        String encrypt = null;
        try {
            // If encryption throws, the trace is printed and encrypt stays null, and that null is
            // what replaceBlank receives.
            encrypt = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replaceBlank = StringUtil.replaceBlank(encrypt);
        // Logs the encrypted payload rather than the plain map.
        Log.e("okhttp", replaceBlank);
        HashMap<String, Object> mapCollect = new HashMap<>();
        mapCollect.put("args", replaceBlank);

        // SubscriberRes is given rootView, and onSuccess picks its toast from the captured type, 1
        // for collected and otherwise for removed.
        HttpUtils.collect(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                if (type == 1) {
                    ToolsUtils.toast(ZhuguantiZuotiActivity.this.getContext(), "已收藏");
                } else {
                    ToolsUtils.toast(ZhuguantiZuotiActivity.this.getContext(), "已取消收藏");
                }
            }

            @Override
            public void completeDialog() {

            }
        }, mapCollect);

    }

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

    /**
     * Updated by onPageSelected, and read by the feedback entry to look up the current card; it
     * starts at 0 for the first page.
     */
    public Integer index = 0;  //翻页序号
    //datika点击后显示在弹框里面的集合
    public ArrayList<DaTiKaBean> dtklist = new ArrayList<>();
}
