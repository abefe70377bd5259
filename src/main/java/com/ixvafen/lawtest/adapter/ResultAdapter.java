/*
 * Shows answer-sheet cells for DaTiKaBean items in a grid, with the header view given to
 * BaseAdapter at position 0 and no footer. Item position p maps to mData index p - 1, and the cell
 * shows p as its number, so the first item reads 1. Each cell's background and text colour follow
 * the bean's status, and taps go to the shared item click listener. When the RecyclerView uses a
 * GridLayoutManager, the header is made to fill a whole row while every other cell takes one span.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.utils.TextUtil;

public class ResultAdapter extends BaseAdapter<ResultAdapter.ResultHolder, DaTiKaBean> {
    public ResultAdapter(Context context, View headerView) {
        super(context, headerView);
        // With the footer off, the only extra row is the header, which the position - 1 mapping in
        // onBindViewHolder relies on.
        setShowFooter(false);
    }

    @Override
    public ResultHolder createVH(View convertView) {
        return new ResultHolder(convertView);
    }

    public class ResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_timu)
        TextView tv_timu;

        public ResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public int provideItemLayoutId() {
        return R.layout.ui_item_datika;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when this
        // adapter is attached. A grid manager set later gets no lookup.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Example: with a span count of 5, position 0 takes 5 spans and positions 1 to 5 take
            // 1 each, so they form the first row below the header.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the header spans the whole row
                    return getItemViewType(position) == 0 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final ResultHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case 1:
                // Shifts by one for the header, so position 1 reads mData index 0.
                DaTiKaBean item_p = mData.get(position - 1);
                if (item_p == null) {
                    return;
                }
                // The adapter position equals the one-based item number because of the header in
                // front.
                TextUtil.setText(viewHolder.tv_timu, position + "");
                // Status 0 and 1 get their own backgrounds with white text, and any other value
                // gets the neutral background with theme_blacker text. Every branch sets both
                // background and colour, so a recycled cell never keeps its previous look.
                if (item_p.status == 0) {//错误
                    viewHolder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                    viewHolder.tv_timu.setTextColor(context.getResources().getColor(R.color.white));
                } else if (item_p.status == 1) {
                    viewHolder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    viewHolder.tv_timu.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHolder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    viewHolder.tv_timu.setTextColor(context.getResources().getColor(R.color.theme_blacker));
                }
                break;
        }
    }
}
