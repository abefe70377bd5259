/*
 * Shows each KemuPigaiBean as a category row with a nested list that opens and folds. convert
 * reads the bean's isOpen on every bind. When true it shows recycle_view with the jian icon, and
 * when false it hides it with the add icon. The flag is not changed here, so a reused row always
 * shows its current bean's state.
 */
package com.ixvafen.lawtest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.beans.KemuPigaiBean;

public class ZhuguantiKeMuPigaiAdapter extends BaseQuickAdapter<KemuPigaiBean,BaseViewHolder> {
    public ZhuguantiKeMuPigaiAdapter() {
        super(R.layout.ui_item_kemu_zhuguanti_pigai);
    }

    @Override
    protected void convert(BaseViewHolder holder, KemuPigaiBean bean) {
        holder.setText(R.id.tv_name,bean.categoryName);
        if(bean.isOpen){
            holder.getView(R.id.recycle_view).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_open,R.drawable.jian);
        }else{
            holder.getView(R.id.recycle_view).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_open,R.drawable.add);
        }
    }
}
