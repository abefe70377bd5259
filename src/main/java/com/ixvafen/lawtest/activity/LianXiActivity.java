/*
 * Runs one question session. The int "type" extra picks one of eight loaders. Each loader encrypts
 * a small JSON request, fetches questions, and builds one PlaceholderFragment per question in the
 * ViewPager, plus a matching DaTiKaBean answer-card entry. Pages report answers through the local
 * "android.intent.action.DATIKA" broadcast, which updates dtklist and mylist and moves the pager
 * forward. Types 1, 2 and 4 also run a Timer whose task posts to mHandler, so the elapsed count
 * shows on the main thread. Submission goes from jiaojuan to submit to the shared dialog listener,
 * which sends the answered entries to presenter.back; the report comes back through model and
 * opens ResultActivity.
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
import com.google.gson.reflect.TypeToken;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.DaTiKaAdapter;
import com.ixvafen.lawtest.adapter.PageAdapter;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.ArrayBean;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.beans.ShareBean;
import com.ixvafen.lawtest.fragment.PlaceholderFragment;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.LianXiPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.utils.saveUtils;
import com.ixvafen.lawtest.view.EntityView;
import com.ixvafen.lawtest.widget.DragFloatActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements EntityView<BaoGaoBean> so the presenter made by createPresenter can hand the
 * submission report back through model().
 */
public class LianXiActivity extends ToolBarActivity<LianXiPresenter> implements EntityView<BaoGaoBean> {
    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.ll_di)
    LinearLayout ll_di;
    @BindView(R.id.ll_pause)
    LinearLayout ll_pause;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Not bound by annotation; initAllMembersView looks it up and makes a tap start submission,
     * and review mode hides it.
     */
    DragFloatActionButton tv_move;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    /**
     * Fragments in question order. Position i here, in dtklist and, when set, in mylist all refer
     * to the same question, and the receiver, share, collect and feedback handlers rely on that
     * alignment.
     */
    private List<PlaceholderFragment> list = new ArrayList();
    /**
     * Answer-card entries handed to DaTiKaAdapter and ResultActivity. Status -1 means unanswered;
     * other values come from the DATIKA broadcast or, in review mode, are 1 for a saved answer
     * equal to anoption and 0 otherwise. Submission counts the -1 entries and sends only the rest.
     */
    public ArrayList<DaTiKaBean> dtklist = new ArrayList<>();
    /**
     * The most recently created popup; each show method overwrites it, and onKeyDown reads it to
     * decide whether back should open the submit dialog.
     */
    public PopupWindow window;
    public DaTiKaAdapter daTiKaAdapter;
    /**
     * Tells which dialog is open, not membership: submit sets it true and realLimit sets it false,
     * and the shared listener reads it to decide what each button means.
     */
    public boolean isVip;
    /**
     * Current pager position, kept by every onPageSelected; share, collect and feedback use it to
     * pick dtklist.get(index).
     */
    public int index = 0;
    /**
     * Set only for type 1. A non-empty value selects the type 1 branch of submission and is the
     * key of the saved-answers record.
     */
    public String paperesId;
    /**
     * Set only for type 2, and checked first when submission picks a presenter.back call.
     */
    public String papersId;
    public String title;
    /**
     * Set only for type 4, and checked after papersId and paperesId when submission picks its
     * branch.
     */
    public String simulationId;
    /**
     * Holds the question last sent to presenter.collect. The type 5 branch of initAllMembersView
     * uses a local of the same name, so this field stays empty until a collect tap.
     */
    public String topicId = "";
    /**
     * Result of the last collect tap; true means the question was just added to the collection.
     */
    public boolean isCollect;
    /**
     * positionOffsetPixels from the previous onPageScrolled call. Its start value of -1 makes the
     * first nonzero offset count as a forward swipe.
     */
    private int lastValue = -1;
    /**
     * Direction of the last swipe, true for forward. It starts true, and the free-user counting in
     * onPageSelected runs only while it is true.
     */
    private boolean isLeft = true;
    /**
     * Both this field and mTimerTask are null while the clock is stopped; startTimer fills them
     * and stopTimer cancels and clears them.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * While true, the timer task keeps sleeping in one-second steps and does not add to count.
     */
    private boolean isPause = false;
    private boolean isStop = true;
    /**
     * The Message.what value the timer task sends to mHandler to refresh the clock text.
     */
    private static final int UPDATE_TEXTVIEW = 0;
    /**
     * Milliseconds before the first run of the timer task and between its runs.
     */
    private static int delay = 1000;  //1s
    private static int period = 1000;  //1s
    /**
     * Elapsed seconds of this screen's paper. A successful submission resets the value.
     */
    private int count = 0;
    /**
     * Static handle to the latest instance, assigned in initAllMembersView so other classes can
     * reach this screen.
     */
    public static Activity lianxi;
    /**
     * Reset to 0 each time this screen is set up and set to 1 when a saved paper is opened for
     * review. It decides whether back and the back arrow submit or close, and whether pause works.
     */
    public static int isover = 0;//0代表未交卷，1代表交卷完成
    /**
     * The list the loader received for types 1, 2 and 4. The receiver writes each answer into it
     * by position, and type 1 submission saves it as JSON; for other types it stays null.
     */
    public ArrayList<EveryBean> mylist;// 我的答案

    /**
     * Built at type 1 submission with paperesId as key and the JSON of mylist as value, then
     * passed to saveUtils.saveSettingNote.
     */
    public HashMap<String, String> mymap;
    /**
     * From the "type" extra: 0 runs getBar, 1 testmachine, 2 testexam, 3 testclassexam, 4
     * testsimulation, 5 testone, 6 test_random and 7 test_randomtype. It also picks the free-user
     * counter and which settings rows show.
     */
    public int type = 0;
    /**
     * From the "one_type" extra; limit uses the values 1, 3 and 4 to pick which purchase entry to
     * check.
     */
    public int one_type = 0;
    public int types = 0;
    /**
     * Registered by createLocalBroadcastManager and unregistered in onDestroy through
     * broadcastManager.
     */
    public BroadcastReceiver answerReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * The beiti switch state while the settings popup is open, toggled by iv_select.
     */
    public boolean isBei;
    /**
     * Saved-answers JSON for paperesId, read at start for type 1 and parsed when the user picks
     * review.
     */
    public String datas;

    @Override
    protected String provideTitle() {
        return title = getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activty_lianxi;
    }

    @Override
    public LianXiPresenter createPresenter() {
        return new LianXiPresenter();
    }

    /**
     * Runs once as the screen is built. It registers the activity, resets isover, wires tv_move
     * and the back arrow to submission, starts the loader chosen by type and registers the answer
     * receiver. The loaders return asynchronously, so the pager stays empty until their onSuccess
     * fills it.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        lianxi = this;
        // isover is static, so a value left by an earlier instance is cleared here before any back
        // press reads it.
        isover = 0;
        tv_move = findViewById(R.id.tv_move);
        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaojuan();
            }
        });
        // Before submission the back arrow asks to submit; in review mode, where isover is 1, it
        // closes the screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isover == 0) {
                    jiaojuan();
                } else {
                    finishActivity();
                }
            }
        });
        type = getIntent().getIntExtra("type", 0);
        one_type = getIntent().getIntExtra("one_type", 0);
        // Untimed types 0, 3, 5, 6 and 7 hide the clock and pause control and show the header;
        // timed types 1, 2 and 4 do the reverse.
        if (type == 0) {
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            String classId = getIntent().getStringExtra("classId");
            getBar(classId);
        } else if (type == 1) {
            // Type 1 either offers to review a saved submission or, with nothing saved, shows the
            // clock and loads the paper.
            paperesId = getIntent().getStringExtra("paperesId");

            // 显示恢复套题位置记录的弹框
            // Kept in a field because showPopWindowHandler reads it later. A non-empty value means
            // this paper was submitted before and its answers were saved.
            datas = saveUtils.getSettingNote(getContext(), paperesId, paperesId);
            if (!StringUtil.isEmpty(datas)) {
                // The review popup is posted half a second later instead of built here. Neither
                // the clock nor the loader starts until the user picks an option in it.
                showPopWindowHandler.sendEmptyMessageDelayed(0, 500);
            } else {
                tv_time.setVisibility(View.VISIBLE);
                tv_head.setVisibility(View.GONE);
                ll_pause.setVisibility(View.VISIBLE);
                testmachine(paperesId);
            }

        } else if (type == 2) {
            tv_time.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ll_pause.setVisibility(View.VISIBLE);
            papersId = getIntent().getStringExtra("papersId");
            testexam(papersId);
        } else if (type == 3) {
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            String classId = getIntent().getStringExtra("classId");
            testclassexam(classId);
        } else if (type == 4) {
            tv_time.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ll_pause.setVisibility(View.VISIBLE);
            simulationId = getIntent().getStringExtra("simulationId");
            testsimulation(simulationId);

        } else if (type == 5) {
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            // Single-question mode has no answer card to open.
            iv_datika.setVisibility(View.GONE);
            // This local shadows the topicId field, which is left empty.
            String topicId = getIntent().getStringExtra("topicId");//找到id获取题目
            testone(topicId);
        } else if (type == 6) {
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            String num = getIntent().getStringExtra("num");
            test_random(num);
        } else if (type == 7) {
            tv_time.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
            ll_pause.setVisibility(View.GONE);
            String classId = getIntent().getStringExtra("classId");
            test_randomtype(classId);
        }
        // Registered for every type before any loader has replied, so the receiver is in place
        // before the first page can send an answer.
        createLocalBroadcastManager();
        // Any stored mode other than "day" gets the night background.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            ll_di.setBackgroundResource(R.drawable.radius_solid_white);
        } else {
            ll_di.setBackgroundResource(R.drawable.radius_solid_night);
        }
    }

    /**
     * Shows count, formatted by TextUtil.getTime. It runs only through mHandler on the main thread
     * and skips the update when tv_time is null.
     */
    private void updateTextView() {
        if (tv_time != null) {
            tv_time.setText(TextUtil.getTime(count));
        }
    }

    /**
     * Butter Knife routes the five bottom-bar controls here. Share and collect work on
     * dtklist.get(index), so they do nothing while no questions are loaded.
     */
    @OnClick({R.id.ll_setting, R.id.ll_collect, R.id.iv_share, R.id.ll_pause, R.id.ll_datika})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_pause:
                // Pause works only before submission. stopTimer drops the Timer and its task, so
                // count stays frozen until the popup's continue button starts new ones.
                if (isover == 0) {
                    stopTimer();
                    showPopwindowPause();
                }
                break;
            case R.id.iv_share:
                if (dtklist.isEmpty()) break;
                Map map = new HashMap();
                // The share request carries only the current question's id, encrypted the same way
                // as the loaders' requests.
                map.put("topicId", dtklist.get(index).topicId);
                String json = StringUtil.toJson(map);
                String result = null;
                // If encryption throws, the exception is only printed and result stays null when
                // it reaches replaceBlank.
                try {
                    result = AESCrypt.getInstance().encrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String args = StringUtil.replaceBlank(result);
                Log.e("TAG", args);
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("args", args);
                // On success the server's title, url, content and image go straight to
                // ToolsUtils.showShare; completeDialog is left empty.
                HttpUtils.stshare(new SubscriberRes<ShareBean>(rootView) {
                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        ToolsUtils.showShare(getContext(), shareBean.title, shareBean.url, shareBean.content, shareBean.img);

                    }

                    @Override
                    public void completeDialog() {

                    }
                }, map1);
                break;
            // Opens the answer card, which also offers submission.
            case R.id.ll_datika:
                showPopwindowDaTiKa();
                break;
            case R.id.ll_setting:
                showPopwindowSetting();
                break;
            case R.id.ll_collect:
                // The icon flips straight away, before the server answers. Sending 1 adds the
                // current question to the collection and 2 removes it, by the page's own flag.
                if (dtklist.isEmpty()) break;
                // Worked case: collectd 0 makes isCollect true, the page data becomes 1,
                // presenter.collect gets 1 and the icon turns to l_shoucang. A second tap reverses
                // each step, sending 2 and showing h_shoucang.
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
        }
    }

    /**
     * Loader for type 0. It builds {memberId, classId}, serializes it to JSON, AES-encrypts it,
     * strips blanks and sends it as the single "args" field. The other loaders repeat these steps
     * with their own id key.
     */
    public void getBar(String classId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.bar(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                // A null body, null content or empty list shows a toast and closes the screen, so
                // the code below can safely read content.get(0).
                if (data != null && data.content != null && data.content.size() != 0) {
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        // The title is read from the intent again for each page, and all pages get
                        // the same value.
                        String title = getIntent().getStringExtra("title");
                        // Arguments are the title, the 1-based question number, the total, the
                        // question and mode code 0; each loader passes its own type as the last
                        // argument.
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 0);
                        DaTiKaBean bean = new DaTiKaBean();
                        // Every entry starts unanswered; in this class only the DATIKA receiver
                        // changes it afterwards.
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }
                    // The adapter is built once both lists are complete, and no pages are added
                    // later.
                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    // The page listener is attached only below, so the first page's collect icon
                    // is set here by hand.
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    // Keeping every page alive means a page answered earlier keeps its state when
                    // the user swipes back to it.
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        // Setting this listener replaces any earlier one on the pager.
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // positionOffsetPixels is the pixel offset of the current page. When
                            // it grew since the previous callback, the swipe is toward the next
                            // page and isLeft becomes true. When positionOffset is 0 the page has
                            // settled and the direction is left as it was.
                            if (positionOffset != 0) {// 初始值
                                if (lastValue >= positionOffsetPixels) { // 判断滑动距离
                                    isLeft = false;
                                } else if (lastValue < positionOffsetPixels) {
                                    isLeft = true;
                                }
                            }
                            lastValue = positionOffsetPixels;// 记录滑动距离值
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;
                            // Free users (power 0) use up one question per forward swipe. getBar
                            // runs only for type 0, so the bar branch is the one reached. With
                            // nums 20 and bar 20, a swipe makes bar 21, 21 > 20, and limit opens
                            // the membership dialog. Each branch also reports to presenter.limit
                            // with its own code.
                            if (isLeft && BaseApp.getModel().getPower() == 0) {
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
                            // The icon follows the collectd value of the question at the new
                            // position.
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }

    /**
     * Loader for type 1, keyed by paperesId, and also used by the review popup's restart button.
     * Unlike getBar, it starts the clock, keeps the list in mylist for saving, and counts no
     * swipes.
     */
    public void testmachine(String paperesId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("paperesId", paperesId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testmachine(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null && data.content != null && data.content.size() != 0) {
                    // The clock starts only once questions exist; an empty reply closes the screen
                    // without starting it.
                    startTimer();
                    mylist = data.content;
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        String title = getIntent().getStringExtra("title");
                        // Mode code 1 marks a type 1 paper page, and the review popup passes the
                        // same code.
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 1);
                        DaTiKaBean bean = new DaTiKaBean();
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }
                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    container.setCurrentItem(0);
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // For type 1 a page change only moves index and refreshes the collect
                        // icon; nothing counts against the free-user limit.
                        @Override
                        public void onPageSelected(int position) {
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);

    }

    /**
     * Loader for type 2, keyed by papersId. It starts the clock, keeps mylist for the answer
     * receiver, and counts forward swipes against the papers counter.
     */
    public void testexam(String papersId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("papersId", papersId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testexam(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null && data.content != null && data.content.size() != 0) {
                    startTimer();
                    mylist = data.content;
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        String title = getIntent().getStringExtra("title");
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 2);
                        DaTiKaBean bean = new DaTiKaBean();
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }

                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (positionOffset != 0) {// 初始值
                                if (lastValue >= positionOffsetPixels) { // 判断滑动距离
                                    isLeft = false;
                                } else if (lastValue < positionOffsetPixels) {
                                    isLeft = true;
                                }
                            }
                            lastValue = positionOffsetPixels;// 记录滑动距离值
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;
                            // Only type 2 reaches this listener, so the papers branch applies:
                            // each forward swipe adds one to papers and compares the total with
                            // nums.
                            if (isLeft && BaseApp.getModel().getPower() == 0) {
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);

    }

    /**
     * Loader for type 3, keyed by classId. It runs with no clock and no mylist, so the receiver
     * updates only dtklist.
     */
    public void testclassexam(String classId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testclassexam(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null && data.content != null && data.content.size() != 0) {
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        String title = getIntent().getStringExtra("title");
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 3);
                        DaTiKaBean bean = new DaTiKaBean();
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }
                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (positionOffset != 0) {// 初始值
                                if (lastValue >= positionOffsetPixels) { // 判断滑动距离
                                    isLeft = false;
                                } else if (lastValue < positionOffsetPixels) {
                                    isLeft = true;
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;
                            // Only type 3 reaches this listener, so forward swipes count against
                            // the papers counter shared with type 2.
                            if (isLeft && BaseApp.getModel().getPower() == 0) {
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);

    }


    /**
     * Loader for type 4, keyed by simulationId. It keeps mylist, starts the clock and counts
     * forward swipes against the simulation counter.
     */
    public void testsimulation(String simulationId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("simulationId", simulationId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testsimulation(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null && data.content != null && data.content.size() != 0) {
                    mylist = data.content;
                    startTimer();
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        String title = getIntent().getStringExtra("title");
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 4);
                        DaTiKaBean bean = new DaTiKaBean();
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }
                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (positionOffset != 0) {// 初始值
                                if (lastValue >= positionOffsetPixels) { // 判断滑动距离
                                    isLeft = false;
                                } else if (lastValue < positionOffsetPixels) {
                                    isLeft = true;
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;
                            // Only type 4 reaches this listener: each forward swipe adds one to
                            // simulation and compares that value with nums.
                            if (isLeft && BaseApp.getModel().getPower() == 0) {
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
                                    BaseApp.getModel().setSimulation(BaseApp.getModel().getSimulation() + 1);
                                    if (BaseApp.getModel().getSimulation() > BaseApp.getModel().getNums()) {
                                        limit("你还未开通会员，已达到做题上限，是否前往开通会员？");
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);

    }

    /**
     * Loader for type 5. It fetches one question by topicId and shows it as page 1 of 1 with mode
     * code 5. It neither starts the clock nor counts against the free-user limit.
     */
    public void testone(String topicId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.testone(new SubscriberRes<EveryBean>(rootView) {
            @Override
            public void onSuccess(EveryBean data) {
                // A null reply shows the toast and closes the screen.
                if (data != null) {
                    if (data.collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }

                    String title = getIntent().getStringExtra("title");
                    PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, 1, 1, data, 5);
                    DaTiKaBean bean = new DaTiKaBean();
                    bean.status = -1;
                    bean.topicId = data.topicId;
                    dtklist.add(bean);
                    list.add(fragment);

                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    if (data.collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // With a single page this only keeps index at 0.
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
        }, map1);
    }

    /**
     * Loader for type 6. It sends the "num" extra and builds pages from however many questions
     * come back, with no clock and no mylist.
     */
    public void test_random(String num) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("num", num);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.test_random(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null && data.content != null && data.content.size() != 0) {
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        String title = getIntent().getStringExtra("title");
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 6);
                        DaTiKaBean bean = new DaTiKaBean();
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }
                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (positionOffset != 0) {// 初始值
                                if (lastValue >= positionOffsetPixels) { // 判断滑动距离
                                    isLeft = false;
                                } else if (lastValue < positionOffsetPixels) {
                                    isLeft = true;
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;
                            // Only type 6 reaches this listener, so forward swipes count against
                            // the bar counter, as for type 0.
                            if (isLeft && BaseApp.getModel().getPower() == 0) {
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }

    /**
     * Loader for type 7. It requests questions for classId and sets up pages like type 6, with
     * mode code 7.
     */
    public void test_randomtype(String classId) {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        String json = StringUtil.toJson(map);
        String result = null;
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(result);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        Log.e("okhttp", args);
        HttpUtils.test_randomtype(new SubscriberRes<ArrayBean<EveryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<EveryBean> data) {
                if (data != null && data.content != null && data.content.size() != 0) {
                    //动态创建fragment
                    for (int i = 0; i < data.content.size(); i++) {
                        String title = getIntent().getStringExtra("title");
                        PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.content.size(), data.content.get(i), 7);
                        DaTiKaBean bean = new DaTiKaBean();
                        bean.status = -1;
                        bean.topicId = data.content.get(i).topicId;
                        dtklist.add(bean);
                        list.add(fragment);
                    }
                    PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                    container.setAdapter(adapter);
                    //适配给ViewPager
                    container.setCurrentItem(0);
                    if (data.content.get(0).collectd == 0) {
                        iv_collect.setImageResource(R.mipmap.h_shoucang);
                    } else {
                        iv_collect.setImageResource(R.mipmap.l_shoucang);
                    }
                    container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                    //创建滑动切换事件监听
                    container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (positionOffset != 0) {// 初始值
                                if (lastValue >= positionOffsetPixels) { // 判断滑动距离
                                    isLeft = false;
                                } else if (lastValue < positionOffsetPixels) {
                                    isLeft = true;
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index = position;
                            // Only type 7 reaches this listener, so forward swipes count against
                            // the bar counter.
                            if (isLeft && BaseApp.getModel().getPower() == 0) {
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
            }

            @Override
            public void completeDialog() {

            }
        }, map1);
    }

    /**
     * Builds the settings popup each time it opens: font size, day or night mode, the beiti switch
     * and error feedback. Each size or mode choice first updates the app model and then calls
     * setTextStyle, which broadcasts the change.
     */
    private void showPopwindowSetting() {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_setting, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key input while it is shown.
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored below R.id.ftv; the MATCH_PARENT size lets the half-transparent background
        // cover the screen beneath.
        window.showAsDropDown(findViewById(R.id.ftv));
        LinearLayout ll_beiti = popupView.findViewById(R.id.ll_beiti);
        // The beiti row appears only for types 0, 6 and 7.
        if (type == 0 || type == 6 || type == 7) {
            ll_beiti.setVisibility(View.VISIBLE);
        } else {
            ll_beiti.setVisibility(View.GONE);
        }//只有题目类型才可以背题
        TextView twelve = popupView.findViewById(R.id.tv_twelve);
        TextView fourteen = popupView.findViewById(R.id.tv_fourteen);
        TextView sixteen = popupView.findViewById(R.id.tv_sixteen);
        // Only sizes 12, 14 and 16 are highlighted; any other stored size leaves all three in the
        // plain color.
        if (BaseApp.getModel().getTextSize() == 12) {
            twelve.setTextColor(getResources().getColor(R.color.theme_color));
            fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
            sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getTextSize() == 14) {
            twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
            fourteen.setTextColor(getResources().getColor(R.color.theme_color));
            sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getTextSize() == 16) {
            twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
            fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
            sixteen.setTextColor(getResources().getColor(R.color.theme_color));
        }
        // Each size button stores its size, moves the highlight to itself and restyles through
        // setTextStyle.
        twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setTextSize(12);
                twelve.setTextColor(getResources().getColor(R.color.theme_color));
                fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                setTextStyle();
            }
        });
        fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setTextSize(14);
                twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
                fourteen.setTextColor(getResources().getColor(R.color.theme_color));
                sixteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                setTextStyle();
            }
        });
        sixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setTextSize(16);
                twelve.setTextColor(getResources().getColor(R.color.theme_blacker));
                fourteen.setTextColor(getResources().getColor(R.color.theme_blacker));
                sixteen.setTextColor(getResources().getColor(R.color.theme_color));
                setTextStyle();
            }
        });//字体设置
        LinearLayout ll_day = popupView.findViewById(R.id.ll_day);
        ImageView iv_day = popupView.findViewById(R.id.iv_day);
        TextView tv_day = popupView.findViewById(R.id.tv_day);
        LinearLayout ll_night = popupView.findViewById(R.id.ll_night);
        ImageView iv_night = popupView.findViewById(R.id.iv_night);
        TextView tv_night = popupView.findViewById(R.id.tv_night);
        // The day and night buttons store "day" or "night", the only two values setTextStyle acts
        // on.
        ll_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });//主题设置
        // Any stored mode other than "day" shows night as selected.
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
        ImageView iv_select = popupView.findViewById(R.id.iv_select);
        // Any stored value other than "yes" counts as off.
        isBei = BaseApp.getModel().getBeiti().equals("yes");
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the stored beiti value the popup opened with.
                isBei = !isBei;
                if (isBei) {
                    BaseApp.getModel().setBeiti("yes");
                    iv_select.setImageResource(R.mipmap.kaiqi);
                } else {
                    iv_select.setImageResource(R.mipmap.guanbi);
                    BaseApp.getModel().setBeiti("no");
                }
            }
        });
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            iv_select.setImageResource(R.mipmap.kaiqi);
        } else {
            iv_select.setImageResource(R.mipmap.guanbi);
        }//开启关闭背题模式
        // Opens FeedBackActivity with the current question's id. With no questions loaded the tap
        // does nothing and the popup stays open.
        LinearLayout ll_error = popupView.findViewById(R.id.ll_error);
        ll_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dtklist.isEmpty()) return;
                getContext().startActivity(new Intent(getContext(), FeedBackActivity.class)
                        .putExtra("topicId", dtklist.get(index).topicId));
                window.dismiss();
            }
        });
        // Tapping the popup's own root dismisses it.
        LinearLayout ll_setting = popupView.findViewById(R.id.ll_setting);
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
     * Shows the answer card as a six-column grid built from dtklist. Tapping a cell jumps the
     * pager there and closes the card; the submit button starts jiaojuan while the card stays
     * open.
     */
    private void showPopwindowDaTiKa() {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_datika, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.tv_time));
        RecyclerView recycle_view = popupView.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new GridLayoutManager(getContext(), 6));
        daTiKaAdapter = new DaTiKaAdapter(getContext());
        // The card gets dtklist with mode 1, and onResume refreshes the adapter when isover is not
        // 0.
        daTiKaAdapter.addDatas(dtklist, 1);
        recycle_view.setAdapter(daTiKaAdapter);
        daTiKaAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Card positions match pager positions because both lists come from the same
                // loader loop.
                container.setCurrentItem(position);
                window.dismiss();
            }
        });
        TextView tv_submit = popupView.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaojuan();
            }
        });
        LinearLayout ll_datika = popupView.findViewById(R.id.ll_datika);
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
     * Counts entries with status -1 and opens the submit dialog with that count in its message.
     * For example, 10 questions with 3 answered give num 7 and "您还有7道题未作答，确定要交卷吗？"; with all
     * answered, the plain confirm text is used. It only asks; the listener does the submission.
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
     * Pause popup, opened right after stopTimer; it copies the frozen clock text into its own
     * label.
     */
    private void showPopwindowPause() {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_pause, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.tv_time));
        TextView tv_time1 = popupView.findViewById(R.id.tv_time);
        TextUtil.setText(tv_time1, tv_time.getText().toString());
        TextView tv_no = popupView.findViewById(R.id.tv_no);
        TextView tv_continue = popupView.findViewById(R.id.tv_continue);
        // "No" hides the pause control and closes the popup without restarting the clock, so the
        // elapsed time stays frozen.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_pause.setVisibility(View.GONE);
                window.dismiss();
            }
        });
        // Continue builds a new Timer and task, since stopTimer cleared both, and count goes on
        // from its frozen value.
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
     * Offered at type 1 start when saved answers exist. The popup is not focusable, so back
     * reaches onKeyDown, which does nothing while this window is showing; the user has to pick one
     * of the two buttons.
     */
    private void showPopwindowChakan(final String datas) {
        View popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_chakan, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(false);
        // 实例化一个ColorDrawable颜色为半透明
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        window.showAsDropDown(findViewById(R.id.tv_time));
        TextView tv_no = popupView.findViewById(R.id.tv_no);
        TextView tv_continue = popupView.findViewById(R.id.tv_continue);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart treats the paper as new: it shows the clock and pause control and
                // reloads through testmachine, which starts the clock.
                isover = 0;
                tv_time.setVisibility(View.VISIBLE);
                tv_head.setVisibility(View.GONE);
                ll_pause.setVisibility(View.VISIBLE);
                testmachine(paperesId);
                window.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review parses the saved JSON into a new list and rebuilds the pages with no
                // clock and no swipe counting.
                Gson gson = new Gson();
                final ArrayList<EveryBean> data = gson.fromJson(datas, new TypeToken<ArrayList<EveryBean>>() {
                }.getType());
                // isover 1 makes back and the back arrow close the screen, and disables pause.
                isover = 1;
                tv_move.setVisibility(View.GONE);
                //动态创建fragment
                for (int i = 0; i < data.size(); i++) {
                    String title = getIntent().getStringExtra("title");
                    PlaceholderFragment fragment = PlaceholderFragment.newInstance(title, i + 1, data.size(), data.get(i), 1);
                    DaTiKaBean bean = new DaTiKaBean();
                    // Example statuses: an empty saved answer gives -1; anoption "A" with myanswer
                    // "A" gives 1; with myanswer "B" it gives 0.
                    if (StringUtil.isEmpty(data.get(i).myanswer)) {
                        bean.status = -1;
                    } else if (data.get(i).anoption.equals(data.get(i).myanswer)) {
                        bean.status = 1;
                    } else {
                        bean.status = 0;
                    }
                    bean.topicId = data.get(i).topicId;
                    dtklist.add(bean);
                    list.add(fragment);
                }
                // In review mode the pages are built from the saved list, so they show the answers
                // stored at the last submission.
                PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), list);//模板适配器
                container.setAdapter(adapter);
                //适配给ViewPager
                container.setOffscreenPageLimit(list.size());//保留所有fragment实体
                container.setCurrentItem(0);
                if (data.get(0).collectd == 0) {
                    iv_collect.setImageResource(R.mipmap.h_shoucang);
                } else {
                    iv_collect.setImageResource(R.mipmap.l_shoucang);
                }
                //创建滑动切换事件监听
                container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        index = position;
                        if (data.get(position).collectd == 0) {
                            iv_collect.setImageResource(R.mipmap.h_shoucang);
                        } else {
                            iv_collect.setImageResource(R.mipmap.l_shoucang);
                        }
                    }
                });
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
     * 设置字体颜色
     */
    private void setTextStyle() {
        // Colors the bottom bar and its collect label for the stored mode; values other than "day"
        // and "night" leave them unchanged. The broadcast after this carries no extras, so the new
        // size or mode exists only in the app model.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            ll_di.setBackgroundResource(R.color.white);
            tv_collect.setTextColor(getResources().getColor(R.color.theme_blacker));
        } else if (BaseApp.getModel().getMoshi().equals("night")) {
            ll_di.setBackgroundResource(R.color.theme_night_bg_qian);
            tv_collect.setTextColor(getResources().getColor(R.color.theme_night_text));
        }
        Intent intent = new Intent("android.intent.action.CHANGESTYLE");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Reuses an existing Timer or task and schedules the task to run 1000 ms later, then every
     * 1000 ms. java.util.Timer rejects a task that is already scheduled, so a second call must
     * follow stopTimer.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each run first shows the current count, then sleeps a second (longer while
                    // paused), then adds one. The sleep fills the whole period, so runs follow
                    // each other about once a second: the first run, about 1 s after start, shows
                    // 0, and count becomes 1 about 1 s later.
                    sendMessage(UPDATE_TEXTVIEW);
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause); //暂停时不递增
                    // The increment happens on the Timer thread while updateTextView reads count
                    // on the main thread, and no lock guards the value. A task that stopTimer
                    // dropped during its sleep adds nothing.
                    if (mTimerTask == this) count++;
                }
            };
        }

        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    private void stopTimer() {
        if (mTimer != null) {
            // A cancelled java.util.Timer cannot schedule again, so both references are cleared
            // and the next startTimer builds new ones.
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void sendMessage(int id) {
        if (mHandler != null) {
            // Called from the Timer thread. Message.obtain ties the message to mHandler, so
            // updateTextView runs on the thread that owns mHandler's looper.
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }

    /**
     * Created by a field initializer with no looper argument, so it uses the looper of the thread
     * that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TEXTVIEW:
                    updateTextView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stops the clock so no more messages are posted, and unregisters the answer receiver from the
     * same LocalBroadcastManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        // 取消注册广播接收者
        if (answerReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(answerReceiver);
        }
    }

    /**
     * Shared by the submit and limit dialogs; isVip, set by whichever dialog opened last, tells
     * them apart. Positive means submit or recharge; negative means keep working or close the
     * screen.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Collects a {topicId, status} map for each answered entry only. For example,
                    // statuses [1, -1, 0] give two maps.
                    if (isVip) {
                        ArrayList<Map> list = new ArrayList<>();
                        for (int i = 0; i < dtklist.size(); i++) {
                            if (dtklist.get(i).status != -1) {
                                Map map = new HashMap();
                                map.put("topicId", dtklist.get(i).topicId);
                                map.put("status", dtklist.get(i).status);
                                list.add(map);
                            }
                        }
                        // The clock text, not count, is what gets sent as the time.
                        String str_time = tv_time.getText().toString();
                        // With nothing answered the dialog closes with a toast and the clock keeps
                        // running.
                        if (list.size() == 0) {
                            ToolsUtils.toast(getContext(), "至少做一道题才能交卷");
                        } else {
                            // Branches are tried in this order: papersId, paperesId, simulationId,
                            // the title "随机练习", then a default. presenter.back's numeric arguments
                            // differ for each branch.
                            if (!StringUtil.isEmpty(papersId)) {
                                presenter.back(rootView, 1, list, 4, 1, papersId, str_time);
                            } else if (!StringUtil.isEmpty(paperesId)) {
                                // 保存作答记录
                                mymap = new HashMap<String, String>();
                                // Stores mylist as JSON under paperesId; initAllMembersView reads
                                // the same key on the next type 1 start and offers review.
                                Gson gson = new Gson();
                                mymap.put(paperesId, gson.toJson(mylist));
                                saveUtils.saveSettingNote(getContext(), paperesId, mymap);

                                presenter.back(rootView, 2, list, 4, 1, paperesId, str_time);
                            } else if (!StringUtil.isEmpty(simulationId)) {
                                presenter.back(rootView, 3, list, 2, 2, simulationId, str_time);
                            } else if ("随机练习".equals(title)) {
                                presenter.back(rootView, 0, list, 3, 0, "", str_time);
                            } else {
                                presenter.back(rootView, 0, list, 4, 0, "", str_time);
                            }
                            //需要重新开始计时
                            count = 0;
                            // Once the request is sent, the clock stops and count is back at 0;
                            // the report arrives later through model.
                            stopTimer();
                        }
                    } else {
                        // From the limit dialog the positive button opens RechargeActivity and
                        // leaves this screen open.
                        startActivity(RechargeActivity.class);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:// 会员限制弹框中点"返回"时关闭页面
                    // In the submit dialog (isVip true) this only closes the dialog; in the limit
                    // dialog it closes the screen.
                    if (!isVip) {
                        finishActivity();
                    }
                    break;
            }
        }
    };

    /**
     * Marks the dialog as the submit one before showing it; the two buttons take the positive and
     * negative slots that the listener switches on.
     */
    public void submit(String str) {
        isVip = true;
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("系统提示");
        alert.setMessage(str);
        alert.setButton("确定交卷", listener);
        alert.setButton2("继续做题", listener);
        alert.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The answer card is refreshed only when isover is not 0 and the card has been opened at
        // least once.
        if (isover != 0 && daTiKaAdapter != null) {
            daTiKaAdapter.notifyDataSetChanged();
        }
        // The free-user counters are checked again on every resume, so the limit dialog comes back
        // when the user returns from another screen while a counter still exceeds nums.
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
     * one_type 1, 3 and 4 check purchase entries 0, 1 and 2 of getZhangjiegou().power, and the
     * dialog shows only when that entry's buyd is 0. Any other one_type shows it at once. For
     * example, one_type 3 with power.get(1).buyd of 1 shows nothing.
     */
    public void limit(String str) {
        if (one_type == 1) {
            if (BaseApp.getModel().getZhangjiegou().power.get(0).buyd == 0) {
                realLimit(str);
            }
        } else if (one_type == 3) {
            if (BaseApp.getModel().getZhangjiegou().power.get(1).buyd == 0) {
                realLimit(str);
            }
        } else if (one_type == 4) {
            if (BaseApp.getModel().getZhangjiegou().power.get(2).buyd == 0) {
                realLimit(str);
            }
        } else {
            realLimit(str);
        }
    }

    /**
     * Not cancelable, so the user must tap recharge or return; isVip false tells the shared
     * listener how to handle either tap.
     */
    public void realLimit(String str) {
        isVip = false;
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("系统提示");
        alert.setCancelable(false);
        alert.setMessage(str);
        alert.setButton("前往充值", listener);
        alert.setButton2("返回", listener);
        alert.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys keep their usual handling. While the paper is open and no popup is showing,
        // back asks to submit. Once isover is 1, back closes the screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        // While a popup exists and is showing, back does nothing here. With no popup, or one that
        // is closed, back opens the submit dialog before submission.
        if (isover == 0 && window != null) {
            if (!window.isShowing()) {
                jiaojuan();
            }
        } else if (isover == 0) {
            jiaojuan();
        } else {
            finishActivity();
        }
        // super.onKeyDown is not called for back, so this method alone decides what it does.
        return false;
    }

    /**
     * Registers a receiver for "android.intent.action.DATIKA" with the app-local
     * LocalBroadcastManager. Senders supply topicId, status and myanswer extras, and status
     * defaults to -1 when missing.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());// 获取本地广播实例
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DATIKA");
        answerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topicId = intent.getStringExtra("topicId");
                int status = intent.getIntExtra("status", -1);
                String myanswer = intent.getStringExtra("myanswer");
                switch (intent.getAction()) {
                    case "android.intent.action.DATIKA": {
                        // Every entry with a matching topicId is updated, so a question id that
                        // appears twice updates both entries.
                        for (int i = 0; i < dtklist.size(); i++) {
                            if (dtklist.get(i).topicId.equals(topicId)) {
                                dtklist.get(i).status = status;
                                // mylist is indexed like dtklist, so position i receives the
                                // answer; the step is skipped for types that leave mylist null.
                                if (mylist != null) mylist.get(i).myanswer = myanswer;
                            }
                        }
                        // After recording the answer, the pager moves one page forward. For
                        // example, answering at index 3 moves to index 4; on the last page the
                        // pager stays put because ViewPager clamps the item to its page count.
                        if (index < dtklist.size()) {
                            container.setCurrentItem(index + 1);
                        }
                        break;
                    }
                }
            }
        };
        broadcastManager.registerReceiver(answerReceiver, filter);
    }

    /**
     * Called by the presenter with the submission report; ResultActivity receives the report under
     * "data" and dtklist under "list".
     */
    @Override
    public void model(BaoGaoBean data) {
        startActivity(new Intent(this, ResultActivity.class).putExtra("data", data).putExtra("list", dtklist));
    }

    /**
     * Handles message 0, posted from initAllMembersView, by opening the review popup with the
     * saved datas.
     */
    private Handler showPopWindowHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showPopwindowChakan(datas);
                    break;
            }
        }
    };
}
