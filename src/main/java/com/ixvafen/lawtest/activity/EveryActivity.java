/*
 * Shows one daily exam question, takes the user's answer and reports the result through
 * EveryPresenter. initAllMembersView applies the stored display settings and asks the presenter
 * for the question; model() stores it in everyBean, copies its type and fills up to seven option
 * rows, A to G. Every click goes through message(): a single-choice question (type 0) is graded on
 * the first option tap, while other types toggle the flags a to g until tv_submit grades them
 * together, and both paths set isOver and call presenter.back. Text size, day or night mode and
 * the beiti switch live in BaseApp.getModel(); the settings popup edits them and setTextStyle()
 * applies them to the page.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.ToolBarActivity;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.beans.ShareBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.EveryPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.ActivityUtil;
import com.ixvafen.lawtest.utils.DateUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.EntityView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.deanwild.flowtextview.FlowTextView;

public class EveryActivity extends ToolBarActivity<EveryPresenter> implements EntityView<EveryBean> {
    @BindView(R.id.snack_layout)
    LinearLayout snack_layout;
    @BindView(R.id.ll_ti)
    LinearLayout ll_ti;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_di)
    LinearLayout ll_di;

    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ftv)
    FlowTextView ftv;
    @BindView(R.id.iv_timu)
    ImageView iv_timu;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.tv_false)
    TextView tv_false;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.iv_answer)
    ImageView iv_answer;

    @BindView(R.id.tv_a)
    TextView tv_a;
    @BindView(R.id.iv_a)
    ImageView iv_a;
    @BindView(R.id.tv_answer_a)
    TextView tv_answer_a;
    @BindView(R.id.tv_b)
    TextView tv_b;
    @BindView(R.id.iv_b)
    ImageView iv_b;
    @BindView(R.id.tv_answer_b)
    TextView tv_answer_b;
    @BindView(R.id.tv_c)
    TextView tv_c;
    @BindView(R.id.iv_c)
    ImageView iv_c;
    @BindView(R.id.tv_answer_c)
    TextView tv_answer_c;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.iv_d)
    ImageView iv_d;
    @BindView(R.id.tv_answer_d)
    TextView tv_answer_d;
    @BindView(R.id.tv_e)
    TextView tv_e;
    @BindView(R.id.iv_e)
    ImageView iv_e;
    @BindView(R.id.tv_answer_e)
    TextView tv_answer_e;
    @BindView(R.id.tv_f)
    TextView tv_f;
    @BindView(R.id.iv_f)
    ImageView iv_f;
    @BindView(R.id.tv_answer_f)
    TextView tv_answer_f;
    @BindView(R.id.tv_g)
    TextView tv_g;
    @BindView(R.id.iv_g)
    ImageView iv_g;
    @BindView(R.id.tv_answer_g)
    TextView tv_answer_g;

    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_all_right)
    TextView tv_all_right;

    public int type=0;//0·单选题，1·多选题，2·不定项
    /**
     * Selection flags for options A to G, used only when type is not 0. Each option-row tap flips
     * its flag and repaints the row, and tv_submit later compares the flags with each option's
     * status. Nothing in this class resets them, so they keep their values for the life of the
     * activity.
     */
    public boolean a,b,c,d,e,f,g;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Becomes true once the question is graded, either by the first single-choice option tap or by
     * a submit with at least one in-range pick. While it is true, option taps and further submits
     * do nothing, and setTextStyle keeps the analysis panels open and stops repainting tv_false.
     */
    public boolean isOver=false;
    /**
     * Starts from model.collectd when the question arrives, where 0 means not collected, and flips
     * on each ll_collect tap. Its new value decides whether presenter.collect gets code 1 or code
     * 2.
     */
    public boolean isCollect=false;//是否收藏
    @BindView(R.id.tv_all_collect)
    TextView tv_all_collect;
    @BindView(R.id.tv_zqda)
    TextView tv_zqda;
    @BindView(R.id.tv_ndda)
    TextView tv_ndda;
    @BindView(R.id.tv_t_jiexi)
    TextView tv_t_jiexi;
    @BindView(R.id.tv_t_all_collect)
    TextView tv_t_all_collect;
    @BindView(R.id.tv_t_all_right)
    TextView tv_t_all_right;
    @BindView(R.id.tv_t_all_num)
    TextView tv_t_all_num;
    @BindView(R.id.tv_t_daan)
    TextView tv_t_daan;


    @Override
    public EveryPresenter createPresenter() {
        return new EveryPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "每日一题";
    }

    public String topic;
    public String path;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_everyday;
    }

    /**
     * The order here matters. startTime and isBei are taken first, setTextStyle then styles the
     * still-empty views from the saved settings, and only after that is the question requested.
     * Content that model() fills in later therefore already has the right colors and sizes, and
     * isOver is still false, so with beiti off the panels start hidden.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Timestamp in seconds from DateUtil, taken when the screen is set up.
        startTime = DateUtil.getSecondTimestamp(new Date());
        // Only the exact string "yes" turns isBei on. The popup switch later flips isBei and the
        // stored value together, so the two stay in step.
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            isBei = true;
        } else {
            isBei = false;
        }
        setTextStyle();
        // The share icon is shown right away, but message() ignores its taps until model() has
        // delivered a question.
        iv_share.setVisibility(View.VISIBLE);
        // The question comes back through model(). Until then everyBean is null and every click
        // except the settings icon is dropped.
        presenter.getEvery(rootView);
    }

    /**
     * The question last passed to model(). Sharing, collecting, grading, option taps and the
     * feedback entry in the settings popup all read its topicId or option list.
     */
    public EveryBean everyBean;
    /**
     * One handler for every click on the page. Share, collect, submit and the option rows all read
     * everyBean, which stays null until model() has received the question, so until then only the
     * settings open.
     */
    @OnClick({R.id.ll_collect,R.id.iv_setting,R.id.tv_submit,R.id.ll_a,R.id.ll_b,R.id.ll_c,R.id.ll_d,R.id.iv_share,R.id.ll_e,R.id.ll_f,R.id.ll_g})
    protected void message(View view) {
        if (everyBean == null && view.getId() != R.id.iv_setting) return;
        switch (view.getId()) {
            case R.id.iv_setting:
                showPopwindowSetting();
                break;
            // Sharing asks the server for share content for this topic. topicId is wrapped in a
            // JSON object, AES-encrypted with the AESCrypt singleton and sent under the single key
            // "args" through HttpUtils.stshare. The ShareBean that comes back supplies the title,
            // url, content and image that ToolsUtils.showShare displays.
            case R.id.iv_share:
                // The map holds only topicId, so the encrypted payload is the JSON text of that
                // one-entry object.
                Map<String,Object> map1 = new HashMap<>();
                map1.put("topicId",everyBean.topicId);
                String json1 = StringUtil.toJson(map1);
                String enjson1 = null;
                try {
                    enjson1 = AESCrypt.getInstance().encrypt(json1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The encrypted text goes through StringUtil.replaceBlank before it is logged and
                // before it is put into the request body.
                enjson1 = StringUtil.replaceBlank(enjson1);
                Log.e("TAG", enjson1);

                HashMap<String,Object> map3 = new HashMap<>();
                map3.put("args",enjson1);
                // The request uses a SubscriberRes bound to rootView. Only onSuccess does any
                // work, passing the four ShareBean fields on in the order title, url, content,
                // img.
                HttpUtils.stshare(new SubscriberRes<ShareBean>(rootView) {
                    @Override
                    public void onSuccess(ShareBean o) {

                        ToolsUtils.showShare(EveryActivity.this.getContext(),o.title,o.url,o.content,o.img);

                    }

                    // This override has an empty body, so whatever SubscriberRes would do in
                    // completeDialog does not run for the share request.
                    @Override
                    public void completeDialog() {

                    }
                },map3);
                break;
            // Collecting is a local toggle. isCollect flips, the presenter is told with code 1 to
            // collect or code 2 to remove, and the icon changes in the same tap. The icon
            // therefore follows isCollect and does not wait for any reply.
            case R.id.ll_collect:
                isCollect=!isCollect;
                if (isCollect) {//收藏
                    presenter.collect(rootView, everyBean.topicId, 1);
                    // l_shoucang is the collected icon and h_shoucang the plain one; model() uses
                    // the same pair when it reads collectd.
                    iv_collect.setImageResource(R.mipmap.l_shoucang);
                } else {
                    presenter.collect(rootView, everyBean.topicId,2);
                    iv_collect.setImageResource(R.mipmap.h_shoucang);
                }
                break;
            // Grades a multi-choice (type 1) or indefinite (type 2) question; model() shows
            // tv_submit only for those two types. The loop walks the real options in order and
            // builds a list of the user's picks, each prefixed with a comma. It paints correct
            // options with the right background, wrong picks with the error background and every
            // other row neutral.
            case R.id.tv_submit:
                // A graded answer is final: a second tap neither regrades nor reports it again.
                if (isOver) break;
                // isOver is set before grading so the outcome is final. The empty-selection branch
                // below is the only place that sets it back to false.
                isOver=true;
                // right starts true. It turns false when a correct option is left unpicked or a
                // wrong option is picked, and it decides both tv_false's color and the status sent
                // to presenter.back.
                boolean right=true;
                //多选和不定项
                StringBuilder stringBuilder=new StringBuilder();
                // Seven 0/1 entries, one per letter from A to G in order, are appended to daan
                // whatever the option count. This happens before the empty-selection check, so an
                // empty submit also adds its seven zeros.
                if (a){daan.add(1);}else {daan.add(0);}
                if (b){daan.add(1);}else {daan.add(0);}
                if (c){daan.add(1);}else {daan.add(0);}
                if (d){daan.add(1);}else {daan.add(0);}
                if (e){daan.add(1);}else {daan.add(0);}
                if (f){daan.add(1);}else {daan.add(0);}
                if (g){daan.add(1);}else {daan.add(0);}
                // Only indices below option.size() are graded, so flags for letters past the last
                // option never affect right or the letter list. Example with four options, A and C
                // correct, and A and B picked: i=0 adds ",A"; i=1 adds ",B", paints B as an error
                // and clears right; i=2 finds C unpicked, clears right and still paints C as
                // right; i=3 paints D neutral. The result is ",A,B" with right false.
                for (int i=0;i<everyBean.option.size();i++){
                    // Status 1 marks a correct option. It is always painted with the right
                    // background and white text, which reveals the key, and leaving it unpicked
                    // makes the whole answer wrong.
                    if (everyBean.option.get(i).status==1){
                        if (i==0){
                            // A picked correct option adds its letter. An unpicked one adds
                            // nothing but clears right, so a partial answer is never counted as
                            // right.
                            if (a){stringBuilder.append(",A");}else {right=false;}
                            tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_a.setTextColor(getResources().getColor(R.color.white));
                        }
                        if (i==1){
                            if (b){stringBuilder.append(",B");}else {right=false;}
                            tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_b.setTextColor(getResources().getColor(R.color.white));
                        }
                        if (i==2){
                            if (c){stringBuilder.append(",C");}else {right=false;}
                            tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_c.setTextColor(getResources().getColor(R.color.white));
                        }
                        if (i==3){
                            if (d){stringBuilder.append(",D");}else {right=false;}
                            tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_d.setTextColor(getResources().getColor(R.color.white));
                        }
                        if (i==4){
                            if (e){stringBuilder.append(",E");}else {right=false;}
                            tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_e.setTextColor(getResources().getColor(R.color.white));
                        }
                        if (i==5){
                            if (f){stringBuilder.append(",F");}else {right=false;}
                            tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_f.setTextColor(getResources().getColor(R.color.white));
                        }
                        if (i==6){
                            if (g){stringBuilder.append(",G");}else {right=false;}
                            tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_g.setTextColor(getResources().getColor(R.color.white));
                        }
                    }else {
                        // Any status other than 1 means the option is not correct. If it was
                        // picked, it adds its letter, gets the error background and makes the
                        // answer wrong; if it was not picked, it gets the neutral background and
                        // theme_blacker text.
                        if (i==0){
                            if (a){stringBuilder.append(",A");
                                tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_a.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                        if (i==1){
                            if (b){stringBuilder.append(",B");
                                tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_b.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                        if (i==2){
                            if (c){stringBuilder.append(",C");
                                tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_c.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                        if (i==3){
                            if (d){stringBuilder.append(",D");
                                tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_d.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                        if (i==4){
                            if (e){stringBuilder.append(",E");
                                tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_e.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                        if (i==5){
                            if (f){stringBuilder.append(",F");
                                tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_f.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                        if (i==6){
                            if (g){stringBuilder.append(",G");
                                tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                tv_g.setTextColor(getResources().getColor(R.color.white));
                                right=false;
                            }else {
                                tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                            }
                        }
                    }
                }

                // Every piece appended is a comma plus one letter, so the builder is either empty
                // or at least two characters long. A length above 1 therefore means at least one
                // in-range option was picked.
                if (stringBuilder.toString().length()>1){
                    // Both outcomes open the analysis and statistics panels. Only tv_false's color
                    // differs: theme_color for a fully right answer and theme_red otherwise.
                    if (right){
                        ll_jiexi.setVisibility(View.VISIBLE);
                        ll_all.setVisibility(View.VISIBLE);
                        tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                        // substring(1) drops the leading comma, so ",A,B" is shown as "A,B".
                        TextUtil.setText(tv_false,stringBuilder.toString().substring(1));
                    }else {
                        ll_jiexi.setVisibility(View.VISIBLE);
                        ll_all.setVisibility(View.VISIBLE);
                        tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                        TextUtil.setText(tv_false, stringBuilder.toString().substring(1));
                    }
                    // The report carries the topic and a computed status: 1 only when every
                    // correct option and no wrong option was picked, so a partly right answer is
                    // reported as 0.
                    Map<String,Object> map4 = new HashMap<>();
                    map4.put("topicId",everyBean.topicId);
                    if (right) {
                        map4.put("status", 1);
                    } else {
                        map4.put("status", 0);
                    }
                    // Every report in this handler, from submit or from a single-choice tap,
                    // passes 1 as the third argument.
                    presenter.back(rootView, map4,1);

                }else {
                    // nothing selected: let the user choose again
                    isOver=false;
                    // By this point the loop has already painted every correct option with the
                    // right background and white text. Without this reset, an empty submit would
                    // show the answer key while leaving the question open for another try. All
                    // seven rows are reset, including rows that model() hid.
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

                    // The toast asks the user to pick at least one option. The flags a to g are
                    // left as they are; no in-range flag was set, or a letter would have been
                    // added.
                    ToolsUtils.toast(getContext(),"至少选择一个选项");
                }
                break;
            // On a single-choice question the first tap on A decides the result. The option's
            // status is read, isOver is set, both panels open, tv_false shows the option's own
            // option text and A is painted right or wrong. On other types the tap only flips flag
            // a and its highlight. Once isOver is true, the tap does nothing.
            case R.id.ll_a:
                if (!isOver) {
                    if (type == 0) {
                        // Status 0 means a wrong pick; every other value takes the right-answer
                        // branch.
                        if (everyBean.option.get(0).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            // tv_false gets the tapped option's option field as it stands. The
                            // submit path instead shows the letter list it builds itself.
                            TextUtil.setText(tv_false, everyBean.option.get(0).option);
                            tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_a.setTextColor(getResources().getColor(R.color.white));
                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(0).option);
                            tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_a.setTextColor(getResources().getColor(R.color.white));


                        }
                        // The tapped option's own status is sent unchanged, for example 0 for a
                        // wrong pick. The submit path sends a computed 1 or 0 instead.
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);

                        map4.put("status", everyBean.option.get(0).status);


                        presenter.back(rootView, map4,1);


                    } else {

                        // The multi-choice highlight reuses the right-answer drawable. Grading
                        // repaints each in-range row afterwards, so a picked row that turns out
                        // wrong switches to the error drawable at submit.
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
            // Same flow as ll_a, on option index 1, row tv_b and flag b. On a single-choice
            // question, index 1 must exist in the option list when this row is tapped.
            case R.id.ll_b:
                if (!isOver) {
                    if (type == 0) {

                        if (everyBean.option.get(1).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, everyBean.option.get(1).option);
                            tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_b.setTextColor(getResources().getColor(R.color.white));
                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(1).option);
                            tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_b.setTextColor(getResources().getColor(R.color.white));


                        }
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);

                        map4.put("status", everyBean.option.get(1).status);

                        presenter.back(rootView, map4,1);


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
            // Same flow as ll_a, on option index 2, row tv_c and flag c.
            case R.id.ll_c:
                if (!isOver) {
                    if (type == 0) {
                        if (everyBean.option.get(2).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, everyBean.option.get(2).option);
                            tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_c.setTextColor(getResources().getColor(R.color.white));
                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(2).option);
                            tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_c.setTextColor(getResources().getColor(R.color.white));


                        }
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);

                        map4.put("status", everyBean.option.get(2).status);

                        presenter.back(rootView, map4,1);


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
            // Same flow as ll_a, on option index 3, row tv_d and flag d.
            case R.id.ll_d:
                if (!isOver) {
                    if (type == 0) {
                        if (everyBean.option.get(3).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, everyBean.option.get(3).option);
                            tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_d.setTextColor(getResources().getColor(R.color.white));

                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(3).option);
                            tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_d.setTextColor(getResources().getColor(R.color.white));


                        }
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);

                        map4.put("status", everyBean.option.get(3).status);

                        presenter.back(rootView,  map4,1);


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
            // Same flow as ll_a, on option index 4, row tv_e and flag e.
            case R.id.ll_e:
                if (!isOver) {
                    if (type == 0) {
                        if (everyBean.option.get(4).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, everyBean.option.get(4).option);
                            tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_e.setTextColor(getResources().getColor(R.color.white));

                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(4).option);
                            tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_e.setTextColor(getResources().getColor(R.color.white));


                        }
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);

                        map4.put("status", everyBean.option.get(4).status);

                        presenter.back(rootView, map4,1);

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
            // Same flow as ll_a, on option index 5, row tv_f and flag f.
            case R.id.ll_f:
                if (!isOver) {
                    if (type == 0) {
                        if (everyBean.option.get(5).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, everyBean.option.get(5).option);
                            tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_f.setTextColor(getResources().getColor(R.color.white));

                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(5).option);
                            tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_f.setTextColor(getResources().getColor(R.color.white));


                        }
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);

                        map4.put("status", everyBean.option.get(5).status);

                        presenter.back(rootView, map4,1);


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
            // Same flow as ll_a, on option index 6, row tv_g and flag g; this is the highest index
            // that any row tap or the submit loop uses.
            case R.id.ll_g:
                if (!isOver) {
                    if (type == 0) {
                        if (everyBean.option.get(6).status == 0) {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, everyBean.option.get(6).option);
                            tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                            tv_g.setTextColor(getResources().getColor(R.color.white));

                        } else {

                            isOver = true;
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, everyBean.option.get(6).option);
                            tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                            tv_g.setTextColor(getResources().getColor(R.color.white));


                        }
                        Map<String,Object> map4 = new HashMap<>();
                        map4.put("topicId",everyBean.topicId);
                        map4.put("status", everyBean.option.get(6).status);

                        presenter.back(rootView, map4,1);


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
        }
    }

    /**
     * Fills the page from the delivered question. An empty title, question image, analysis text or
     * analysis image hides its view instead of leaving it blank. type is copied into the field
     * because message() branches on that field, not on everyBean.type. The option rows are then
     * shown or hidden by option count, and their text and images are filled in.
     */
    @Override
    public void model(EveryBean model) {
        everyBean=model;
        type=model.type;
        // StringUtil.isEmpty decides the visibility, so the FlowTextView only receives text when
        // there is some to show.
        if (StringUtil.isEmpty(model.title)){
            ftv.setVisibility(View.GONE);
        }else {
            ftv.setVisibility(View.VISIBLE);
            ftv.setText(model.title);
        }
        if (StringUtil.isEmpty(model.img)){
            iv_timu.setVisibility(View.GONE);
        }else {
            iv_timu.setVisibility(View.VISIBLE);
            // Image fields are passed through TextUtil.getImagePath, and Glide loads the result
            // into the view, scaled with fitCenter. The analysis image and option images below
            // follow the same pattern.
            String url = TextUtil.getImagePath(model.img);
            Glide.with(this).load(url).fitCenter().into(iv_timu);
        }
        if (StringUtil.isEmpty(model.answer)){
            tv_jiexi.setVisibility(View.GONE);
        }else {
            tv_jiexi.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_jiexi,model.answer);
        }
        if (StringUtil.isEmpty(model.animg)){
            iv_answer.setVisibility(View.GONE);
        }else {
            iv_answer.setVisibility(View.VISIBLE);
            String url = TextUtil.getImagePath(model.animg);
            Glide.with(this).load(url).fitCenter().into(iv_answer);
        }
        // anoption fills tv_true in the analysis panel. tv_false beside it stays empty until
        // grading writes the user's pick into it.
        TextUtil.setText(tv_true,model.anoption);

        // The statistics come straight from the bean: times as text, right through
        // StringUtil.doubleToString with "%" appended, and collect as text.
        TextUtil.setText(tv_all_num,model.times);
        TextUtil.setText(tv_all_right,StringUtil.doubleToString(model.right)+"%");
        TextUtil.setText(tv_all_collect,model.collect);
        // Any collectd other than 0 counts as collected. This sets the starting point for the
        // ll_collect toggle and its icon.
        if (model.collectd==0){
            isCollect=false;
            iv_collect.setImageResource(R.mipmap.h_shoucang);
        }else {
            isCollect=true;
            iv_collect.setImageResource(R.mipmap.l_shoucang);
        }
        // type 0 hides tv_submit because single choice is graded on the first option tap; types 1
        // and 2 need the button. Any other value gets the single-choice icon and no submit button.
        if (model.type == 0) {
            iv_type.setImageResource(R.mipmap.dxian);
            tv_submit.setVisibility(View.GONE);
        } else if (model.type == 1) {
            iv_type.setImageResource(R.mipmap.duoxian);
            tv_submit.setVisibility(View.VISIBLE);
        } else if (model.type == 2) {
            iv_type.setImageResource(R.mipmap.budingxiang);
            tv_submit.setVisibility(View.VISIBLE);
        }else {
            iv_type.setImageResource(R.mipmap.dxian);
            tv_submit.setVisibility(View.GONE);
        }

        // The first option.size() rows are shown and the rest hidden. Each shown row's tv_answer
        // gets the option's writing, and its image view is shown only when img is non-empty.
        // Example: size 3 shows A to C, fills their text and images and hides D to G. A list of
        // more than seven options matches none of the branches, so no row is changed.
        if (model.option.size()==0){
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
        }else if (model.option.size()==1){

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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
        }else if (model.option.size()==2){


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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b,model.option.get(1).writing);
            if (StringUtil.isEmpty(model.option.get(1).img)){
                iv_b.setVisibility(View.GONE);
            }else {
                iv_b.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(1).img);
                Glide.with(this).load(url).fitCenter().into(iv_b);
            }

        }else if (model.option.size()==3){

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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b,model.option.get(1).writing);
            if (StringUtil.isEmpty(model.option.get(1).img)){
                iv_b.setVisibility(View.GONE);
            }else {
                iv_b.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(1).img);
                Glide.with(this).load(url).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c,model.option.get(2).writing);
            if (StringUtil.isEmpty(model.option.get(2).img)){
                iv_c.setVisibility(View.GONE);
            }else {
                iv_c.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(2).img);
                Glide.with(this).load(url).fitCenter().into(iv_c);
            }

        }else if (model.option.size()==4){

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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b,model.option.get(1).writing);
            if (StringUtil.isEmpty(model.option.get(1).img)){
                iv_b.setVisibility(View.GONE);
            }else {
                iv_b.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(1).img);
                Glide.with(this).load(url).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c,model.option.get(2).writing);
            if (StringUtil.isEmpty(model.option.get(2).img)){
                iv_c.setVisibility(View.GONE);
            }else {
                iv_c.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(2).img);
                Glide.with(this).load(url).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d,model.option.get(3).writing);
            if (StringUtil.isEmpty(model.option.get(3).img)){
                iv_d.setVisibility(View.GONE);
            }else {
                iv_d.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(3).img);
                Glide.with(this).load(url).fitCenter().into(iv_d);
            }
        }else if (model.option.size()==5){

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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b,model.option.get(1).writing);
            if (StringUtil.isEmpty(model.option.get(1).img)){
                iv_b.setVisibility(View.GONE);
            }else {
                iv_b.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(1).img);
                Glide.with(this).load(url).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c,model.option.get(2).writing);
            if (StringUtil.isEmpty(model.option.get(2).img)){
                iv_c.setVisibility(View.GONE);
            }else {
                iv_c.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(2).img);
                Glide.with(this).load(url).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d,model.option.get(3).writing);
            if (StringUtil.isEmpty(model.option.get(3).img)){
                iv_d.setVisibility(View.GONE);
            }else {
                iv_d.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(3).img);
                Glide.with(this).load(url).fitCenter().into(iv_d);
            }
            TextUtil.setText(tv_answer_e,model.option.get(4).writing);
            if (StringUtil.isEmpty(model.option.get(4).img)){
                iv_e.setVisibility(View.GONE);
            }else {
                iv_e.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(4).img);
                Glide.with(this).load(url).fitCenter().into(iv_e);
            }

        }else if (model.option.size()==6){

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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b,model.option.get(1).writing);
            if (StringUtil.isEmpty(model.option.get(1).img)){
                iv_b.setVisibility(View.GONE);
            }else {
                iv_b.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(1).img);
                Glide.with(this).load(url).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c,model.option.get(2).writing);
            if (StringUtil.isEmpty(model.option.get(2).img)){
                iv_c.setVisibility(View.GONE);
            }else {
                iv_c.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(2).img);
                Glide.with(this).load(url).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d,model.option.get(3).writing);
            if (StringUtil.isEmpty(model.option.get(3).img)){
                iv_d.setVisibility(View.GONE);
            }else {
                iv_d.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(3).img);
                Glide.with(this).load(url).fitCenter().into(iv_d);
            }
            TextUtil.setText(tv_answer_e,model.option.get(4).writing);
            if (StringUtil.isEmpty(model.option.get(4).img)){
                iv_e.setVisibility(View.GONE);
            }else {
                iv_e.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(4).img);
                Glide.with(this).load(url).fitCenter().into(iv_e);
            }TextUtil.setText(tv_answer_f,model.option.get(5).writing);
            if (StringUtil.isEmpty(model.option.get(5).img)){
                iv_f.setVisibility(View.GONE);
            }else {
                iv_f.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(5).img);
                Glide.with(this).load(url).fitCenter().into(iv_f);
            }
        }else if (model.option.size()==7){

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

            TextUtil.setText(tv_answer_a,model.option.get(0).writing);
            if (StringUtil.isEmpty(model.option.get(0).img)){
                iv_a.setVisibility(View.GONE);
            }else {
                iv_a.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(0).img);
                Glide.with(this).load(url).fitCenter().into(iv_a);
            }
            TextUtil.setText(tv_answer_b,model.option.get(1).writing);
            if (StringUtil.isEmpty(model.option.get(1).img)){
                iv_b.setVisibility(View.GONE);
            }else {
                iv_b.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(1).img);
                Glide.with(this).load(url).fitCenter().into(iv_b);
            }
            TextUtil.setText(tv_answer_c,model.option.get(2).writing);
            if (StringUtil.isEmpty(model.option.get(2).img)){
                iv_c.setVisibility(View.GONE);
            }else {
                iv_c.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(2).img);
                Glide.with(this).load(url).fitCenter().into(iv_c);
            }
            TextUtil.setText(tv_answer_d,model.option.get(3).writing);
            if (StringUtil.isEmpty(model.option.get(3).img)){
                iv_d.setVisibility(View.GONE);
            }else {
                iv_d.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(3).img);
                Glide.with(this).load(url).fitCenter().into(iv_d);
            }
            TextUtil.setText(tv_answer_e,model.option.get(4).writing);
            if (StringUtil.isEmpty(model.option.get(4).img)){
                iv_e.setVisibility(View.GONE);
            }else {
                iv_e.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(4).img);
                Glide.with(this).load(url).fitCenter().into(iv_e);
            }TextUtil.setText(tv_answer_f,model.option.get(5).writing);
            if (StringUtil.isEmpty(model.option.get(5).img)){
                iv_f.setVisibility(View.GONE);
            }else {
                iv_f.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(5).img);
                Glide.with(this).load(url).fitCenter().into(iv_f);
            }TextUtil.setText(tv_answer_g,model.option.get(6).writing);
            if (StringUtil.isEmpty(model.option.get(6).img)){
                iv_g.setVisibility(View.GONE);
            }else {
                iv_g.setVisibility(View.VISIBLE);
                String url = TextUtil.getImagePath(model.option.get(6).img);
                Glide.with(this).load(url).fitCenter().into(iv_g);
            }
        }

    }

    /**
     * The most recent settings popup. Each opening builds a new PopupWindow and stores it here,
     * and the feedback, close and dismiss handlers all dismiss through this field.
     */
    public PopupWindow window;
    /**
     * Mirrors the stored beiti value. initAllMembersView sets it and the popup switch flips it.
     */
    public boolean isBei = false;
    public Integer startTime;

    /**
     * Builds and shows the settings popup each time the settings icon is tapped. Each control
     * writes its choice straight into BaseApp.getModel() and recolors its own labels. Size and
     * mode choices also call setTextStyle so the page changes at once, while the beiti switch only
     * stores its value.
     */
    private void showPopwindowSetting() {
        View popupView = ((LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_setting, null);
        // MATCH_PARENT in both directions makes the popup cover the screen. It is focusable and
        // has a background drawable, so it takes focus while it is shown.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored under ftv, the question text view.
        window.showAsDropDown(findViewById(R.id.ftv));


        TextView tv_twelve = popupView.findViewById(R.id.tv_twelve);
        TextView tv_fourteen = popupView.findViewById(R.id.tv_fourteen);
        TextView tv_sixteen = popupView.findViewById(R.id.tv_sixteen);
        // The current size is highlighted in theme_color and the other two in theme_blacker. A
        // stored size other than 12, 14 or 16 highlights none of them and leaves the layout's
        // colors.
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
        // Each size choice stores its number, repaints the three labels and reruns setTextStyle,
        // which resizes every text view on the page at once.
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


        LinearLayout ll_day = popupView.findViewById(R.id.ll_day);
        ImageView iv_day = popupView.findViewById(R.id.iv_day);
        TextView tv_day = popupView.findViewById(R.id.tv_day);
        LinearLayout ll_night = popupView.findViewById(R.id.ll_night);
        ImageView iv_night = popupView.findViewById(R.id.iv_night);
        TextView tv_night = popupView.findViewById(R.id.tv_night);

        // Mode choices store "day" or "night", the only two strings setTextStyle recognises, and
        // then restyle the page immediately.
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
        });

        // Any stored mode other than exactly "day" is shown as night here.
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
        // The switch flips isBei and stores "yes" or "no" as beiti. It does not call setTextStyle,
        // so the page's panels change only on the next setTextStyle call, for example after a size
        // or mode choice.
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
            }
        });
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            iv_select.setImageResource(R.mipmap.kaiqi);
        } else {
            iv_select.setImageResource(R.mipmap.guanbi);
        }

        LinearLayout ll_e = popupView.findViewById(R.id.ll_error);
        // Opens FeedBackActivity for the current question, passing topicId as the extra "topicId",
        // and then closes the popup. With no question loaded, the tap is ignored and the popup
        // stays open.
        ll_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (everyBean == null) return;
                getContext().startActivity(new Intent(getContext(),FeedBackActivity.class).putExtra("topicId",everyBean.topicId));
                window.dismiss();
            }
        });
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
     * Applies the beiti setting, the day or night colors and the stored text size to the page. It
     * runs once at setup before any question arrives and again on every size or mode choice, so it
     * must give the same result when called repeatedly and must not undo a graded answer; that is
     * why it reads isOver.
     */
    public void setTextStyle() {
        // With beiti "yes", both panels are forced open even before the user answers, and the
        // user's own answer (tv_ndda and tv_false) is hidden. Grading still writes tv_false, so
        // turning beiti off and restyling shows that answer again.
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
            tv_ndda.setVisibility(View.GONE);
            tv_false.setVisibility(View.GONE);
        } else {
            // This method also runs on size and mode changes, so with beiti off the panels stay
            // as an answer (isOver) left them.
            ll_jiexi.setVisibility(isOver ? View.VISIBLE : View.GONE);
            ll_all.setVisibility(isOver ? View.VISIBLE : View.GONE);
            tv_ndda.setVisibility(View.VISIBLE);
            tv_false.setVisibility(View.VISIBLE);

        }
        Log.e("TAG", "每日一题模式" + BaseApp.getModel().getMoshi());
        // Colors are set per mode. A mode value other than "day" or "night" skips both blocks and
        // keeps the current colors, while the sizes below are still applied.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            snack_layout.setBackgroundResource(R.color.theme_backgrond);
            ll_ti.setBackgroundResource(R.drawable.radius_solid_white);
            ll_jiexi.setBackgroundResource(R.drawable.radius_solid_white);
            ll_all.setBackgroundResource(R.drawable.radius_solid_white);
            ll_di.setBackgroundResource(R.color.white);

            ftv.setTextColor(getResources().getColor(R.color.black));
            tv_collect.setTextColor(getResources().getColor(R.color.theme_blacker));

            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            // tv_false is theme_red in both modes until answered; then it keeps the color grading
            // gave it.
            if (!isOver) tv_false.setTextColor(getResources().getColor(R.color.theme_red));

            // The statistic values and tv_true stay theme_color in both modes. Only the body text
            // and labels switch between theme_blacker and theme_night_text.
            tv_all_num .setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_right.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_collect.setTextColor(getResources().getColor(R.color.theme_color));

            tv_answer_a.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_b.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_c.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_d.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_e.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_f.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_answer_g.setTextColor(getResources().getColor(R.color.theme_blacker));

            // The two section headings stay theme_font in both modes.
            tv_t_daan.setTextColor(getResources().getColor(R.color.theme_font));
            tv_zqda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_ndda.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_jiexi.setTextColor(getResources().getColor(R.color.theme_font));

            tv_t_all_num.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_right.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv_t_all_collect.setTextColor(getResources().getColor(R.color.theme_blacker));

        } else if (BaseApp.getModel().getMoshi().equals("night")) {
            snack_layout.setBackgroundResource(R.color.theme_night_bg);
            ll_ti.setBackgroundResource(R.drawable.radius_solid_night);
            ll_jiexi.setBackgroundResource(R.drawable.radius_solid_night);
            ll_all.setBackgroundResource(R.drawable.radius_solid_night);
            ll_di.setBackgroundResource(R.color.theme_night_bg_qian);

            ftv.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_collect.setTextColor(getResources().getColor(R.color.theme_night_text));

            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            if (!isOver) tv_false.setTextColor(getResources().getColor(R.color.theme_red));
            tv_all_num .setTextColor(getResources().getColor(R.color.theme_color));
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

        // ftv gets ToolsUtils.sp2px of the stored size. The TextViews below get the stored number
        // itself, which TextView.setTextSize(float) reads as sp.
        ftv.setTextSize(ToolsUtils.sp2px(getContext(), BaseApp.getModel().getTextSize()));
        tv_collect.setTextSize(BaseApp.getModel().getTextSize());

        tv_jiexi.setTextSize(BaseApp.getModel().getTextSize());
        tv_true.setTextSize(BaseApp.getModel().getTextSize());
        tv_false.setTextSize(BaseApp.getModel().getTextSize());

        tv_all_num .setTextSize(BaseApp.getModel().getTextSize());
        tv_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_collect.setTextSize(BaseApp.getModel().getTextSize());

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

        // The two section headings are two units smaller than the body: with a stored size of 16
        // they get 14.
        tv_t_daan.setTextSize(BaseApp.getModel().getTextSize()-2);
        tv_zqda.setTextSize(BaseApp.getModel().getTextSize());
        tv_ndda.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_jiexi.setTextSize(BaseApp.getModel().getTextSize()-2);

        tv_t_all_num.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_collect.setTextSize(BaseApp.getModel().getTextSize());
    }

    /**
     * Each submit tap that reaches grading appends seven 0/1 entries here, one per letter from A
     * to G in order. This class only appends to the list and never reads or clears it.
     */
    public ArrayList<Integer> daan=new ArrayList<>();

}
