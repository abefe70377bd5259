/*
 * Shows exam papers as cards in a RecyclerView. Each card gets the bean's name, a question count
 * and a time in minutes. Card height is fixed at two thirds of ToolsUtils.M_SCREEN_WIDTH. Even and
 * odd positions get the first two margin values swapped. Row taps go to mOnItemClickListener with
 * the adapter position.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.JiKaoBean;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

public class JiKaoAdapter extends BaseAdapter<JiKaoAdapter.JiKaoHolder, JiKaoBean> {

    public JiKaoAdapter(Context context) {
        super(context);
    }

    @Override
    public JiKaoHolder createVH(View view) {
        return new JiKaoHolder(view);
    }

    @Override
    public void onBindViewHolder(final JiKaoHolder holder, final int position) {
        // Only view type 1 rows are filled; other rows are left as inflated.
        if (holder.getItemViewType() == 1) {
            final JiKaoBean bean = mData.get(position);
            if (bean == null) return;
            TextUtil.setText(holder.tv_title, bean.name);
            // A bean with num 12 shows "本卷共12题". The time line builds the same way from timed.
            TextUtil.setText(holder.tv_num, "本卷共" + bean.num + "题");
            TextUtil.setText(holder.tv_time, "时间" + bean.timed + "分");
            // getLayoutParams must be non-null, which holds when the card was inflated inside a
            // parent layout.
            ViewGroup.LayoutParams params = holder.card.getLayoutParams();
            // Integer division runs first: a width of 1000 gives 1000 / 3 = 333 and then 666, not
            // 667.
            params.height = ToolsUtils.M_SCREEN_WIDTH / 3 * 2;
            holder.card.setLayoutParams(params);
            // Position 0 gets margins 20, 7 and position 1 gets 7, 20. The pattern repeats down
            // the list.
            if (position % 2 == 0) {
                ToolsUtils.setViewMargin(context, holder.card, true, 20, 7, 0, 0);
            } else {
                ToolsUtils.setViewMargin(context, holder.card, true, 7, 20, 0, 0);
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_jikao;
    }

    public class JiKaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.card)
        FrameLayout card;

        public JiKaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
