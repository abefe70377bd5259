/*
 * Lists EveryBean entries as numbered text rows in a BaseAdapter with the footer turned off. Each
 * row shows its one-based number, a dot and the bean's title. A tap on the row is passed with its
 * adapter position to the shared item click listener when one is set.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.EveryBean;
import com.ixvafen.lawtest.utils.TextUtil;

public class SouTiAdapter extends BaseAdapter<SouTiAdapter.SouTiHolder, EveryBean> {
    public SouTiAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public SouTiHolder createVH(View convertView) {
        return new SouTiHolder(convertView);
    }

    public class SouTiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_content)
        TextView tv_content;

        public SouTiHolder(View itemView) {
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
        return R.layout.ui_item_souti;
    }

    @Override
    public void onBindViewHolder(final SouTiHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case 1:
                // No header is used here, so the position indexes mData directly.
                EveryBean item_p = mData.get(position);
                if (item_p == null) {
                    return;
                }
                // Example: position 0 with title "X" reads 1.X.
                TextUtil.setText(viewHolder.tv_content, (position + 1) + "." + item_p.title);
                break;
        }
    }
}
