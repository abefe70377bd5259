/*
 * Shows the answer card as one numbered cell per question, coloured by its answer status, and
 * passes taps to the listener the base adapter keeps. The colour scheme depends on the static
 * LianXiActivity.isover, which is read each time a cell binds, so the list must be rebound to
 * recolour after it changes. The constructor switches off the base adapter's footer.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.LianXiActivity;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.utils.TextUtil;

public class DaTiKaAdapter extends BaseAdapter<DaTiKaAdapter.DaTiKaHolder, DaTiKaBean> {

    public DaTiKaAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public DaTiKaAdapter.DaTiKaHolder createVH(View itemView) {
        return new DaTiKaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DaTiKaAdapter.DaTiKaHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final DaTiKaBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            // Cells are numbered from 1 by position: the cell at position 4 shows 5.
            TextUtil.setText(holder.tv_timu, (position + 1) + "");
            // While isover is 0, the cell shows only answered against unanswered: status -1 gets
            // the plain style and any other status gets the right-answer style. Otherwise status 0
            // shows as wrong, 1 as right and anything else as unanswered.
            if(LianXiActivity.isover==0){
                if(bean.status==-1){
                    holder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    // Text colour is set together with each background on every bind, because
                    // recycled holders keep the look of the last cell they showed.
                    holder.tv_timu.setTextColor(context.getResources().getColor(R.color.theme_blacker));
                }else {
                    holder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    holder.tv_timu.setTextColor(context.getResources().getColor(R.color.white));
                }
            }else {
                if(bean.status==0){
                    holder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_error);
                    holder.tv_timu.setTextColor(context.getResources().getColor(R.color.white));
                }else if(bean.status==1){
                    holder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_right);
                    holder.tv_timu.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    holder.tv_timu.setBackgroundResource(R.drawable.radius_text_bg_answer_no);
                    holder.tv_timu.setTextColor(context.getResources().getColor(R.color.theme_blacker));
                }
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_datika;
    }

    public class DaTiKaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_timu)
        TextView tv_timu;

        public DaTiKaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it follows the current data rather than the
            // position the row was bound at.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
