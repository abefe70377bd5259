/*
 * Shows one question from an EveryBean with up to seven lettered options; the user picks one
 * option (type 0) or toggles several, and submit grades the picks against each option's status
 * flag. initAllMembersView reads the Bundle built by newInstance and fills in the question,
 * images, explanation, statistics and option rows. It then either restores an earlier answer from
 * oldoption and anoption or leaves submit open. The click handler keeps the selection in the flags
 * a to g; submit paints each row, opens the panels, reports the result through back (which chains
 * to addbarrecord on success) and sends a local broadcast. setTextStyle applies the palette and
 * text size from BaseApp.getModel() and runs again on each CHANGESTYLES broadcast; isOver is the
 * lock that both the restore path and a valid submit set.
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
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.BaseFragment;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.network.HttpUtils;
import com.ixvafen.lawtest.network.SubscriberRes;
import com.ixvafen.lawtest.presenter.PlaceholderPresenter;
import com.ixvafen.lawtest.utils.AESCrypt;
import com.ixvafen.lawtest.utils.DateUtil;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;
import com.ixvafen.lawtest.view.StateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.deanwild.flowtextview.FlowTextView;

/**
 * 子页面数据
 */
public class PlaceholderFragments extends BaseFragment<PlaceholderPresenter> implements StateView {
    /**
     * One of the two panels opened together after grading, on restore, in onResume and in
     * setTextStyle when getBeiti() is "yes". Outside that mode setTextStyle hides it again unless
     * isOver is already set.
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Paired with ll_all in every visibility change in this class. It also gets the day or night
     * rounded background in setTextStyle.
     */
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.ll_zhang)
    LinearLayout ll_zhang;
    /**
     * Only recolored and resized by setTextStyle; its text comes from the layout.
     */
    @BindView(R.id.tv_zqda)
    TextView tv_zqda;
    /**
     * Hidden together with tv_false when getBeiti() is "yes", and shown again in the other branch
     * of setTextStyle.
     */
    @BindView(R.id.tv_ndda)
    TextView tv_ndda;
    /**
     * Root container whose background setTextStyle swaps between theme_backgrond for "day" and
     * theme_night_bg for any other getMoshi() value.
     */
    @BindView(R.id.snack_fragment)
    LinearLayout snack_fragment;
    /**
     * Filled from data.times in initAllMembersView.
     */
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    /**
     * Filled from data.right through StringUtil.doubleToString with a "%" appended.
     */
    @BindView(R.id.tv_all_right)
    TextView tv_all_right;
    /**
     * Filled from data.collect.
     */
    @BindView(R.id.tv_all_collect)
    TextView tv_all_collect;
    /**
     * Caption beside tv_all_num; only its color and size change.
     */
    @BindView(R.id.tv_t_all_num)
    TextView tv_t_all_num;
    @BindView(R.id.tv_t_all_right)
    TextView tv_t_all_right;
    @BindView(R.id.tv_t_all_collect)
    TextView tv_t_all_collect;
    /**
     * Caption sized two units below the model text size; see the end of setTextStyle.
     */
    @BindView(R.id.tv_t_daan)
    TextView tv_t_daan;
    /**
     * Second caption sized two units smaller, like tv_t_daan.
     */
    @BindView(R.id.tv_t_jiexi)
    TextView tv_t_jiexi;

    /**
     * Handles taps on the seven option rows and on submit. Each option tap and submit is ignored
     * once isOver is set, and memorising mode only shows a toast.
     */
    @OnClick({R.id.ll_a,R.id.ll_b,R.id.ll_c,R.id.ll_d,R.id.ll_e,R.id.ll_f,R.id.ll_g,R.id.tv_submit})
    protected void message(View view) {

        // The seven option cases share one shape and differ only in which flag and row they
        // target. A change to one case has to be repeated in the other six, or the rows will
        // behave differently.
        switch (view.getId()) {
            case R.id.ll_a:

                // The getBeiti() check comes before isOver here. So in the "yes" mode every tap
                // shows the toast, even on a question that is already answered.
                if (!BaseApp.getModel().getBeiti().equals("yes")) {

                    if (!isOver) {

                        //单选
                        if (type == 0) {
                            // Type 0 behaves as a radio group. All seven flags are rewritten so
                            // that a is the only true one, and every row is repainted so an
                            // earlier highlight cannot linger.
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

                            // Text colors follow the backgrounds: white on the highlighted row,
                            // theme_blacker on the rest.
                            tv_a.setTextColor(getResources().getColor(R.color.white));
                            tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                            tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                            tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                            tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                            tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                            tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                        } else {
                            // Every type except 0, including 2 and any unknown value, toggles only
                            // this flag, so several flags can be true at once. A second tap on the
                            // same row clears it.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
            case R.id.ll_b:
                if (!BaseApp.getModel().getBeiti().equals("yes")) {
                    if (!isOver) {
                        //单选
                        if (type == 0) {
                            // Same radio rewrite as the A case, with b as the only true flag.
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
                        } else {
                            // Toggle path for non-zero types; only row B is repainted, and the
                            // other rows keep their state.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
            case R.id.ll_c:
                if (!BaseApp.getModel().getBeiti().equals("yes")) {
                    if (!isOver) {
                        //单选
                        if (type == 0) {
                            // Same radio rewrite, with c as the only true flag.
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
                        } else {
                            // Toggles c alone; the other flags are left untouched.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
            case R.id.ll_d:
                if (!BaseApp.getModel().getBeiti().equals("yes")) {
                    if (!isOver) {
                        //单选
                        if (type == 0) {
                            // Same radio rewrite, with d as the only true flag.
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
                        } else {
                            // Toggles d alone.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
            case R.id.ll_e:
                if (!BaseApp.getModel().getBeiti().equals("yes")) {
                    if (!isOver) {
                        //单选
                        if (type == 0) {
                            // Same radio rewrite, with e as the only true flag.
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
                        } else {
                            // Toggles e alone.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
            case R.id.ll_f:
                if (!BaseApp.getModel().getBeiti().equals("yes")) {
                    if (!isOver) {
                        //单选
                        if (type == 0) {
                            // Same radio rewrite, with f as the only true flag.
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
                        } else {
                            // Toggles f alone.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
            case R.id.ll_g:
                if (!BaseApp.getModel().getBeiti().equals("yes")) {
                    if (!isOver) {
                        //单选
                        if (type == 0) {
                            // Same radio rewrite, with g as the only true flag.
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
                        } else {
                            // Toggles g alone.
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
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;

            case R.id.tv_submit:
                // An answer already submitted or restored is final: a further tap sends nothing.
                if (isOver) {
                    break;
                }
                // Submit checks isOver before getBeiti(), unlike the option cases. An answered
                // question in the "yes" mode therefore breaks out silently without the toast.
                if (!BaseApp.getModel().getBeiti().equals("yes")) {

                    // sb collects the picked letters and sbd their 1-based numbers, each entry
                    // starting with a comma. The first comma is stripped later with substring(1):
                    // picks B and C end as ",B,C" and ",2,3" and are used as "B,C" and "2,3".
                    StringBuilder sb = new StringBuilder();

                    StringBuilder sbd = new StringBuilder();

                    // Starts as 1 below and drops to 0 on any mismatch; the grade is never raised
                    // back.
                    int status;

                    // daan gets one 0 or 1 per flag in the order a to g; picks A and C append
                    // 1,0,1,0,0,0,0. The shown code only appends, so each submit that reaches this
                    // point adds seven more entries, including a submit later rejected for having
                    // no pick.
                    if (a) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    if (b) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    if (c) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    if (d) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    if (e) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    if (f) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    if (g) {
                        daan.add(1);
                    } else {
                        daan.add(0);
                    }

                    // 1 = answered correctly, 0 = wrong
                    status = 1;
                    // The loop walks the bean's options; status == 1 marks a correct option, and
                    // index i maps to rows A for 0 through G for 6. Worked case: four options, B
                    // and C correct, only B picked. i=1 records B and 2; i=2 sets status to 0 but
                    // still paints C as right; A and D are repainted plain. The result is status 0
                    // and answer "B".
                    for (int i = 0; i < data.option.size(); i++) {

                        // Each correct option among the first seven is painted as right whether or
                        // not it was picked, so after submit the full key is visible. A correct
                        // option that was not picked only turns status to 0.
                        if (data.option.get(i).status == 1) {
                            if (i == 0) {
                                // A picked correct option is recorded in both builders and leaves
                                // status unchanged.
                                if (a) {
                                    sb.append(",A");
                                    sbd.append(",1");
                                } else {
                                    status = 0;
                                }
                                tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_a.setTextColor(getResources().getColor(R.color.white));
                            }

                            if (i == 1) {
                                if (b) {
                                    sb.append(",B");
                                    sbd.append(",2");
                                } else {
                                    status = 0;
                                }
                                tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_b.setTextColor(getResources().getColor(R.color.white));
                            }

                            if (i == 2) {
                                if (c) {
                                    sb.append(",C");
                                    sbd.append(",3");
                                } else {
                                    status = 0;
                                }
                                tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_c.setTextColor(getResources().getColor(R.color.white));
                            }
                            if (i == 3) {
                                if (d) {
                                    sb.append(",D");
                                    sbd.append(",4");
                                } else {
                                    status = 0;
                                }
                                tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_d.setTextColor(getResources().getColor(R.color.white));
                            }
                            if (i == 4) {
                                if (e) {
                                    sb.append(",E");
                                    sbd.append(",5");
                                } else {
                                    status = 0;
                                }
                                tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_e.setTextColor(getResources().getColor(R.color.white));
                            }

                            if (i == 5) {
                                if (f) {
                                    sb.append(",F");
                                    sbd.append(",6");
                                } else {
                                    status = 0;
                                }
                                tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_f.setTextColor(getResources().getColor(R.color.white));
                            }

                            if (i == 6) {
                                if (g) {
                                    sb.append(",G");
                                    sbd.append(",7");
                                } else {
                                    status = 0;
                                }
                                tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                                tv_g.setTextColor(getResources().getColor(R.color.white));
                            }

                        } else {

                            // For an option that is not correct, a pick is recorded, painted with
                            // the error background and fails the answer. An unpicked one is
                            // repainted plain, which also clears any leftover highlight from the
                            // tap handler.
                            if (i == 0) {
                                if (a) {
                                    sb.append(",A");
                                    sbd.append(",1");
                                    // The wrong pick is still appended to sb and sbd, so the
                                    // reported option string contains every pick, right or wrong.
                                    tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_a.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_a.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                            if (i == 1) {
                                if (b) {
                                    sb.append(",B");
                                    sbd.append(",2");
                                    tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_b.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_b.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                            if (i == 2) {
                                if (c) {
                                    sb.append(",C");
                                    sbd.append(",3");
                                    tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_c.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_c.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                            if (i == 3) {
                                if (d) {
                                    sb.append(",D");
                                    sbd.append(",4");
                                    tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_d.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_d.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                            if (i == 4) {
                                if (e) {
                                    sb.append(",E");
                                    sbd.append(",5");
                                    tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_e.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_e.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                            if (i == 5) {
                                if (f) {
                                    sb.append(",F");
                                    sbd.append(",6");
                                    tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_f.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_f.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                            if (i == 6) {
                                if (g) {
                                    sb.append(",G");
                                    sbd.append(",7");
                                    tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                                    tv_g.setTextColor(getResources().getColor(R.color.white));
                                    status = 0;
                                } else {
                                    tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                                    tv_g.setTextColor(getResources().getColor(R.color.theme_blacker));
                                }
                            }

                        }

                    }

                    // sb is longer than one character only when at least one picked flag lies
                    // within data.option. A flag whose index has no option adds nothing, and such
                    // a submit is treated as empty.
                    if (sb.toString().length() > 1) {

                        // Setting isOver blocks the option cases and submit above, so the
                        // choice can no longer change or be sent again after a valid submit.
                        isOver = true;
                        // Both branches open the same panels and show the picked letters, for
                        // example "B,C". Only the color differs: theme_red when status is 0,
                        // theme_color when it is 1.
                        if (status == 0) {
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                            TextUtil.setText(tv_false, sb.toString().substring(1));

                        } else {
                            ll_jiexi.setVisibility(View.VISIBLE);
                            ll_all.setVisibility(View.VISIBLE);
                            tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                            TextUtil.setText(tv_false, sb.toString().substring(1));
                        }

                        // Per-answer map of topicId, status 0 or 1, and the option numbers such as
                        // "2,3"; back wraps it in a JSON array string.
                        Map map = new HashMap();
                        map.put("topicId", data.topicId);
                        map.put("status", status);
                        map.put("option", sbd.toString().substring(1));

                        // Elapsed time is the current DateUtil.getSecondTimestamp value minus
                        // startTime. For example, 1042 - 1000 sends 42. startTime is an Integer
                        // set only in setUserVisibleHint, and unboxing it here needs that call to
                        // have happened first.
                        back(rootView, map, classId, data.topicId, DateUtil.getSecondTimestamp(new Date()) - startTime);
                        // The DATIKAS broadcast carries topicId and status for in-process
                        // receivers. It is sent right after back starts its request and does not
                        // wait for the request's result.
                        Intent intent = new Intent("android.intent.action.DATIKAS");
                        // 发送广播
                        intent.putExtra("topicId", data.topicId);
                        intent.putExtra("status", status);

                        // LocalBroadcastManager reaches only receivers registered through the same
                        // manager for this action.
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    } else {

                        // No valid pick: every row is repainted plain, but the flags a to g keep
                        // their values. isOver stays false and nothing is sent, so the user can
                        // pick again and resubmit.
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

                        // The same toast text is used for any submit whose picks give no letters.
                        ToolsUtils.toast(getContext(), "至少选择一个选项");
                    }
                }else {
                    ToolsUtils.toast(getContext(),"当前为背题模式，无需作答");
                }
                break;
        }
    }

    /**
     * Read from the "topClassId" argument, and sent by back as classId. The "classId" argument
     * goes to the classId field and is what addbarrecord sends as barId.
     */
    public String topClassId;

    /**
     * StateView callback with an empty body; nothing in this class reacts to it.
     */
    @Override
    public void success() {

    }

    /**
     * Second StateView callback, also empty.
     */
    @Override
    public void verification() {

    }

    /**
     * Hands BaseFragment a new PlaceholderPresenter; none of the methods in this class call it.
     */
    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    /**
     * Order matters here. The receiver is registered and setTextStyle runs before data is read, so
     * that first pass sees data as null and isOver as false. It hides ll_jiexi and ll_all outside
     * the "yes" mode and colors tv_false red; the restore branch at the end then reopens the
     * panels and recolors tv_false by result.
     */
    @Override
    protected void initAllMembersView(View view) {
        createLocalBroadcastManager();

        setTextStyle();

        // Expects the Bundle from newInstance. For a fragment created without arguments,
        // getArguments() returns null and this first getString throws.
        classId = getArguments().getString("classId");
        topClassId = getArguments().getString("topClassId");
        TextUtil.setText(tv_title, getArguments().getString("title"));
        TextUtil.setText(tv_index, getArguments().getString("index"));
        // tv_all gets "/" before the total, so question 3 of 20 reads 3 in tv_index and /20 in
        // tv_all.
        TextUtil.setText(tv_all, "/" + getArguments().getString("all"));
        // The submit label is set in code, overriding whatever text the layout gives tv_submit.
        TextUtil.setText(tv_submit, "确认答案");

        // The bean is read back with getSerializable. type is taken from data.type, so the "type"
        // extra that newInstance stores has no effect on the selection behavior.
        data = (EveryBean) getArguments().getSerializable("everyBean");
        type = data.type;
        // An empty title hides ftv instead of showing a blank block.
        if (StringUtil.isEmpty(data.title)) {
            ftv.setVisibility(View.GONE);
        } else {
            ftv.setVisibility(View.VISIBLE);
            ftv.setText(data.title);
        }

        // The question image goes through TextUtil.getImagePath before Glide loads it with
        // fitCenter. Glide.with(getActivity()) ties the load to the activity's lifecycle.
        if (StringUtil.isEmpty(data.img)) {
            iv_timu.setVisibility(View.GONE);
        } else {
            iv_timu.setVisibility(View.VISIBLE);
            String img = TextUtil.getImagePath(data.img);
            Glide.with(getActivity())
                    .load(img)
                    .fitCenter()
                    .into(iv_timu);
        }

        // data.answer fills tv_jiexi, the explanation text that sits in the panel setTextStyle may
        // hide.
        if (StringUtil.isEmpty(data.answer)) {
            tv_jiexi.setVisibility(View.GONE);
        } else {
            tv_jiexi.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_jiexi, data.answer);
        }

        // The explanation image follows the same empty-or-load rule as the question image.
        if (StringUtil.isEmpty(data.animg)) {
            iv_answer.setVisibility(View.GONE);
        } else {
            iv_answer.setVisibility(View.VISIBLE);

            String imagePath = TextUtil.getImagePath(data.animg);
            Glide.with(getActivity())
                    .load(imagePath)
                    .fitCenter()
                    .into(iv_answer);
        }

        // The correct answer string is shown in tv_true as given, for example "B,C". Whether the
        // user sees it depends on the panels' visibility.
        TextUtil.setText(tv_true, data.anoption);

        // The three statistics are set once here and are not refreshed after a submit.
        TextUtil.setText(tv_all_num, data.times);
        TextUtil.setText(tv_all_right, StringUtil.doubleToString(data.right) + "%");
        TextUtil.setText(tv_all_collect, data.collect);


        // Picks the type icon: 0 dxian, 1 duoxian, 2 budingxiang, anything else dxian again. Every
        // branch makes submit visible; the restore block below may hide it again.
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

        // The branch for n options shows rows A up to the n-th letter and hides the rest, then
        // fills each shown row's text and image. A size above 7 matches no branch, so the rows
        // keep their layout visibility and get no option text. Image views of hidden rows are left
        // untouched.
        if (data.option.size() == 0) {
            // Zero options: every row is hidden, so submit can only reach the empty-pick toast.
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
            // One option: only row A is shown.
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

            // Each option's writing goes to its tv_answer_ row. If img is non-empty, it is
            // resolved through getImagePath and loaded into the matching iv_, otherwise that image
            // view is hidden.
            TextUtil.setText(tv_answer_a, data.option.get(0).writing);
            if (StringUtil.isEmpty(data.option.get(0).img)) {
                iv_a.setVisibility(View.GONE);
            } else {
                iv_a.setVisibility(View.VISIBLE);

                String imagePath = TextUtil.getImagePath(data.option.get(0).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }
        } else if (data.option.size() == 2) {
            // Two options: rows A and B shown, the remaining five hidden.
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
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }
            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_b);
            }
        } else if (data.option.size() == 3) {
            // Three options: rows A to C shown.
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
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }

            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);

            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_c);
            }
        } else if (data.option.size() == 4) {
            // Four options: rows A to D shown.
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
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }

            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_d);
            }
        } else if (data.option.size() == 5) {
            // Five options: rows A to E shown.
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
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }

            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_d);
            }
            TextUtil.setText(tv_answer_e, data.option.get(4).writing);
            if (StringUtil.isEmpty(data.option.get(4).img)) {
                iv_e.setVisibility(View.GONE);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(4).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_e);
            }
        } else if (data.option.size() == 6) {
            // Six options: rows A to F shown, and only G hidden.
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
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }

            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_d);
            }
            TextUtil.setText(tv_answer_e, data.option.get(4).writing);
            if (StringUtil.isEmpty(data.option.get(4).img)) {
                iv_e.setVisibility(View.GONE);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(4).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_e);
            }
            TextUtil.setText(tv_answer_f, data.option.get(5).writing);
            if (StringUtil.isEmpty(data.option.get(5).img)) {
                iv_f.setVisibility(View.GONE);
            } else {
                iv_f.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(5).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_f);
            }
        } else if (data.option.size() == 7) {
            // Seven options: every row shown and filled, the most this layout offers.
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
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_a);
            }

            TextUtil.setText(tv_answer_b, data.option.get(1).writing);
            if (StringUtil.isEmpty(data.option.get(1).img)) {
                iv_b.setVisibility(View.GONE);
            } else {
                iv_b.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(1).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_b);
            }
            TextUtil.setText(tv_answer_c, data.option.get(2).writing);
            if (StringUtil.isEmpty(data.option.get(2).img)) {
                iv_c.setVisibility(View.GONE);
            } else {
                iv_c.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(2).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_c);
            }
            TextUtil.setText(tv_answer_d, data.option.get(3).writing);
            if (StringUtil.isEmpty(data.option.get(3).img)) {
                iv_d.setVisibility(View.GONE);
            } else {
                iv_d.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(3).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_d);
            }
            TextUtil.setText(tv_answer_e, data.option.get(4).writing);
            if (StringUtil.isEmpty(data.option.get(4).img)) {
                iv_e.setVisibility(View.GONE);
            } else {
                iv_e.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(4).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_e);
            }
            TextUtil.setText(tv_answer_f, data.option.get(5).writing);
            if (StringUtil.isEmpty(data.option.get(5).img)) {
                iv_f.setVisibility(View.GONE);
            } else {
                iv_f.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(5).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_f);
            }
            TextUtil.setText(tv_answer_g, data.option.get(6).writing);
            if (StringUtil.isEmpty(data.option.get(6).img)) {
                iv_g.setVisibility(View.GONE);
            } else {
                iv_g.setVisibility(View.VISIBLE);
                String imagePath = TextUtil.getImagePath(data.option.get(6).img);
                Glide.with(getActivity())
                        .load(imagePath)
                        .fitCenter()
                        .into(iv_g);
            }
        }


        // Restore runs only when both strings are non-empty; with just one present, the question
        // stays open for answering. Setting isOver here is what blocks the tap handler for a
        // question answered earlier.
        if (!StringUtil.isEmpty(data.oldoption) && !StringUtil.isEmpty(data.anoption)) {
            tv_submit.setVisibility(View.GONE);
            isOver = true;
            // Correctness is an exact string comparison, so "A,B" and "B,A" count as different
            // even though they hold the same letters.
            boolean correct = data.oldoption.equals(data.anoption);

            String[] old = null;
            String[] an = null;
            // A one-character string is wrapped as a single-element array; longer strings are
            // split on commas, so "A,C" becomes A and C. A string written as "A, C" would produce
            // " C", which matches no letter below.
            if (data.oldoption.length() == 1) {
                old = new String[]{data.oldoption};
            } else {
                old = data.oldoption.split(",");
            }
            if (data.anoption.length() == 1) {
                an = new String[]{data.anoption};
            } else {
                an = data.anoption.split(",");
            }


            // Both lists are rebuilt from the split arrays, replacing any lists held from an
            // earlier run.
            oldoption = new ArrayList<>();
            for (int i = 0; i < old.length; i++) {
                oldoption.add(old[i]);

            }

            anoption = new ArrayList<>();
            for (int i = 0; i < an.length; i++) {
                anoption.add(an[i]);

            }
            // First pass: each letter of the correct answer gets the right background. Values
            // other than the letters A to G match nothing and are skipped.
            for (int i = 0; i < anoption.size(); i++) {
                if ("A".equals(anoption.get(i))) {

                    tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_a.setTextColor(getResources().getColor(R.color.white));
                }
                if ("B".equals(anoption.get(i))) {
                    tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_b.setTextColor(getResources().getColor(R.color.white));
                }
                if ("C".equals(anoption.get(i))) {
                    tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_c.setTextColor(getResources().getColor(R.color.white));
                }
                if ("D".equals(anoption.get(i))) {
                    tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_d.setTextColor(getResources().getColor(R.color.white));
                }
                if ("E".equals(anoption.get(i))) {
                    tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_e.setTextColor(getResources().getColor(R.color.white));
                }
                if ("F".equals(anoption.get(i))) {
                    tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_f.setTextColor(getResources().getColor(R.color.white));
                }
                if ("G".equals(anoption.get(i))) {
                    tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    tv_g.setTextColor(getResources().getColor(R.color.white));
                }
            }


            // Second pass: only picked letters missing from the correct answer get the error
            // background. Example: oldoption "A,C" and anoption "C,D" give C and D right and A
            // error, and B keeps its plain look. A letter in both lists keeps the right background
            // from the first pass.
            for (int i = 0; i < oldoption.size(); i++) {
                if (anoption.indexOf(oldoption.get(i)) == -1) {
                    if ("A".equals(oldoption.get(i))) {
                        tv_a.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_a.setTextColor(getResources().getColor(R.color.white));
                    }
                    if ("B".equals(oldoption.get(i))) {
                        tv_b.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_b.setTextColor(getResources().getColor(R.color.white));
                    }
                    if ("C".equals(oldoption.get(i))) {
                        tv_c.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_c.setTextColor(getResources().getColor(R.color.white));
                    }
                    if ("D".equals(oldoption.get(i))) {
                        tv_d.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_d.setTextColor(getResources().getColor(R.color.white));
                    }
                    if ("E".equals(oldoption.get(i))) {
                        tv_e.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_e.setTextColor(getResources().getColor(R.color.white));
                    }
                    if ("F".equals(oldoption.get(i))) {
                        tv_f.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_f.setTextColor(getResources().getColor(R.color.white));
                    }
                    if ("G".equals(oldoption.get(i))) {
                        tv_g.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                        tv_g.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
            // tv_false shows the stored answer string as given, red when it differs from anoption
            // and theme_color when it matches.
            if (!correct) {
                ll_jiexi.setVisibility(View.VISIBLE);
                ll_all.setVisibility(View.VISIBLE);
                tv_false.setTextColor(getResources().getColor(R.color.theme_red));
                TextUtil.setText(tv_false, data.oldoption);
            } else {
                ll_jiexi.setVisibility(View.VISIBLE);
                ll_all.setVisibility(View.VISIBLE);
                tv_false.setTextColor(getResources().getColor(R.color.theme_color));
                TextUtil.setText(tv_false, data.oldoption);
            }
        } else {
            // No stored answer: submit is shown again, covering the case where the type branches
            // above changed nothing.
            tv_submit.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Runs on every resume. While getBeiti() is "yes" it reopens both panels, and otherwise it
     * changes nothing, so it never hides them.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (BaseApp.getModel().getBeiti().equals("yes")) {
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from initAllMembersView and from the CHANGESTYLES receiver, so it must cope both with
     * data being null and with an answer already shown. It sets panel visibility, colors and text
     * sizes but not the option row highlights.
     */
    public void setTextStyle() {

        //背题模式
        if (BaseApp.getModel().getBeiti().equals("yes")) {
            // In the "yes" mode the panels are forced open and tv_ndda and tv_false are hidden,
            // whatever isOver holds.
            ll_jiexi.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.VISIBLE);
            tv_ndda.setVisibility(View.GONE);
            tv_false.setVisibility(View.GONE);
        } else {
            // An answered question keeps its explanation and statistics open.
            ll_jiexi.setVisibility(isOver ? View.VISIBLE : View.GONE);
            ll_all.setVisibility(isOver ? View.VISIBLE : View.GONE);
            tv_ndda.setVisibility(View.VISIBLE);
            tv_false.setVisibility(View.VISIBLE);
        }
        // tv_false is red unless the answer it shows is the correct one.
        int falseColor = getResources().getColor(data != null && data.anoption.equals(tv_false.getText().toString()) ? R.color.theme_color : R.color.theme_red);
        Log.e("TAG", "模式为" + BaseApp.getModel().getMoshi());
        // Only the exact string "day" selects the light palette; any other getMoshi() value,
        // including an empty one, takes the night branch.
        if (BaseApp.getModel().getMoshi().equals("day")) {
            snack_fragment.setBackgroundResource(R.color.theme_backgrond);
            // The question, explanation and statistics blocks share the same rounded white
            // background in this palette.
            ll_ti.setBackgroundResource(R.drawable.radius_solid_white);
            ll_jiexi.setBackgroundResource(R.drawable.radius_solid_white);
            ll_all.setBackgroundResource(R.drawable.radius_solid_white);
            ftv.setTextColor(getResources().getColor(R.color.black));
            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_blacker));
            // tv_true keeps theme_color in both palettes.
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            // tv_false is red in both palettes unless the answer it shows is the correct one. The
            // submit and restore paths color it by result as well.
            tv_false.setTextColor(falseColor);
            tv_all_num.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_right.setTextColor(getResources().getColor(R.color.theme_color));
            tv_all_collect.setTextColor(getResources().getColor(R.color.theme_color));
            // The option text rows use theme_blacker here; the letter rows tv_a to tv_g are not
            // recolored by this method, so their answer highlights survive a style change.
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
            // Night palette: the same views as the day branch, using the night drawables and
            // theme_night_text.
            snack_fragment.setBackgroundResource(R.color.theme_night_bg);
            ll_ti.setBackgroundResource(R.drawable.radius_solid_night);
            ll_jiexi.setBackgroundResource(R.drawable.radius_solid_night);
            ll_all.setBackgroundResource(R.drawable.radius_solid_night);
            ftv.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_jiexi.setTextColor(getResources().getColor(R.color.theme_night_text));
            tv_true.setTextColor(getResources().getColor(R.color.theme_color));
            // Same result-based color as in the day branch.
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

        // ftv gets its size converted with ToolsUtils.sp2px first, while every other view gets the
        // raw model value. TextView.setTextSize(float) reads that value as sp.
        ftv.setTextSize(ToolsUtils.sp2px(getContext(), BaseApp.getModel().getTextSize()));
        tv_jiexi.setTextSize(BaseApp.getModel().getTextSize());
        tv_true.setTextSize(BaseApp.getModel().getTextSize());
        tv_false.setTextSize(BaseApp.getModel().getTextSize());
        tv_all_num.setTextSize(BaseApp.getModel().getTextSize());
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
        // The two captions run two units smaller: a model size of 16 gives 14.
        tv_t_daan.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tv_zqda.setTextSize(BaseApp.getModel().getTextSize());
        tv_ndda.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_jiexi.setTextSize(BaseApp.getModel().getTextSize() - 2);
        tv_t_all_num.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_right.setTextSize(BaseApp.getModel().getTextSize());
        tv_t_all_collect.setTextSize(BaseApp.getModel().getTextSize());
    }

    /**
     * Question title view; the title text is set in initAllMembersView, and its visibility depends
     * on whether the title is empty.
     */
    @BindView(R.id.ftv)
    FlowTextView ftv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    /**
     * Question image, hidden when data.img is empty.
     */
    @BindView(R.id.iv_timu)
    ImageView iv_timu;
    /**
     * Explanation image, hidden when data.animg is empty.
     */
    @BindView(R.id.iv_answer)
    ImageView iv_answer;
    /**
     * Letter row for option A. Its background and text color carry both the selection highlight
     * and the graded result.
     */
    @BindView(R.id.tv_a)
    TextView tv_a;
    /**
     * Text of option A, taken from data.option.get(0).writing.
     */
    @BindView(R.id.tv_answer_a)
    TextView tv_answer_a;
    /**
     * Image of option A, loaded only when that option's img is non-empty.
     */
    @BindView(R.id.iv_a)
    ImageView iv_a;
    @BindView(R.id.tv_b)
    TextView tv_b;
    @BindView(R.id.tv_answer_b)
    TextView tv_answer_b;
    @BindView(R.id.iv_b)
    ImageView iv_b;
    @BindView(R.id.tv_c)
    TextView tv_c;
    @BindView(R.id.tv_answer_c)
    TextView tv_answer_c;
    @BindView(R.id.iv_c)
    ImageView iv_c;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.tv_answer_d)
    TextView tv_answer_d;
    @BindView(R.id.iv_d)
    ImageView iv_d;
    @BindView(R.id.tv_e)
    TextView tv_e;
    @BindView(R.id.tv_answer_e)
    TextView tv_answer_e;
    @BindView(R.id.iv_e)
    ImageView iv_e;
    @BindView(R.id.tv_f)
    TextView tv_f;
    @BindView(R.id.tv_answer_f)
    TextView tv_answer_f;
    @BindView(R.id.iv_f)
    ImageView iv_f;
    @BindView(R.id.tv_g)
    TextView tv_g;
    @BindView(R.id.tv_answer_g)
    TextView tv_answer_g;
    @BindView(R.id.iv_g)
    ImageView iv_g;
    /**
     * Submit button; its label is set in code, and it is hidden when an earlier answer is
     * restored.
     */
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_true)
    TextView tv_true;
    /**
     * Shows the user's answer letters, colored theme_red for a wrong answer and theme_color for a
     * correct one.
     */
    @BindView(R.id.tv_false)
    TextView tv_false;

    /**
     * Set from the "everyBean" argument in initAllMembersView and null before then; setTextStyle
     * checks it for null before use.
     */
    public EveryBean data;
    /**
     * 0 makes option taps act as a radio group; any other value makes each tap toggle a single
     * row.
     */
    public int type = 0;
    /**
     * Flags a to g are the picks for rows A to G, that is, data.option indexes 0 to 6. Only type-0
     * taps reset them; submit reads them but never clears them.
     */
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;
    /**
     * Once true, option taps and submit are ignored. It is set after a valid submit or when an
     * earlier answer is restored.
     */
    public boolean isOver = false;//是否存在答案，如果不存在答案则可以选择，否则不能
    public boolean isCollect = false;

    public ArrayList<String> oldoption; //用户的答案，分割后的数据
    public ArrayList<String> anoption;//正确的答案，分割后的数据
    /**
     * One 0 or 1 per row in the order a to g for each submit that passes the mode check; see the
     * submit case.
     */
    public ArrayList<Integer> daan = new ArrayList<>();
    String index, title, all;

    /**
     * The "classId" argument, passed to back as bankId.
     */
    public String classId;


    /**
     * Builds the fragment with everything initAllMembersView reads. index and all are stored as
     * strings, the bean must be Serializable for putSerializable, and type goes under "type".
     */
    public static PlaceholderFragments newInstance(String title, int index, int all, EveryBean everyBean, int type, String classId, String topClassId) {
        // Arguments go through setArguments, so they survive when the system re-creates the
        // fragment. index 3 is stored as the string "3" and displayed as is.
        PlaceholderFragments fragment = new PlaceholderFragments();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("index", index + "");
        bundle.putString("all", all + "");
        bundle.putString("classId", classId);
        bundle.putString("topClassId", topClassId);
        bundle.putSerializable("everyBean", everyBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stamps startTime every time the page becomes visible, so the reported time counts from the
     * latest showing. Leaving a page and coming back restarts the clock.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startTime = DateUtil.getSecondTimestamp(new Date());
        }
    }

    /**
     * Reports one answer. The payload is built as JSON, encrypted with AESCrypt, stripped of
     * blanks and sent as the single "args" parameter. The class sent is topClassId, and answer goes
     * inside a JSON array string.
     */
    public void back(View view, final Map answer, String bankId, String topicId, Integer totaltime) {

        // Outer request map: elapsed seconds, topClassId as classId, the topic, the member id from
        // BaseApp.getModel() and two fixed numeric fields. bankId is not placed in it.
        Map map = new HashMap();
        map.put("totaltime", totaltime);
        map.put("classId", topClassId);
        map.put("topicId", topicId);
        map.put("memberId", BaseApp.getModel().getId());
        // The answer map is serialized and wrapped in brackets, so one answer is sent as a
        // one-element JSON array string.
        map.put("json", "[" + StringUtil.toJson(answer) + "]");
        map.put("type", 4);
        map.put("types", 0);

        String json = StringUtil.toJson(map);
        Log.e("okhttp", json);
        // If encrypt throws, the stack trace is printed and cryptor stays null. Execution
        // continues into replaceBlank and the request with that value.
        String cryptor = null;
        try {
            cryptor = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cryptor);
        Log.e("okhttp", args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);

        // The subscriber is built with the passed view; completeDialog does nothing. A successful
        // response triggers addbarrecord, so the second request runs only after the answer report
        // succeeds.
        HttpUtils.back(new SubscriberRes<BaoGaoBean>(view) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(BaoGaoBean obj) {
                addbarrecord();
            }
        }, params);

    }

    /**
     * Sends the member id, the "classId" argument as barId and the "index" argument string as
     * orders, encrypted and blank-stripped like back. It reads getArguments() again, so it needs
     * the same Bundle, and the returned list is ignored.
     */
    public void addbarrecord() {
        Map map = new HashMap();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("barId", getArguments().getString("classId"));
        map.put("orders", getArguments().getString("index"));

        String json = StringUtil.toJson(map);
        String cryptor = null;
        try {
            cryptor = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(cryptor);
        Log.e("okhttp", args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);

        // Uses rootView for the subscriber, where back uses the view passed to it.
        HttpUtils.addbarrecord(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> obj) {


            }

        }, params);

    }

    /**
     * Both are kept in fields so onDestroy can unregister the same receiver through the same
     * manager.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver styleReceiver;

    /**
     * Unregisters only when styleReceiver is set, which happens in createLocalBroadcastManager
     * right after broadcastManager is assigned. If the view was never built, there is nothing to
     * remove.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (styleReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(styleReceiver);
        }
    }

    //监听是否切换模式
    public void createLocalBroadcastManager() {
        // 获取实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());

        // CHANGESTYLES is the only action in the filter, so the default case in onReceive is not
        // reached through this registration.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("android.intent.action.CHANGESTYLES");

        styleReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.CHANGESTYLES":
                        // LocalBroadcastManager delivers on the main thread, so setTextStyle can
                        // touch the views directly here.
                        setTextStyle();
                        break;
                    default:
                        break;
                }
            }
        };
        // Registered during view setup; it stays active until onDestroy.
        broadcastManager.registerReceiver(styleReceiver, intentFilter);
    }

    //需要使用到的变量
    @BindView(R.id.ll_ti)
    LinearLayout ll_ti;
    /**
     * Seconds from DateUtil.getSecondTimestamp at the latest visible hint; the submit case
     * subtracts it from the current value.
     */
    public Integer startTime;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_viewpager_play;
    }

    /**
     * Returns null, so this fragment supplies no title of its own.
     */
    @Override
    protected String provideTitle() {
        return null;
    }
}
