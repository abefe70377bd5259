/*
 * Binds each ZhuguantiBean to one ui_item_zhuguanti_pigai row. The row shows the question title,
 * the user's answer and the reference answer, a fold-out section driven by isOpen, and grading
 * rows chosen by the stated code. Taps on tv_move go to the adapter's child-click callback, so the
 * hosting screen decides what they do.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.beans.ZhuguantiBean;

public class ZhuguantiKemuPigaiSubAdapter extends BaseQuickAdapter<ZhuguantiBean, BaseViewHolder> {

    public ZhuguantiKemuPigaiSubAdapter() {
        super(R.layout.ui_item_zhuguanti_pigai);

    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuguantiBean item) {
        holder.setText(R.id.tv_content,item.title);
        // isOpen only picks the arrow icon and whether ll_more shows; nothing in this adapter
        // changes isOpen, so the caller must flip it and refresh the row.
        if (item.isOpen) {
            holder.setImageResource(R.id.iv_more,R.mipmap.dianji0);
            holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.ll_more).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_more,R.mipmap.dianji);
        }
        holder.setText(R.id.tv_daan,item.userAnswer);
        holder.setText(R.id.tv_cankaodaan,item.referenceAnswer);
        // stated "0" hides the move button and both grading rows, and clears the comment text.
        if ("0".equals(item.stated)) {
            holder.setText(R.id.tv_pingyu,"");
            holder.getView(R.id.tv_move).setVisibility(View.GONE);
            holder.getView(R.id.ll_pingfen).setVisibility(View.GONE);
            holder.getView(R.id.ll_pingyu).setVisibility(View.GONE);
        }
        // "1" and "2" both show the move button and the grading rows; "1" shows a pending-grading
        // label with an empty comment.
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
            // For "2" the teacher's score and comment are concatenated as they are, so a null
            // field shows as the text "null".
            holder.setText(R.id.tv_pingyu,"老师评语："+item.stated_content);
            holder.getView(R.id.tv_move).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_pingfen).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_pingyu).setVisibility(View.VISIBLE);
        }
        // Registers tv_move with the adapter's child-click mechanism, so the adapter's child-click
        // listener receives the tap along with the row position.
        holder.addOnClickListener(R.id.tv_move);

    }
}
