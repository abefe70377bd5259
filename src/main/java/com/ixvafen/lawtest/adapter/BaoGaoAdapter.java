/*
 * Lists report entries, one row per BaoGaoBean showing its name, time and mark, and hands row taps
 * to the listener the base adapter keeps. The base class owns mData, uses the layout from
 * provideItemLayoutId and builds holders through createVH. Each holder binds its views with
 * ButterKnife.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.utils.TextUtil;

public class BaoGaoAdapter extends BaseAdapter<BaoGaoAdapter.BaoGaoHolder, BaoGaoBean> {

    public BaoGaoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaoGaoAdapter.BaoGaoHolder createVH(View itemView) {
        return new BaoGaoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BaoGaoAdapter.BaoGaoHolder holder, final int position) {
        // Only rows of view type 1 are filled from mData; holders of any other type are left as
        // inflated.
        if (holder.getItemViewType() == 1) {
            final BaoGaoBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, bean.name);
            TextUtil.setText(holder.tv_time, bean.timed);
            // The mark gets the unit 分 appended, so a mark of 85 shows as 85分.
            TextUtil.setText(holder.tv_score, bean.mark + "分");
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_baogao;
    }

    public class BaoGaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_score)
        TextView tv_score;

        public BaoGaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so the index matches the current data even
            // after rows move; it can be NO_POSITION while the row is being removed.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
