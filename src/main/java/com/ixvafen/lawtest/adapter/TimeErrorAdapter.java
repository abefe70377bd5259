/*
 * Lists wrongly answered questions in a RecyclerView through BaseAdapter, one question per row,
 * using the ui_item_collect layout. onBindViewHolder fills rows of view type 1 with the numbered
 * question and its answer, and wires three controls. iv_more opens or folds the answer panel,
 * tv_enter starts LianXiActivitys for that question, and tv_out hands the question's topicId to
 * TimeErrorPresenter. Taps anywhere else on a row go to BaseAdapter's item listener.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.TimeErrorBean;
import com.ixvafen.lawtest.presenter.TimeErrorPresenter;
import com.ixvafen.lawtest.utils.TextUtil;

public class TimeErrorAdapter extends BaseAdapter<TimeErrorAdapter.TimeErrorHolder, TimeErrorBean> {
    /**
     * One flag shared by all rows: it holds the state the last tapped row was left in, not the
     * state of each row.
     */
    public boolean isOpen =false;
    TimeErrorPresenter presenter;
    public TimeErrorAdapter(Context context,TimeErrorPresenter presenter) {
        super(context);
        this.presenter = null;
        this.presenter = presenter;
    }

    @Override
    public TimeErrorHolder createVH(View itemView) {
        return new TimeErrorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TimeErrorHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            TimeErrorBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            // The int addition runs before the text is joined, so position 0 shows "1." and
            // position 9 shows "10." ahead of the title.
            TextUtil.setText(holder.tv_content,position+1+"."+bean.title);
            TextUtil.setText(holder.tv_answer,bean.answer);
            TextUtil.setText(holder.tv_out,"移除错题");
            // A recycled holder starts folded, whatever the question it showed before had open.
            holder.ll_more.setVisibility(View.GONE);
            // Listeners are set again on every bind, so a recycled holder acts on the current bean
            // and not on the one it first showed.
            holder.iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taken from this row's own ll_more, so each tap opens or folds only the
                    // tapped row.
                    isOpen = holder.ll_more.getVisibility() != View.VISIBLE;
                    if(isOpen)
                        holder.ll_more.setVisibility(View.VISIBLE);
                    else
                        holder.ll_more.setVisibility(View.GONE);
                }
            });
            holder.tv_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static flag is set on the class before startActivity, so it is already 0
                    // when the new screen is created.
                    LianXiActivitys.isover=0;
                    // The extras carry a fixed title, this row's topicId and type 5.
                    context.startActivity(new Intent(context,LianXiActivitys.class).
                            putExtra("title","我的错题") .putExtra("topicId",bean.topicId).putExtra("type",5));
                }
            });
            holder.tv_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the button itself and this row's topicId. The adapter changes nothing
                    // in mData here, so any update to the list has to come from the presenter's
                    // side.
                    presenter.delect(holder.tv_out,bean.topicId);
                }
            });
        }
    }

    public class TimeErrorHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tv_enter)
        TextView tv_enter;
        @BindView(R.id.tv_out)
        TextView tv_out;
        public TimeErrorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, not captured at bind time.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_collect;
    }
}
