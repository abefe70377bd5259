/*
 * Lists PayBean price plans in a RecyclerView, reading straight from the list passed to the
 * constructor. Each row shows the plan title with its expiry, the discounted price, the
 * struck-through original price and a check icon chosen by the bean's isChecked flag. A tap on the
 * check area reports the row position to the MyOnclickListenter set by the caller. The adapter
 * itself never changes isChecked, so the icon changes only when the caller alters the bean and the
 * row is bound again. A tap on the info icon opens WebUrlActivity for the plan's shopId, and the
 * first two rows also show a group heading.
 */
package com.ixvafen.lawtest.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.WebUrlActivity;
import com.ixvafen.lawtest.beans.PayBean;
import com.ixvafen.lawtest.utils.TextUtil;

import java.util.List;

public class NewPayAdapter extends RecyclerView.Adapter<NewPayAdapter.NewPayHolder> {

    /**
     * The list is kept by reference, not copied, so changes the caller makes appear after a notify
     * call. It must not be null, because getItemCount reads its size.
     */
    List<PayBean> mList;
    private Context ctx;


    public NewPayAdapter(List<PayBean> list, Context context) {
        this.mList = list;
        this.ctx = context;
    }

    /**
     * Must be set before any check area is tapped, because the click handler calls it without a
     * null check.
     */
    private MyOnclickListenter myOnclickListenter;
    public void setMyOnclickListenter(MyOnclickListenter myOnclickListenter) {
        this.myOnclickListenter = myOnclickListenter;
    }

    @Override
    public NewPayHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params but is added to the list by RecyclerView itself.
        return new NewPayHolder(LayoutInflater.from(ctx).inflate(R.layout.ui_activity_recharge_item,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final NewPayHolder holder, final int position) {
        final  PayBean bean = mList.get(position);
        if(bean == null){
            return;
        }
        // Positions 0 and 1 show the heading with 全部课程 and 部分课程. Every later row hides it and
        // blanks the text, so a recycled holder does not keep an old heading.
        if(position==0){
            holder.ll_zu.setVisibility(View.VISIBLE);
            TextUtil.setText(holder.tv_zu,"全部课程");
        }else if(position==1){
            holder.ll_zu.setVisibility(View.VISIBLE);
            TextUtil.setText(holder.tv_zu,"部分课程");
        }else{
            holder.ll_zu.setVisibility(View.GONE);
            TextUtil.setText(holder.tv_zu," ");
        }
        TextUtil.setText(holder.tv_title,bean.name+"(有效期至"+bean.timed+")");//标题
        TextUtil.setText(holder.tv_new_money,"优惠价："+bean.amoneyd);//新价格
        TextUtil.setText(holder.tv_old_money,"原价："+bean.moneys);//旧价格
        // OR-ing in the flag keeps the paint's other flags. The flag is set again on every bind,
        // so recycled rows keep the strike-through as well.
        holder.tv_old_money.getPaint().setFlags(holder.tv_old_money.getPaintFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);//给原价设置删除线
        if (bean.isChecked) {
            holder.iv_check.setImageResource(R.drawable.pay0);
        } else {
            holder.iv_check.setImageResource(R.drawable.pay1);
        }
        // A new listener is attached on every bind and captures this bind's position. If rows move
        // without being bound again, it reports the old index.
        holder.ll_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclickListenter.isChecked(position);
            }
        });
        holder.iv_jieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(new Intent(ctx, WebUrlActivity.class)
                        .putExtra("title", "商品介绍")
                        .putExtra("type", 3)
                        .putExtra("Id", bean.shopId));
            }
        });
    }

    public class NewPayHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_new_money)
        TextView tv_new_money;
        @Nullable
        @BindView(R.id.tv_old_money)
        TextView tv_old_money;
        @Nullable
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @Nullable
        @BindView(R.id.iv_jieshao)
        ImageView iv_jieshao;
        @Nullable
        @BindView(R.id.ll_checked)
        LinearLayout ll_checked;
        @Nullable
        @BindView(R.id.ll_zu)
        LinearLayout ll_zu;
        @Nullable
        @BindView(R.id.tv_zu)
        TextView tv_zu;
        public NewPayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Callback for taps on a row's check area. pos is the row's position at the time the row was
     * bound.
     */
    public interface MyOnclickListenter {
        //选中当前项
        void isChecked(int pos);
    }
}
