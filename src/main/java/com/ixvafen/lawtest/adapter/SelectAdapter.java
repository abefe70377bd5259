/*
 * Shows subject names from mData, one per row in ui_item_select, and reports taps through
 * BaseAdapter's OnItemClickListener. A tap passes the row's position, which the caller uses as an
 * index into the same subject list. The adapter has no header and the footer is switched off, so
 * every row is an item.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.TypeaBean;
import com.ixvafen.lawtest.utils.TextUtil;

/**
 * Subject names for the select popup of ZhangJieActivity; a tap reports the subject's position.
 */
public class SelectAdapter extends BaseAdapter<SelectAdapter.SelectHolder, TypeaBean> {

    public SelectAdapter(Context context) {
        super(context);
        // Positions are used as indexes into the subject list, so there is no footer row.
        setShowFooter(false);
    }

    @Override
    public SelectHolder createVH(View itemView) {
        return new SelectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        // With no header and no footer every position is view type 1, so the position indexes
        // mData directly.
        if (holder.getItemViewType() == 1) {
            TextUtil.setText(holder.tv_name, mData.get(position).name);
        }
    }

    public class SelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;

        public SelectHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Without a header the adapter position equals the subject's index in mData.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_select;
    }
}
