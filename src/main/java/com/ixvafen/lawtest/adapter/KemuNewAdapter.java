/*
 * Shows BaogaoClassBean names as selectable chips using BaseQuickAdapter. A checked item gets a
 * blue background with white text, and an unchecked one gets white with black text.
 */
package com.ixvafen.lawtest.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.beans.BaogaoClassBean;

public class KemuNewAdapter extends BaseQuickAdapter<BaogaoClassBean, BaseViewHolder> {

    public KemuNewAdapter() {
        super(R.layout.ui_item_baogao_kemu);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaogaoClassBean item) {
        helper.setText(R.id.tv_name,item.name);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's look.
        if (item.isChecked){
            helper.setBackgroundRes(R.id.tv_name,R.drawable.radius_solid_blue30);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
        }
        else {
            helper.setBackgroundRes(R.id.tv_name,R.drawable.radius_solid_white30);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
        }
    }
}
