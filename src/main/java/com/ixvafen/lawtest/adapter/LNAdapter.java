/*
 * Shows LNBean items as cards in a list built on BaseAdapter, which supplies the mData list, the
 * context and mOnItemClickListener used here. Each holder binds its views through ButterKnife and
 * passes a tap on the whole row, with its adapter position, to the click listener when one is set.
 * Binding fills only rows of view type 1. For those rows it sets the title, sizes the card to two
 * thirds of the screen width and gives it side margins that alternate by position.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseAdapter;
import com.ixvafen.lawtest.beans.LNBean;
import com.ixvafen.lawtest.utils.TextUtil;
import com.ixvafen.lawtest.utils.ToolsUtils;

public class LNAdapter extends BaseAdapter<LNAdapter.LNHolder, LNBean> {
    public LNAdapter(Context context) {
        super(context);
    }
    @Override
    public LNHolder createVH(View convertView) {
        return new LNHolder(convertView);
    }
    public class LNHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_num)
        TextView tv_num;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.tv_start)
        TextView tv_start;
        @Nullable
        @BindView(R.id.card)
        FrameLayout card;
        public LNHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through LNAdapter$LNHolder_ViewBinding. The fields are
            // @Nullable because an id missing from the layout leaves its field null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed, and the listener receives that value unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
    public int provideItemLayoutId() {
        return R.layout.ui_item_moni;
    }
    @Override
    public void onBindViewHolder(final LNHolder viewHolder, final int position) {
        // Only view type 1 is filled here; rows of any other type keep what their layout shows.
        switch (viewHolder.getItemViewType()){
            case 1:
                // Position indexes mData directly, so no header row is assumed before the items.
                LNBean item_p = mData.get(position);
                if (item_p == null) {
                    return;
                }
                TextUtil.setText(viewHolder.tv_title, item_p.name);//标题
                ViewGroup.LayoutParams linearParams =  viewHolder.card.getLayoutParams();
                // Integer division runs first: a width of 1080 gives 1080/3*2 = 720, while 1000
                // gives 333*2 = 666, not 667.
                linearParams.height = ToolsUtils.M_SCREEN_WIDTH/3*2;
                viewHolder.card.setLayoutParams(linearParams);
                // Even and odd positions swap the 20 and 7 values passed to
                // ToolsUtils.setViewMargin, so neighbouring cards get mirrored margins.
                if(position%2==0){
                    ToolsUtils.setViewMargin(context,viewHolder.card,true,20,7,5,0);
                }else{
                    ToolsUtils.setViewMargin(context,viewHolder.card,true,7,20,5,0);
                }
                break;
        }
    }
}
