package com.ixvafen.lawtest.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.lawtest.R;

/**
 * First-launch consent to the user agreement and privacy policy: "同意" goes on, "不同意" closes the
 * app. Each button dismisses the popup before calling its listener.
 */
public class PromptXpopup extends CenterPopupView {
    private ButtonListener listener;

    public PromptXpopup(Context context, ButtonListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.confirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });
    }

    public interface ButtonListener {
        void confirm();

        void cancel();
    }
}
