/*
 * Shows each QuestionBean as a numbered card with its question, userAnswer and standardAnswer
 * texts. It uses BaseQuickAdapter with the single layout given to the constructor.
 */
package com.ixvafen.lawtest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.beans.QuestionBean;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.ui_item_wenti_daan);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Numbering is one-based, so the first row reads 问题1.
        helper.setText(R.id.tv_question_no,"问题"+(helper.getAbsoluteAdapterPosition()+1));
        helper.setText(R.id.tv_question,item.question);
        helper.setText(R.id.tv_daan,item.userAnswer);
        helper.setText(R.id.tv_cankaodaan,item.standardAnswer);
    }
}
