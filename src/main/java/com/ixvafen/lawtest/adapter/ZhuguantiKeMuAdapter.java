/*
 * Shows each KeMuBean's name in the tv_name view of ui_item_kemu_zhuguanti rows. BaseQuickAdapter
 * manages holders and the list, and calls convert for each bound row.
 */
package com.ixvafen.lawtest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.beans.KeMuBean;

public class ZhuguantiKeMuAdapter extends BaseQuickAdapter<KeMuBean,BaseViewHolder> {
    public ZhuguantiKeMuAdapter() {
        super(R.layout.ui_item_kemu_zhuguanti);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeMuBean bean) {
        holder.setText(R.id.tv_name,bean.name);
    }
}
