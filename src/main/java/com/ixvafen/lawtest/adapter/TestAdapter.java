/*
 * Shows TestBean items as cards in a RecyclerView list kept by BaseAdapter, using the
 * ui_item_jikao row layout. BaseAdapter gets holders from createVH and the layout from
 * provideItemLayoutId. onBindViewHolder fills rows of view type 1 from mData and sizes each card
 * from the screen width. Each holder passes taps on its row to the listener kept in BaseAdapter.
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
import com.ixvafen.lawtest.beans.TestBean;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

public class TestAdapter extends BaseAdapter<TestAdapter.TestHolder, TestBean> {
    public TestAdapter(Context context) {
        super(context);
    }

    @Override
    public TestHolder createVH(View itemView) {
        return new TestHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TestHolder holder, final int position) {
        // Holders of any other view type are left as the base class made them.
        if (holder.getItemViewType() == 1) {
            TestBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_title,bean.name);
            // Shows the question count here and the time in minutes on the next line.
            TextUtil.setText(holder.tv_num,"本卷共"+bean.num+"题");
            TextUtil.setText(holder.tv_time,"时间"+bean.timed+"分");
            ViewGroup.LayoutParams para =holder.card.getLayoutParams();
            // The division runs first, so a 1080-pixel width gives 1080/3*2 = 720, and 1081 also
            // gives 720.
            para.height = ToolsUtils.M_SCREEN_WIDTH/3*2;
            holder.card.setLayoutParams(para);
            // The first two margin values swap between even and odd positions: 0 and 2 get 20 then
            // 7, while 1 and 3 get 7 then 20.
            if(position%2==0){
                ToolsUtils.setViewMargin(context,holder.card,true,20,7,0,0);
            }else
                ToolsUtils.setViewMargin(context,holder.card,true,7,20,0,0);
        }
    }

    public class TestHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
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
        public TestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it follows any moves made after the row was
                // bound.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_jikao;
    }
}
