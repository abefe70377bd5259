/*
 * Binds ZhuguantiBean items to the same grading row layout, with a three-line expandable title and
 * a nested list of answers. Each bind styles the MyExpandTextView, numbers the title from the row
 * position, sets the fold-out and grading views from isOpen and stated, and then builds a fresh
 * inner RecyclerView backed by QuestionAdapter. Taps on tv_move go to the adapter's child-click
 * callback.
 */
package com.ixvafen.lawtest.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.beans.ZhuguantiBean;
import com.ixvafen.lawtest.widget.MyExpandTextView;

public class ZhuguantiPigaiTimeAdapter extends BaseQuickAdapter<ZhuguantiBean, BaseViewHolder> {

    public ZhuguantiPigaiTimeAdapter() {
        super(R.layout.ui_item_zhuguanti_pigai);

    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuguantiBean item) {
        // Styling is set again on every bind because recycled holders reuse the same view.
        MyExpandTextView textView = holder.getView(R.id.tv_content1);
        textView.setTextMaxLine(3);
        textView.setTextSize(15);
        textView.setTextColor(Color.BLACK);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextLineSpacingExtra(1.5f);
        // The number prefix is the adapter position plus one, so the first row reads "1." followed
        // by the title and the third row reads "3." followed by the title.
        textView.setText((holder.getAbsoluteAdapterPosition() + 1) +"."+item.title);
        // A new listener replaces the old one on each bind, so a recycled view toggles only its
        // current text.
        textView.setOnClickListener(new View.OnClickListener() {//展开
            @Override
            public void onClick(View view) {
                textView.toggle();
            }
        });
        if (item.isOpen) {
            holder.setImageResource(R.id.iv_more,R.mipmap.dianji0);
            holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.ll_more).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_more,R.mipmap.dianji);
        }

        // For "0" the score label is set to the pending text, but its row stays hidden, as do the
        // move button and the comment row.
        if ("0".equals(item.stated)) {
            holder.setText(R.id.tv_pingfen,"待批改");
            holder.setText(R.id.tv_pingyu,"");
            holder.getView(R.id.tv_move).setVisibility(View.GONE);
            holder.getView(R.id.ll_pingfen).setVisibility(View.GONE);
            holder.getView(R.id.ll_pingyu).setVisibility(View.GONE);
        }
        // "1" shows the grading rows with a pending label and an empty comment; "2" fills in the
        // teacher's score and comment.
        if ("1".equals(item.stated)) {
//                待批改
            holder.setText(R.id.tv_pingfen,"待批改");
            holder.setText(R.id.tv_pingyu,"");
            holder.getView(R.id.tv_move).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_pingfen).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_pingyu).setVisibility(View.VISIBLE);
        }else if ("2".equals(item.stated)) {
            //-已批改
            holder.setText(R.id.tv_pingfen,"老师评分："+item.stated_score+"分");
            holder.setText(R.id.tv_pingyu,"老师评语："+item.stated_content);
            holder.getView(R.id.tv_move).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_pingfen).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_pingyu).setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(R.id.tv_move);
        // Each bind creates a new layout manager and QuestionAdapter for the nested list and fills
        // it with item.question_answer, so no inner state is carried between rows.
        RecyclerView recyclerView = holder.getView(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        QuestionAdapter questionAdapter = new QuestionAdapter();
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setNewData(item.question_answer);
    }
}
