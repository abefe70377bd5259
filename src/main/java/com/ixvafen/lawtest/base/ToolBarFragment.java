package com.ixvafen.lawtest.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.lawtest.R;

/**
 * BaseFragment with the shared toolbar: title from provideTitle; a null title hides the bar (the
 * host screen has its own header). The host activity handles back, so the back button is hidden.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected TextView tv_head;
    protected ImageView iv_col;

    @Override
    protected void initAllMembersView(View view) {
        tv_head = view.findViewById(R.id.tv_head);
        iv_col = view.findViewById(R.id.iv_col);
        View iv_back = view.findViewById(R.id.iv_back);
        if (iv_back != null) {
            // The back image and its word share one frame in ui_toolbar.
            ((View) iv_back.getParent()).setVisibility(View.GONE);
        }
        String title = provideTitle();
        View bar = view.findViewById(R.id.app_bar_layout);
        if (title == null && bar != null) {
            bar.setVisibility(View.GONE);
        } else if (tv_head != null) {
            tv_head.setText(title);
        }
    }
}
