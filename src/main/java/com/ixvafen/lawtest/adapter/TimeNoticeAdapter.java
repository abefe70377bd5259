/*
 * Lists TimeNoticeBean items in a RecyclerView through BaseAdapter, each row with a name and an
 * on/off icon, using ui_item_time_notice. On bind, the bean's isOpen flag is set from its status
 * and the icon is set to match. A tap on the icon flips isOpen and sends the new state to
 * TimeNoticePresenter as 1 or 0 with the bean's timedId. It then swaps the icon at once.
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
import com.ixvafen.lawtest.beans.TimeNoticeBean;
import com.ixvafen.lawtest.presenter.TimeNoticePresenter;
import com.ixvafen.lawtest.utils.TextUtil;

public class TimeNoticeAdapter extends BaseAdapter<TimeNoticeAdapter.TimeNoticeHolder, TimeNoticeBean> {
    public TimeNoticePresenter timeNoticePresenter;
    public TimeNoticeAdapter(Context context,TimeNoticePresenter timeNoticePresenter) {
        super(context);
        this.timeNoticePresenter = timeNoticePresenter;
        setShowFooter(false);
    }

    @Override
    public TimeNoticeHolder createVH(View itemView) {
        return new TimeNoticeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TimeNoticeHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final TimeNoticeBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name,bean.name);
            // Any status other than 0 counts as on, so 1 and 2 both show kaiqi. isOpen is
            // rewritten here on every bind, so it follows status rather than earlier taps.
            if(bean.status==0){
                holder.iv_open.setImageResource(R.mipmap.guanbi);
                bean.isOpen = false;
            }else{
                holder.iv_open.setImageResource(R.mipmap.kaiqi);
                bean.isOpen = true;
            }
            // bean is final, so the listener works on this row's bean; a new listener replaces it
            // on each bind.
            holder.iv_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipped first so the branch below reads the new state: a row that was off
                    // becomes on and sends 1.
                    bean.isOpen = !bean.isOpen;
                    if(bean.isOpen){
                        timeNoticePresenter.alter(holder.iv_open,bean.timedId,1);
                        // The icon changes right after alter is called, without waiting for
                        // anything alter reports back.
                        holder.iv_open.setImageResource(R.mipmap.kaiqi);
                    }else{
                        timeNoticePresenter.alter(holder.iv_open,bean.timedId,0);
                        holder.iv_open.setImageResource(R.mipmap.guanbi);
                    }
                }
            });
        }
    }

    public class TimeNoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_open)
        ImageView iv_open;
        public TimeNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_time_notice;
    }
}
