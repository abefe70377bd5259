/*
 * Shows history entries in a RecyclerView, one numbered line per HistroyBean. Each line carries
 * the bean's title plus a bracketed label chosen by its type and its addtime. The line is passed
 * through StringUtil.greyFromBracket before it is shown. Row taps go to mOnItemClickListener with
 * the adapter position.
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
import com.ixvafen.lawtest.beans.HistroyBean;
import com.ixvafen.lawtest.utils.StringUtil;
import com.ixvafen.lawtest.utils.TextUtil;

public class HistroyAdapter extends BaseAdapter<HistroyAdapter.HistroyHolder, HistroyBean> {
    public HistroyAdapter(Context context) {
        super(context);
    }

    @Override
    public HistroyHolder createVH(View view) {
        return new HistroyHolder(view);
    }

    @Override
    public void onBindViewHolder(final HistroyHolder holder, final int position) {
        // Only rows of view type 1 are filled. Rows of any other type are left as inflated.
        if (holder.getItemViewType() == 1) {
            final HistroyBean bean = mData.get(position);
            if (bean == null) return;
            String info = "";
            // Type 1 and type 2 each get their own label, and any other type gets the third label.
            // For example, position 0, type 2, title "T" and addtime "X" give "1.T（模拟考试X）".
            if (bean.type == 1)
                info = (position + 1) + "." + bean.title + "（每日一题" + bean.addtime + "）";
            else if (bean.type == 2)
                info = (position + 1) + "." + bean.title + "（模拟考试" + bean.addtime + "）";
            else
                info = (position + 1) + "." + bean.title + "（随机练习" + bean.addtime + "）";
            TextUtil.setText(holder.tv_content, StringUtil.greyFromBracket(info).toString());
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_histroy;
    }

    public class HistroyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public HistroyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and that value is passed on unchanged.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
