/*
 * Shows one question's text and the user's answer, lets the user rewrite that answer in a popup,
 * and reveals the reference answer on request. The question bean and topicId travel in the
 * arguments Bundle that getInstance writes and initAllMembersView reads back. initAllMembersView
 * also wires the answer click and registers with EventBus. Saving writes the text into the
 * question bean, redraws tv_answer and posts the text with topicId. onDestroyView unregisters, so
 * events reach the fragment only while its view exists.
 */
package com.ixvafen.lawtest.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseFragment;
import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.QuestionBean;
import com.ixvafen.lawtest.beans.ShowAnswerBean;
import com.ixvafen.lawtest.beans.UserAnswerBean;
import com.ixvafen.lawtest.popup.HuidaPopup;
import com.ixvafen.lawtest.utils.TextUtil;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One question of a subjective question, shown as a tab of PlaceholderZhuguantiFragment. Tapping
 * the answer opens HuidaPopup; a saved answer is posted as UserAnswerBean, which the parent stores
 * on the selected question. The reference answer appears once ShowAnswerBean arrives for this
 * topic.
 */
public class QuestionFragment extends BaseFragment {
    /**
     * Read from the arguments; text saved in the popup is written into its userAnswer.
     */
    QuestionBean question;
    /**
     * Compared with ShowAnswerBean.topicId, and sent along with each UserAnswerBean.
     */
    String topicId;
    TextView tv_question;
    TextView tv_answer;
    View ll_standard;
    TextView tv_standard;

    /**
     * Arguments are kept when the system recreates the fragment, unlike constructor parameters, so
     * both values go into the Bundle.
     */
    public static QuestionFragment getInstance(QuestionBean question, String topicId) {
        QuestionFragment f = new QuestionFragment();
        Bundle b = new Bundle();
        b.putSerializable("question", question);
        b.putString("topicId", topicId);
        f.setArguments(b);
        return f;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this fragment makes no requests of its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_question;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected void initAllMembersView(View view) {
        question = (QuestionBean) getArguments().getSerializable("question");
        topicId = getArguments().getString("topicId");
        tv_question = view.findViewById(R.id.tv_question);
        tv_answer = view.findViewById(R.id.tv_answer);
        ll_standard = view.findViewById(R.id.ll_standard);
        tv_standard = view.findViewById(R.id.tv_standard);
        TextUtil.setText(tv_question, question.question);
        TextUtil.setText(tv_answer, question.userAnswer);
        tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuidaPopup popup = new HuidaPopup(getContext());
                // Prefilled with the current userAnswer, so the editor starts from the last saved
                // text.
                popup.setData(question.question, question.userAnswer);
                popup.setHuidaClickListener(new HuidaPopup.HuidaClickListener() {
                    @Override
                    public void huida(String content) {
                        // The bean is updated before posting, so reopening the popup shows the new
                        // text.
                        question.userAnswer = content;
                        TextUtil.setText(tv_answer, content);
                        // Posted while this question's tab is showing, which is the tab the
                        // parent stores the answer on.
                        EventBus.getDefault().post(new UserAnswerBean(content, topicId));
                    }
                });
                new XPopup.Builder(getContext()).asCustom(popup).show();
            }
        });
        // EventBus throws when the same subscriber registers twice, and this method can run again
        // for a new view of the same fragment.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivers on the UI thread whatever thread posted, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswerBean bean) {
        // Every registered QuestionFragment receives the event; only those with an equal topicId
        // show their standardAnswer.
        if (topicId.equals(bean.topicId)) {
            TextUtil.setText(tv_standard, question.standardAnswer);
            ll_standard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
