/*
 * Runs a question session: the launch intent's type picks the server request that loads the
 * questions, and each question becomes one PlaceholderFragments page in the ViewPager and one
 * DaTiKaBean entry in dtklist, added in the same loop so position i means the same question in
 * both. Page changes keep index current for share, collect, feedback and the continue record, and
 * forward moves with getPower() at 0 raise counters in BaseApp's model that can open the limit
 * dialog. Answers arrive as local DATIKAS broadcasts that update dtklist, and clocked modes tick
 * through a Timer and mHandler. Submission goes through presenter.back, and model() opens
 * ResultActivity with a BaoGaoBean report.
 */
package com.ixvafen.lawtest.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.gson.Gson;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.DaTiKaAdapters;
import com.ixvafen.lawtest.adapter.PageAdapters;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.beans.JiXuBean;
import com.ixvafen.lawtest.beans.MyPowerBean;
import com.ixvafen.lawtest.beans.ShareBean;
import com.ixvafen.lawtest.fragment.PlaceholderFragments;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.LianXiPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;
import com.ixvafen.lawtest.widget.DragFloatActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for every question mode listed at the type extra; ToolBarActivity takes its title, layout
 * and presenter from the provide and create hooks below, and EntityView<BaoGaoBean> is the
 * callback through which the submission report comes back.
 */
public class LianXiActivitys extends ToolBarActivity<LianXiPresenter> implements EntityView<BaoGaoBean> {
    /**
     * Static, so one value is shared by every instance; initAllMembersView resets it to 0, and
     * only while it is 0 does leaving a type 0 session write a continue record into the model.
     */
    public static int isover = 0;
    /**
     * Question id of the last collect or delete action: collect takes it from dtklist at the
     * current index, delete from the launch intent's topicId extra.
     */
    public String topicId = "";
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver answerReceiver;

    /**
     * Static reference to the newest instance, set in initAllMembersView, so code outside this
     * class can reach the open screen.
     */
    public static Activity lianxi;


    @Override
    protected String provideTitle() {
        // Besides returning the toolbar text, this fills the title field, which later decides
        // whether the delete bar shows, whether the continue record keeps a title, and which
        // branch the submit handler takes.
        title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LianXiPresenter createPresenter() {
        // The presenter runs the collect, limit and submission requests that this screen starts.
        return new LianXiPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activty_lianxi;
    }

    /**
     * At most one of paperesId, papersId and simulationId is filled, by type 1, 2 and 4
     * respectively; the submit handler picks its request by whichever is non-empty, checking
     * papersId first.
     */
    public String paperesId;
    public String simulationId;
    public String papersId;
    public String zhang;
    public String kemu;
    public String level;
    public String title;
    public HashMap mymap;
    @BindView(R.id.container)
    ViewPager container;
    /**
     * One fragment per question, in the same order as dtklist, so a pager position is also an
     * index into dtklist.
     */
    private List<PlaceholderFragments> list = new ArrayList<>();
    /**
     * Answer-card entries: status is -1 until answered and then 1 or 0, set by getBar's comparison
     * of earlier choices or by DATIKAS broadcasts; jiaojuan counts the -1 entries and submission
     * sends the others.
     */
    public ArrayList<DaTiKaBean> dtklist = new ArrayList<>();
    /**
     * Current pager position, written by every onPageSelected and by getBar's resume step; share,
     * collect, feedback and the continue record all read it.
     */
    public int index = 0;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Result of the last collect click: true means the click asked to collect.
     */
    public boolean isCollect;
    /**
     * Last positionOffsetPixels seen while scrolling; starting at -1 makes the first drag with any
     * offset count as a forward move.
     */
    private int lastValue = -1;
    private boolean isLeft = true;//true表示左滑，false表示滑右
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    /**
     * Pause bar, shown only for the clocked modes 1, 2 and 4.
     */
    @BindView(R.id.ll_pause)
    LinearLayout ll_pause;
    /**
     * Delete bar, shown instead of the answer-card bar for the wrong-question list.
     */
    @BindView(R.id.ll_delect)
    LinearLayout ll_delect;

    /**
     * Timer and task exist only while the clock runs; stopTimer cancels and clears both so
     * startTimer builds new ones, because java.util.Timer refuses a cancelled timer or an already
     * scheduled task.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Delay before the first run and period between runs, in milliseconds.
     */
    private static int delay = 1000;  //1s
    private static int period = 1000;  //1s
    private static final int UPDATE_TEXTVIEW = 0;
    /**
     * Elapsed seconds shown in tv_time, counted for this screen; it goes back to 0 after a
     * submission is sent.
     */
    private int count = 0;
    /**
     * While true, a tick that has posted its message keeps sleeping and does not add to count yet.
     */
    private boolean isPause = false;
    private boolean isStop = true;
    /**
     * Bottom bar whose background follows the day or night mode stored in the model.
     */
    @BindView(R.id.ll_di)
    LinearLayout ll_di;
    /**
     * Built anew each time the answer card opens, from dtklist as it is at that moment.
     */
    public DaTiKaAdapters daTiKaAdapter;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    /**
     * Mirror of the model's beiti flag; it is re-read each time the settings popup opens.
     */
    public boolean isBei;
    /**
     * Session mode from the intent: it picks the loader, the visible bars, the limit counter that
     * page changes raise, and whether leaving saves a continue record.
     */
    public int type = 0;
    /**
     * Chooses which entry of the model's power list limit() checks before it shows the limit
     * dialog.
     */
    public int one_type = 0;
    public int types = 0;

    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    @BindView(R.id.ll_datika)
    LinearLayout ll_datika;
    /**
     * Floating button that starts submission through jiaojuan; it is hidden when the screen
     * starts.
     */
    DragFloatActionButton tv_move;
    /**
     * Intent extra; when non-empty, the memorize row in settings shows even for modes other than
     * 0, 5, 6 and 7.
     */
    public String history = "";

    /**
     * Reads the launch extras, wires the back icon and floating button, shows the bars that fit
     * the mode and starts that mode's loader. Loaders answer asynchronously, so the pager stays
     * empty, and dtklist with it, until their onSuccess runs; the DATIKAS receiver is registered
     * at the end of this same call.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        lianxi = LianXiActivitys.this;
        isover = 0;
        // classId and topClassId are handed to every page and go into the continue record.
        classId = getIntent().getStringExtra("classId");
        topClassId = getIntent().getStringExtra("topClassId");
        history = getIntent().getStringExtra("history");
        tv_move = findViewById(R.id.tv_move);
        tv_move.setVisibility(View.GONE);
        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaojuan();
            }
        });
        zhang = getIntent().getStringExtra("zhang");
        kemu = getIntent().getStringExtra("kemu");
        level = getIntent().getStringExtra("sss");
        // Leaving by the back icon writes a continue record only for type 0 with memorize mode off
        // and isover at 0; the record holds kemu, the title for a section, classId, topClassId,
        // zhang and the question number.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                if (BaseApp.getModel().getBeiti().equals("yes")) {
                    finishActivity();
                } else {
                    if (isover == 0) {
                        if (type == 0) {
                            JiXuBean bean = new JiXuBean();
                            bean.kemu = kemu;
                            // level comes from the intent ("zhang" for a chapter, "jie" for a
                            // section) and equals is called on it, so type 0 launches must pass
                            // the sss extra.
                            if (level.equals("jie")) {
                                bean.title = title;
                            }
                            bean.topicId = classId;
                            bean.topClassId = topClassId;
                            bean.zhang = zhang;
                            // Because + runs left to right, index + 1 is added before the string
                            // is made: on the fifth page index is 4 and "5" is stored, not "41".
                            bean.index = index + 1 + "";
                            String json = new Gson().toJson(bean);
                            // Stored as JSON in the model; the submit handler clears it again for
                            // type 0.
                            BaseApp.getModel().setJixu(json);
                            finishActivity();
                        } else
                            finishActivity();
                    } else
                        finishActivity();
                }
            }
        });
        // The delete bar replaces the answer-card bar only for the wrong-question list title; its
        // delete uses the topicId extra, not the current page.
        if (!StringUtil.isEmpty(title)) {
            if (title.equals("我的错题")) {
                ll_delect.setVisibility(View.VISIBLE);
                ll_datika.setVisibility(View.GONE);
            }
        }
        type = getIntent().getIntExtra("type", 0);//0 练习 1 测试 2 考试 3 真题 4 模拟 5 按照题号搜索 6 随机抽题n道 7 某一单元n道
        one_type = getIntent().getIntExtra("one_type", 0);
        if (type == 0) {//正常练习
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            // Type 0 loads through getBar, the only loader that marks already answered entries and
            // resumes in the middle of a section.
            getBar(classId);
        } else if (type == 1) {//自测驿站
            tv_time.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ll_pause.setVisibility(View.VISIBLE);
            // Types 1, 2 and 4 show the clock; their loaders call startTimer once questions
            // arrive, not here.
            paperesId = getIntent().getStringExtra("paperesId");
            testmachine(paperesId);

        } else if (type == 2) {//考试
            tv_time.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ll_pause.setVisibility(View.VISIBLE);
            papersId = getIntent().getStringExtra("papersId");
            testexam(papersId);
        } else if (type == 3) {//真题
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            testclassexam(getIntent().getStringExtra("classId"));
        } else if (type == 4) {//模拟
            tv_time.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ll_pause.setVisibility(View.VISIBLE);
            simulationId = getIntent().getStringExtra("simulationId");
            testsimulation(simulationId);
        } else if (type == 5) {//按照题号搜索
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            ll_datika.setVisibility(View.GONE);
            // This local topicId hides the field of the same name within the branch.
            String topicId = getIntent().getStringExtra("topicId");
            testone(topicId);
        } else if (type == 6) {//随机抽题n道
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            // num is passed on as the intent string; pages are later numbered against the count
            // that comes back, not against num.
            String num = getIntent().getStringExtra("num");
            test_random(num);
        } else if (type == 7) {//某一单元n道
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            String classIds = getIntent().getStringExtra("classId");
            String num = getIntent().getStringExtra("num");
            test_randomtype(classIds, num);
        }
        // Registered after the loader request has gone out; until questions arrive dtklist is
        // empty, so an early broadcast matches nothing and, with index 0, does not move the pager.
        createLocalBroadcastManager();
        // getMoshi is compared with equals, so the model must hold a non-null mode; any value
        // other than day gets the night background.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            ll_di.setBackgroundResource(R.drawable.radius_solid_white);
        } else {
            ll_di.setBackgroundResource(R.drawable.radius_solid_night);
        }
    }

    /**
     * Created with the activity, so it belongs to the main thread's Looper; ticks posted from the
     * Timer's own thread are handled here, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_TEXTVIEW) {
                updateTextView();
            }
        }
    };

    /**
     * Turns count into text through TextUtil.getTime; the null check covers a tick that lands when
     * tv_time is not bound.
     */
    private void updateTextView() {
        if (tv_time != null) {
            tv_time.setText(TextUtil.getTime(count));
        }
    }

    /**
     * Clicks from the toolbar and bottom bar. Share and collect read dtklist.get(index), so they
     * do nothing until the question list is loaded.
     */
    @OnClick({R.id.iv_share, R.id.ll_collect, R.id.ll_datika, R.id.ll_delect, R.id.ll_pause, R.id.ll_setting})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (dtklist.isEmpty()) break;
                // Only the current question's topicId is encrypted and sent; the ShareBean that
                // comes back supplies the title, link, text and image given to the share sheet.
                Map map = new HashMap<String, Object>();
                map.put("topicId", dtklist.get(index).topicId);
                String json = StringUtil.toJson(map);
                String baseStr = null;
                try {
                    baseStr = AESCrypt.getInstance().encrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String args = StringUtil.replaceBlank(baseStr);
                Log.e("TAG", args);
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("args", args);
                HttpUtils.stshare(new SubscriberRes<ShareBean>(rootView) {
                    @Override
                    public void onSuccess(ShareBean bean) {
                        ToolsUtils.showShare(getContext(), bean.title, bean.url, bean.content, bean.img);
                    }

                    @Override
                    public void completeDialog() {
                    }
                }, maps);
                break;
            case R.id.ll_collect:
                if (dtklist.isEmpty()) break;
                // collectd 0 means not collected, so a click on an uncollected question sends
                // action 1 and shows l_shoucang, and a second click sends action 2 and shows
                // h_shoucang. The page's own flag is flipped before the request answers.
                isCollect = list.get(index).data.collectd == 0;
                list.get(index).data.collectd = isCollect ? 1 : 0;
                topicId = dtklist.get(index).topicId;
                if (isCollect) {
                    presenter.collect(rootView, topicId, 1);
                    iv_collect.setImageResource(R.mipmap.l_shoucang);

                } else {
                    presenter.collect(rootView, topicId, 2);
                    iv_collect.setImageResource(R.mipmap.h_shoucang);
                }
                break;
            case R.id.ll_datika:
                showPopwindowDaTiKa();
                break;
            case R.id.ll_delect:
                // Deletes the question named by the launch extra, not the one on the current page.
                topicId = getIntent().getStringExtra("topicId");
                delect(rootView, topicId);
                break;
            case R.id.ll_pause:
                // The clock stops before the pause popup opens; only the popup's continue button
                // starts it again.
                stopTimer();
                showPopwindowPause();
                break;
            case R.id.ll_setting:
                showPopwindowSetting();
                break;

        }
    }


    /**
     * Asks the server to remove topicId from this member's wrong-question list, sending memberId
     * and topicId encrypted as args; on success it shows a toast and closes the screen.
     */
    public void delect(final View rootView, String topicId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        Log.e("okhttp", args);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("args", args);
        HttpUtils.del_error(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                ToolsUtils.toast(getContext(), "已移除错题");
                finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        }, map2);
    }

    /**
     * Loads a type 0 section for classId, fills dtklist and the pages, resumes at the server's
     * orders position and installs the listener that tracks swipe direction and charges the bar
     * counter. Null data, null content or an empty list all close the screen with a no-questions
     * toast.
     */
    public void getBar(final String classId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.bar(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            for (int i = 0; i < data.content.size(); i++) {
                                DaTiKaBean bean = new DaTiKaBean();
                                // Status comes from the member's earlier choice: no oldoption
                                // means unanswered (-1), an oldoption equal to anoption means
                                // right (1), any other string means wrong (0).
                                if (StringUtil.isEmpty(data.content.get(i).oldoption)) {
                                    bean.status = -1;
                                } else {
                                    if (data.content.get(i).oldoption.equals(data.content.get(i).anoption)) {
                                        bean.status = 1;
                                    } else {
                                        bean.status = 0;
                                    }
                                }
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                // Pages are numbered i + 1 of the list size, so the third of 12
                                // reads 3 of 12, and each gets mode 0 and this section's classId.
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 0, classId, topClassId);
                                list.add(fragment);
                            }
                            // Keeping every page alive means a page is not torn down and rebuilt
                            // when the user swipes far away and back.
                            container.setOffscreenPageLimit(list.size());
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            // orders is the 1-based number of the last question answered, so
                            // the pager position of the next one; 0 starts at the first question
                            // and a finished section resumes on its last page.
                            if (data.orders == 0) {
                                container.setCurrentItem(0);
                            } else {
                                // For 10 questions, orders 4 sets index to 4, the fifth page, and
                                // orders 10 is capped at 9, the last page.
                                index = Math.min(data.orders, list.size() - 1);
                                container.setCurrentItem(index);
                            }
                            // The icon for the start page is set here because setCurrentItem ran
                            // before the listener below was attached, so onPageSelected is not
                            // called for it.
                            if (data.content.get(index).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                // positionOffsetPixels is the pixel offset of the scroll. During a
                                // drag, a rising offset means moving to the next page (isLeft
                                // true) and a falling or equal one means moving back. Calls with a
                                // zero fraction leave the direction as it was.
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (positionOffset != 0) {
                                        // During a drag, offsets 120 then 300 set isLeft true; 300
                                        // then 120 set it false.
                                        if (lastValue >= positionOffsetPixels) {
                                            isLeft = false;
                                        } else if (lastValue < positionOffsetPixels) {
                                            isLeft = true;
                                        }
                                    }
                                    lastValue = positionOffsetPixels;
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    index = position;
                                    if (isLeft) {
                                        // When getPower() is 0, each forward page change counts
                                        // one question and compares the counter with getNums():
                                        // with getNums() at 20 and bar at 20, the next forward
                                        // swipe makes bar 21 and calls limit(). Inside getBar only
                                        // the type 0 branch can run, since getBar is only called
                                        // for type 0; backward moves never count.
                                        if (BaseApp.getModel().getPower() == 0) {
                                            if (type == 0 || type == 6 || type == 7) {
                                                presenter.limit(rootView, 2);
                                                BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                                                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 2 || type == 3) {
                                                presenter.limit(rootView, 3);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 4) {
                                                presenter.limit(rootView, 1);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            }
                                        }
                                    }
                                    // The collect icon follows the newly selected question's
                                    // collectd.
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }
                                }
                            });
                        } else {
                            // Each of the three empty cases closes the screen the same way, so no
                            // page is ever built from a missing list.
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    public String classId;
    public String topClassId;

    /**
     * Sends memberId and this type, encrypted as args; the type parameter hides the mode field
     * inside this method.
     */
    public void my_power(final int type) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = StringUtil.replaceBlank(baseStr);
        Log.e("okhttp", content);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", content);
        HttpUtils.my_power(new SubscriberRes<MyPowerBean>(rootView) {
            @Override
            public void onSuccess(MyPowerBean data) {
                if (data.status != 0) {
                    int status = data.status;
                }
            }
        }, maps);
    }

    /**
     * Loads a type 1 paper by paperesId: every entry starts unanswered, the clock starts when
     * questions arrive, and the page listener only tracks index and the collect icon, so these
     * pages never charge a limit counter.
     */
    public void testmachine(String paperesId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("paperesId", paperesId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testmachine(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            // Started before the pages are built, so time counts from the arrival
                            // of the questions.
                            startTimer();
                            for (int i = 0; i < data.content.size(); i++) {
                                // Pages get mode 1 and the activity's classId field.
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 1, LianXiActivitys.this.classId, topClassId);
                                DaTiKaBean bean = new DaTiKaBean();
                                bean.status = -1;
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                list.add(fragment);
                            }
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            container.setOffscreenPageLimit(list.size());
                            container.setCurrentItem(0);
                            // Reading element 0 relies on the size check above having ruled out an
                            // empty list.
                            if (data.content.get(0).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                // No direction is tracked here because this listener never checks
                                // limits.
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Only index and the collect icon change on a page switch in
                                    // this mode.
                                    index = position;
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }
                                }
                            });
                        } else {
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Loads a type 2 exam by papersId with the clock running; forward page changes charge the
     * papers counter when getPower() is 0.
     */
    public void testexam(String papersId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("papersId", papersId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testexam(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(final ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            // The clock starts once, here, and keeps running until pause,
                            // submission or onDestroy stops it.
                            startTimer();
                            for (int i = 0; i < data.content.size(); i++) {
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 2, LianXiActivitys.this.classId, topClassId);
                                DaTiKaBean bean = new DaTiKaBean();
                                bean.status = -1;
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                list.add(fragment);
                            }
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            // Starts on the first question; exams never resume mid-paper.
                            container.setCurrentItem(0);
                            if (data.content.get(0).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            // Set after the adapter here, unlike getBar; either order keeps all
                            // pages alive.
                            container.setOffscreenPageLimit(list.size());
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (positionOffset != 0) {
                                        if (lastValue >= positionOffsetPixels) {
                                            isLeft = false;
                                        } else if (lastValue < positionOffsetPixels) {
                                            isLeft = true;
                                        }
                                    }
                                    // Saving the offset after each call is what lets the next call
                                    // compare against it.
                                    lastValue = positionOffsetPixels;
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    index = position;
                                    if (isLeft) {
                                        if (BaseApp.getModel().getPower() == 0) {
                                            // type is 2 for this loader, so the papers branch is
                                            // the one that runs.
                                            if (type == 0 || type == 6 || type == 7) {
                                                presenter.limit(rootView, 2);
                                                BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                                                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 2 || type == 3) {
                                                presenter.limit(rootView, 3);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 4) {
                                                presenter.limit(rootView, 1);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            }
                                        }
                                    }
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }
                                }
                            });
                        } else {
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Loads type 3 questions for classId without a clock; the classId parameter hides the field
     * and is what each page receives.
     */
    public void testclassexam(final String classId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testclassexam(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(final ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            for (int i = 0; i < data.content.size(); i++) {
                                // Pages get mode 3 and the classId parameter.
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 3, classId, topClassId);
                                DaTiKaBean bean = new DaTiKaBean();
                                bean.status = -1;
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                list.add(fragment);
                            }
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            container.setCurrentItem(0);
                            if (data.content.get(0).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            container.setOffscreenPageLimit(list.size());
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (positionOffset != 0) {
                                        if (lastValue >= positionOffsetPixels) {
                                            isLeft = false;
                                        } else if (lastValue < positionOffsetPixels) {
                                            isLeft = true;
                                        }
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    index = position;
                                    if (isLeft) {
                                        if (BaseApp.getModel().getPower() == 0) {
                                            // type is 3 for this loader, so the papers branch is
                                            // the one that runs.
                                            if (type == 0 || type == 6 || type == 7) {
                                                presenter.limit(rootView, 2);
                                                BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                                                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 2 || type == 3) {
                                                presenter.limit(rootView, 3);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 4) {
                                                presenter.limit(rootView, 1);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            }
                                        }
                                    }
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }
                                }
                            });
                        } else {
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Loads a type 4 mock paper by simulationId and starts the clock as soon as questions arrive.
     */
    public void testsimulation(String simulationId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("simulationId", simulationId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testsimulation(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(final ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            startTimer();
                            for (int i = 0; i < data.content.size(); i++) {
                                // Pages get mode 4 and the activity's classId field.
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 4, LianXiActivitys.this.classId, topClassId);
                                DaTiKaBean bean = new DaTiKaBean();
                                bean.status = -1;
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                list.add(fragment);
                            }
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            container.setCurrentItem(0);
                            if (data.content.get(0).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            container.setOffscreenPageLimit(list.size());
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (positionOffset != 0) {
                                        if (lastValue >= positionOffsetPixels) {
                                            isLeft = false;
                                        } else if (lastValue < positionOffsetPixels) {
                                            isLeft = true;
                                        }
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    index = position;
                                    if (isLeft) {
                                        if (BaseApp.getModel().getPower() == 0) {
                                            // type is 4 for this loader, so the last branch is the
                                            // one that runs.
                                            if (type == 0 || type == 6 || type == 7) {
                                                presenter.limit(rootView, 2);
                                                BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                                                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 2 || type == 3) {
                                                presenter.limit(rootView, 3);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 4) {
                                                presenter.limit(rootView, 1);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            }
                                        }
                                    }
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }
                                }
                            });
                        } else {
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Loads one question by topicId for type 5; the response is a single EveryBean, so only null
     * is checked, and the pager gets one page numbered 1 of 1.
     */
    public void testone(String topicId) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testone(new SubscriberRes<EveryBean>(rootView) {
            @Override
            public void onSuccess(EveryBean data) {
                if (data != null) {
                    if (data.collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    // Mode 5 is passed to the single page, and dtklist gets one matching entry so
                    // share, collect and feedback can read index 0.
                    PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), 1, 1, data, 5, LianXiActivitys.this.classId, topClassId);
                    DaTiKaBean bean = new DaTiKaBean();
                    bean.status = -1;
                    bean.topicId = data.topicId;
                    dtklist.add(bean);
                    list.add(fragment);
                    final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                    container.setAdapter(adapter);
                    container.setCurrentItem(0);
                    if (data.collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());
                    // With a single page this listener only keeps index, which stays 0.
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;

                        }
                    });
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Asks for num random questions for type 6; pages get mode 6, and forward swipes charge the
     * bar counter when getPower() is 0.
     */
    public void test_random(String num) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("num", num);
        String json = StringUtil.toJson(map);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.test_random(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            for (int i = 0; i < data.content.size(); i++) {
                                // Numbering uses data.content.size(), so if 20 are asked for and
                                // 15 return, pages read 1 of 15 to 15 of 15.
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 6, LianXiActivitys.this.classId, topClassId);
                                DaTiKaBean bean = new DaTiKaBean();
                                bean.status = -1;
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                list.add(fragment);
                            }
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            container.setCurrentItem(0);
                            if (data.content.get(0).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            container.setOffscreenPageLimit(list.size());
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (positionOffset != 0) {
                                        if (lastValue >= positionOffsetPixels) {
                                            isLeft = false;
                                        } else if (lastValue < positionOffsetPixels) {
                                            isLeft = true;
                                        }
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    index = position;
                                    if (isLeft) {
                                        if (BaseApp.getModel().getPower() == 0) {
                                            // type is 6 for this loader, so the bar branch is the
                                            // one that runs.
                                            if (type == 0 || type == 6 || type == 7) {
                                                presenter.limit(rootView, 2);
                                                BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                                                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 2 || type == 3) {
                                                presenter.limit(rootView, 3);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 4) {
                                                presenter.limit(rootView, 1);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            }
                                        }
                                    }
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }

                                }
                            });
                        } else {
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Like test_random but limited to classId for type 7; the classId parameter hides the field
     * and is passed to the pages.
     */
    public void test_randomtype(final String classId, final String num) {
        Map map = new HashMap<String, Object>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        map.put("num", num);
        String json = StringUtil.toJson(map);
        // Logs the JSON before encryption, and the encrypted args below.
        Log.e("TAG",json);
        String baseStr = null;
        try {
            baseStr = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(baseStr);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.test_randomtype(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null) {
                    if (data.content != null) {
                        if (data.content.size() != 0) {
                            for (int i = 0; i < data.content.size(); i++) {
                                PlaceholderFragments fragment = PlaceholderFragments.newInstance(getIntent().getStringExtra("title"), i + 1, data.content.size(), data.content.get(i), 7, classId, topClassId);
                                DaTiKaBean bean = new DaTiKaBean();
                                bean.status = -1;
                                bean.topicId = data.content.get(i).topicId;
                                dtklist.add(bean);
                                list.add(fragment);
                            }
                            final PageAdapters adapter = new PageAdapters(getSupportFragmentManager(), list);
                            container.setAdapter(adapter);
                            container.setCurrentItem(0);
                            if (data.content.get(0).collectd == 0) {
                                iv_collect.setImageResource(R.mipmap.h_shoucang);
                            } else {
                                iv_collect.setImageResource(R.mipmap.l_shoucang);
                            }
                            container.setOffscreenPageLimit(list.size());
                            container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (positionOffset != 0) {
                                        if (lastValue >= positionOffsetPixels) {
                                            isLeft = false;
                                        } else if (lastValue < positionOffsetPixels) {
                                            isLeft = true;
                                        }
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    index = position;
                                    if (isLeft) {
                                        if (BaseApp.getModel().getPower() == 0) {
                                            // type is 7 for this loader, so the bar branch is the
                                            // one that runs.
                                            if (type == 0 || type == 6 || type == 7) {
                                                presenter.limit(rootView, 2);
                                                BaseApp.getModel().setBar(BaseApp.getModel().getBar() + 1);
                                                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 2 || type == 3) {
                                                presenter.limit(rootView, 3);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            } else if (type == 4) {
                                                presenter.limit(rootView, 1);
                                                BaseApp.getModel().setPapers(BaseApp.getModel().getPapers() + 1);
                                                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                                                }
                                            }
                                        }
                                    }
                                    if (data.content.get(position).collectd == 0) {
                                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                                    }
                                }
                            });
                        } else {
                            ToolsUtils.toast(getContext(), "没有相关题目");
                            finishActivity();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "没有相关题目");
                        finishActivity();
                    }
                } else {
                    ToolsUtils.toast(getContext(), "没有相关题目");
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {
            }
        }, maps);
    }

    /**
     * Opens a full-screen settings popup for text size, day or night mode, the memorize switch and
     * error feedback. Each choice is stored in BaseApp's model at once; style choices run
     * setTextStyle and the memorize switch sends the same CHANGESTYLES broadcast, so its receivers
     * can restyle.
     */
    private void showPopwindowSetting() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_setting, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        //设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        // Any exception from showing is swallowed, so the controls below are still wired to the
        // inflated view.
        try {
            window.showAsDropDown(findViewById(R.id.ftv));
        } catch (Exception e) {

        }
        LinearLayout ll_beiti = view.findViewById(R.id.ll_beiti);
        // The memorize row shows for modes 0, 5, 6 and 7, and for other modes only when the
        // history extra is non-empty.
        if (type == 0 || type == 5 || type == 6 || type == 7) {
            ll_beiti.setVisibility(View.VISIBLE);
        } else {
            if (StringUtil.isEmpty(history)) {
                ll_beiti.setVisibility(View.GONE);
            } else {
                ll_beiti.setVisibility(View.VISIBLE);
            }
        }
        TextView tv_twelve = view.findViewById(R.id.tv_twelve);
        TextView tv_fourteen = view.findViewById(R.id.tv_fourteen);
        TextView tv_sixteen = view.findViewById(R.id.tv_sixteen);
        // Only 12, 14 and 16 get a highlight; any other stored size leaves all three labels in
        // their layout colors.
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
                BaseApp.getModel().setTextSize(12);
                tv_twelve.setTextColor(getResources().getColor(R.color.theme_color));
                tv_fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                // Stores the new size first, then setTextStyle recolors the bottom bar and
                // broadcasts CHANGESTYLES so receivers pick up the size from the model.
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
        LinearLayout ll_day = view.findViewById(R.id.ll_day);
        ImageView iv_day = view.findViewById(R.id.iv_day);
        TextView tv_day = view.findViewById(R.id.tv_day);
        LinearLayout ll_night = view.findViewById(R.id.ll_night);
        ImageView iv_night = view.findViewById(R.id.iv_night);
        TextView tv_night = view.findViewById(R.id.tv_night);
        ll_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day and night clicks store the mode, swap the icon pair and label colors, then
                // setTextStyle applies the mode to the bottom bar and announces it.
                BaseApp.getModel().setMoshi("day");
                iv_day.setImageResource(R.mipmap.l_rijian);
                iv_night.setImageResource(R.mipmap.h_yejian);
                tv_day.setTextColor(getResources().getColor(R.color.theme_color));
                tv_night.setTextColor(getResources().getColor(R.color.theme_blacker));
                setTextStyle();

            }
        });
        ll_night.setOnClickListener(new View.OnClickListener() {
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
        // Any stored mode other than day is shown as night here.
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
        // Read fresh on each opening, so the switch starts from the stored value even if another
        // screen changed it.
        isBei = BaseApp.getModel().getBeiti().equals("yes");
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBei = !isBei;
                if (isBei) {
                    BaseApp.getModel().setBeiti("yes");
                    iv_select.setImageResource(R.mipmap.kaiqi);
                } else {
                    iv_select.setImageResource(R.mipmap.guanbi);
                    BaseApp.getModel().setBeiti("no");
                }
                // The memorize change is announced with the same action as style changes.
                Intent intent = new Intent("android.intent.action.CHANGESTYLES");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            iv_select.setImageResource(R.mipmap.kaiqi);
        } else {
            iv_select.setImageResource(R.mipmap.guanbi);
        }
        LinearLayout ll_error = view.findViewById(R.id.ll_error);
        ll_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens feedback for the current question; if dtklist is still empty, get
                    // throws, the catch swallows it and the popup stays open.
                    getContext().startActivity(new Intent(getContext(), FeedBackActivity.class).putExtra("topicId", dtklist.get(index).topicId));
                    window.dismiss();
                } catch (Exception e) {

                }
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
     * Holds whichever popup opened last; the buttons inside each popup dismiss through this field
     * at click time.
     */
    public PopupWindow window;

    /**
     * Shows dtklist as a grid of six columns; tapping cell i moves the pager to page i, which
     * works because dtklist and the page list share one order. A new adapter is built on every
     * opening, so the card shows statuses as of that moment.
     */
    private void showPopwindowDaTiKa() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_datika, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        //设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.tv_time));
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        daTiKaAdapter = new DaTiKaAdapters(getContext());
        daTiKaAdapter.addDatas(dtklist, 1);
        recyclerView.setAdapter(daTiKaAdapter);
        daTiKaAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setCurrentItem fires onPageSelected, so index and the collect icon follow the
                // jump.
                container.setCurrentItem(position);
                window.dismiss();
            }

        });
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        tv_submit.setVisibility(View.GONE);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaojuan();
            }
        });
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
     * Counts entries still at -1 and opens the confirm dialog: with 3 of 10 unanswered the prompt
     * names 3, and with none it only asks for confirmation.
     */
    public void jiaojuan() {
        int num = 0;
        for (int i = 0; i < dtklist.size(); i++) {
            if (dtklist.get(i).status == -1) {
                num++;
            }
        }
        if (num > 0) {
            submit("您还有" + num + "道题未作答，确定要交卷吗？");
        } else {
            submit("确定要交卷吗？");
        }
    }

    /**
     * Shared by the submit and limit dialogs; isVip, set by whichever of them opened last, tells
     * them apart. After submit, the positive button sends the answered entries and the negative
     * one just closes the dialog; after realLimit, positive opens RechargeActivity and negative
     * closes the screen.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (isVip) {
                        // This local list hides the page list field inside the handler.
                        ArrayList<Map> list = new ArrayList<>();
                        for (int i = 0; i < dtklist.size(); i++) {
                            if (dtklist.get(i).status != -1) {
                                Map map = new HashMap<String, Object>();
                                // Integer.parseInt throws NumberFormatException for a topicId that
                                // is not a decimal integer; status is sent as the card holds it.
                                map.put("topicId", Integer.parseInt(dtklist.get(i).topicId));
                                map.put("status", dtklist.get(i).status);
                                list.add(map);
                            }
                        }
                        // The elapsed time is taken from tv_time's text rather than from count;
                        // only modes 1, 2 and 4 start the clock that updates it.
                        String str_time = tv_time.getText().toString();
                        // Clearing happens before the empty-list check, so it also applies when
                        // the toast below refuses the submission.
                        if (type == 0) {
                        BaseApp.getModel().setJixu("");
                        }
                        if (list.size() != 0) {
                            // Checked in this order: papersId, paperesId, simulationId, then the
                            // random-practice title, with every other session in the last branch;
                            // the numbers passed to presenter.back differ per branch.
                            if (!StringUtil.isEmpty(papersId)) {
                                presenter.back(rootView, 1, list, 4, 1, papersId,str_time);
                            } else if (!StringUtil.isEmpty(paperesId)) {//自测驿站
                                presenter.back(rootView, 2, list, 4, 1, paperesId, str_time);
                            }  else if (!StringUtil.isEmpty(simulationId)) {
                                presenter.back(rootView, 3, list, 2, 2, simulationId,str_time);
                            }else if ("随机练习".equals(title)) {
                                presenter.back(rootView, 0, list, 3, 0, "", str_time);
                            } else {
                                presenter.back(rootView, 0, list, 4, 0, "",str_time);
                            }
                            // count returns to 0 and the clock stops as soon as a request has been
                            // sent.
                            count = 0;
                            stopTimer();
                        } else {
                            ToolsUtils.toast(getContext(), "至少做一道题才能交卷");
                        }
                    } else {
                        startActivity(RechargeActivity.class);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE://返回试卷
                    if (!isVip) {
                        finishActivity();
                    }

                    break;
            }
        }
    };

    /**
     * Shows the elapsed time over the screen while the clock is stopped. Continue restarts the
     * clock; the other button hides the pause bar and leaves it stopped, and closing the popup any
     * other way also leaves it stopped, since only continue calls startTimer.
     */
    private void showPopwindowPause() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_pause, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        //设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.tv_time));
        // This is the popup's own tv_time, not the activity's field of that id; it gets a snapshot
        // of the text, which does not tick.
        TextView tv_times = view.findViewById(R.id.tv_time);
        TextUtil.setText(tv_times, tv_time.getText().toString());
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_continue = view.findViewById(R.id.tv_continue);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_pause.setVisibility(View.GONE);
                window.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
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
     * Recolors the bottom bar for the stored mode; a value other than day or night changes no
     * colors, but the broadcast is still sent.
     */
    private void setTextStyle() {
        if (BaseApp.getModel().getMoshi().equals("day")) {
            ll_di.setBackgroundResource(R.color.white);
            tv_collect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getMoshi().equals("night")) {
            ll_di.setBackgroundResource(R.color.theme_night_bg_qian);
            tv_collect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }
        Intent intent = new Intent("android.intent.action.CHANGESTYLES");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Builds a Timer and task when none exist and schedules the task. Calling it while the clock
     * already runs would schedule the same task twice, which Timer rejects with
     * IllegalStateException, so each call here comes on a fresh screen or after stopTimer.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Posts the current count, then raises it after a one-second sleep, so the
                    // first tick, one second after start, shows 0. With fixed-delay scheduling
                    // measured from the start of each run, the sleep keeps increments about one
                    // second apart. A task that stopTimer dropped during its sleep adds nothing.
                    sendMessage(UPDATE_TEXTVIEW);
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause);
                    if (mTimerTask == this) count++;
                }
            };
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    /**
     * Does nothing when no clock runs, so onDestroy and the pause bar can call it at any time.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Called from the Timer's thread; Message.obtain takes a pooled message aimed at mHandler,
     * which runs it on the main thread.
     */
    public void sendMessage(int id) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }

    /**
     * Stops the clock and drops the DATIKAS receiver registered in createLocalBroadcastManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (answerReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(answerReceiver);
        }
    }

    public boolean isVip;

    /**
     * Sets isVip before showing so the shared listener treats its buttons as submit and keep
     * working; setButton and setButton2 fill the positive and negative slots.
     */
    public void submit(String tip) {
        isVip = true;
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setMessage(tip);
        dialog.setButton("确定交卷", listener);
        dialog.setButton2("继续做题", listener);
        dialog.show();
    }

    /**
     * Re-checks the counters without raising them, so a user who comes back with getPower() still
     * 0 and a counter above getNums() sees the limit dialog again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApp.getModel().getPower() == 0) {
            if (type == 0 || type == 6 || type == 7) {
                if (BaseApp.getModel().getBar() > BaseApp.getModel().getNums()) {
                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                }
            } else if (type == 2 || type == 3) {
                if (BaseApp.getModel().getPapers() > BaseApp.getModel().getNums()) {
                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                }
            } else if (type == 4) {
                if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                    limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
                }
            }
        }
    }

    /**
     * For one_type 1, 3 and 4 the dialog shows only if the model's power entry 0, 1 or 2 has buyd
     * 0; any other one_type always shows it. Those entries must exist in getZhangjiegou().power,
     * or get throws.
     */
    public void limit(String tip) {
        if (one_type == 1) {
            if (BaseApp.getModel().getZhangjiegou().power.get(0).buyd == 0) {
                realLimit(tip);
            }
        } else if (one_type== 3) {
            if (BaseApp.getModel().getZhangjiegou().power.get(1).buyd == 0) {
                realLimit(tip);
            }
        } else if (one_type == 4) {
            if (BaseApp.getModel().getZhangjiegou().power.get(2).buyd == 0) {
                realLimit(tip);
            }
        } else {
            realLimit(tip);
        }
    }

    /**
     * Cannot be closed with back or an outside tap, so one of its two buttons must be used; isVip
     * false sends those buttons to recharge or to closing the screen.
     */
    public void realLimit(String tip) {
        isVip = false;
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setCancelable(false);
        dialog.setMessage(tip);
        dialog.setButton("前往充值", listener);
        dialog.setButton2("返回", listener);
        dialog.show();
    }

    /**
     * Handles the back key the same way as the back icon, including saving the continue record,
     * and returns false; other keys keep their usual handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        finishActivity();
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            finishActivity();
        } else {
            if (isover == 0) {
                if (type == 0) {
                    JiXuBean bean = new JiXuBean();
                    bean.kemu = kemu;
                    if (level.equals("jie")) {
                        bean.title = title;
                    }
                    // Gives the same question number as the back icon handler: index 4 stores "5".
                    bean.index = (index + 1) + "";
                    bean.zhang = zhang;
                    bean.topicId = classId;
                    bean.topClassId = topClassId;
                    String json = new Gson().toJson(bean);
                    BaseApp.getModel().setJixu(json);
                    finishActivity();
                } else
                    finishActivity();
            } else {
                finishActivity();
            }
        }

        return false;
    }

    /**
     * Registers answerReceiver for DATIKAS through LocalBroadcastManager, so only broadcasts sent
     * inside this app reach it; onDestroy unregisters it.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DATIKAS");
        answerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topicId = intent.getStringExtra("topicId");
                // A missing status extra reads as -1, which marks the entry unanswered.
                int status = intent.getIntExtra("status", -1);
                switch (intent.getAction()) {
                    case "android.intent.action.DATIKAS":
                        for (int i = 0; i < dtklist.size(); i++) {
                            // Every entry with a matching topicId is updated, so a question listed
                            // twice changes in both places; each entry's topicId must be non-null
                            // for equals.
                            if (dtklist.get(i).topicId.equals(topicId)) {
                                dtklist.get(i).status = status;
                            }
                        }
                        // A right answer moves to the next page: on index 2 of 10 the pager goes
                        // to index 3. On the last page index + 1 is past the end and ViewPager
                        // clamps it, so the page stays.
                        if (status == 1) {
                            if (index < dtklist.size()) {
                                container.setCurrentItem(index + 1);
                            }
                        }
                        break;
                }
            }
        };

        broadcastManager.registerReceiver(answerReceiver, intentFilter);
    }

    @Override
    public void model(BaoGaoBean data) {
        // The ArrayList goes through the Serializable overload of putExtra, so each DaTiKaBean
        // must serialize when the intent is sent.
        startActivity(new Intent(LianXiActivitys.this, ResultActivity.class).putExtra("data", data).putExtra("list",dtklist));
    }
}
