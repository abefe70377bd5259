/*
 * Lists ZhenTiBean items by name in a RecyclerView through BaseAdapter, with the ui_item_zhenti
 * row layout. Only rows of view type 1 get a name, and nothing else on the row is set here. A tap
 * anywhere on a row goes through the holder to BaseAdapter's item listener, with the row's current
 * adapter position.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.ZhenTiBean;
import com.ixvafen.lawtest.utils.TextUtil;

public class ZhenTiAdapter extends BaseAdapter<ZhenTiAdapter.ZhenTiHolder, ZhenTiBean> {

    public ZhenTiAdapter(Context context) {
        super(context);
    }

    @Override
    public ZhenTiHolder createVH(View itemView) {
        return new ZhenTiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ZhenTiHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final ZhenTiBean bean = mData.get(position);
            // A null entry in mData leaves the row as it was, so a reused holder keeps the
            // previous name.
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name,bean.name);
        }
    }

    public class ZhenTiHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll_shijuan)
        LinearLayout ll_shijuan;
        public ZhenTiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Nothing happens on a tap until a listener has been set in BaseAdapter.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_zhenti;
    }
}
