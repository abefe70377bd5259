/*
 * Shows NoticeBean entries in a list built on BaseAdapter, which supplies the mData, context and
 * mOnItemClickListener used here. Each row layout holds two sections, and binding shows only one
 * of them, chosen by the bean's home_work value, then fills its title, time and content. Holders
 * bind their views through ButterKnife. A tap on the whole row is passed with its adapter position
 * to the click listener when one is set.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.NoticeBean;
import com.ixvafen.lawtest.utils.TextUtil;

public class NoticeAdapter extends BaseAdapter<NoticeAdapter.NoticeHolder, NoticeBean> {
    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public NoticeHolder createVH(View convertView) {
        return new NoticeHolder(convertView);
    }

    public class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.tv_content)
        TextView tv_content;

        @Nullable
        @BindView(R.id.ll_tongzhi)
        LinearLayout llTongzhi;
        @Nullable
        @BindView(R.id.tv_zuoye_title)
        TextView tvZuoyeTitle;
        @Nullable
        @BindView(R.id.tv_content_zuoye)
        TextView tvContentZuoye;
        @Nullable
        @BindView(R.id.ll_zuoye)
        LinearLayout llZuoye;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the row's click listener, so one listener is made per holder at
            // creation rather than one per bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null listener simply ignores the tap. The position may be NO_POSITION (-1) while
            // the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_notice;
    }

    @Override
    public void onBindViewHolder(final NoticeHolder viewHolder, final int position) {
        // Only view type 1 is filled; rows of other types keep what their layout shows.
        switch (viewHolder.getItemViewType()) {
            case 1:
                // Position indexes mData directly, so no header row is assumed here, unlike
                // ResultAdapter, which subtracts one.
                NoticeBean item_p = mData.get(position);
                if (item_p == null) {
                    return;
                }
                // This comparison is null-safe, so a missing home_work value is shown as an
                // ordinary notice. A homework row puts the time in its title line, as "作业·" +
                // addtime. Only the section of the row's kind is shown, also on a recycled row.
                if ("1".equals(item_p.home_work)) {
                    viewHolder.llTongzhi.setVisibility(View.GONE);
                    viewHolder.llZuoye.setVisibility(View.VISIBLE);
                    TextUtil.setText(viewHolder.tvZuoyeTitle, "作业·" + item_p.addtime);//时间
                    TextUtil.setText(viewHolder.tvContentZuoye, item_p.content);//内容
                } else {
                    viewHolder.llZuoye.setVisibility(View.GONE);
                    viewHolder.llTongzhi.setVisibility(View.VISIBLE);
                    // Only the first section's views are written in this branch. The other
                    // section's views may keep older text but stay hidden.
                    TextUtil.setText(viewHolder.tv_title, item_p.title);//标题
                    TextUtil.setText(viewHolder.tv_time, item_p.addtime);//时间
                    TextUtil.setText(viewHolder.tv_content, item_p.content);//内容
                }

                break;
        }
    }
}
