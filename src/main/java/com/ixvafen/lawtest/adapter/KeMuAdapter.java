/*
 * Lists subjects in a RecyclerView. Each row shows a KeMuBean's name and its question count as
 * "共N道题". Row taps are forwarded to mOnItemClickListener with the adapter position.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.KeMuBean;
import com.ixvafen.lawtest.utils.TextUtil;

/**
 * 科目
 */

public class KeMuAdapter extends BaseAdapter<KeMuAdapter.KeMuHolder, KeMuBean> {

    public KeMuAdapter(Context context) {
        super(context);
    }

    @Override
    public KeMuHolder createVH(View view) {
        return new KeMuHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeMuHolder holder, final int position) {
        // Only type 1 rows are bound; rows of other view types keep their inflated content.
        if (holder.getItemViewType() == 1) {
            final KeMuBean bean = mData.get(position);
            // A null entry leaves the row's previous text in place, since nothing is set.
            if (bean == null) return;
            TextUtil.setText(holder.tv_name, bean.name);
            // A bean with count 30 shows "共30道题".
            TextUtil.setText(holder.tv_num, "共" + bean.count + "道题");
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_kemu;
    }

    public class KeMuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_paly)
        ImageView tv_paly;

        public KeMuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION (-1) during removal and is forwarded as
            // is.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
