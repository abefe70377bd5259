package com.ixvafen.lawtest.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.lawtest.R;

/**
 * Explains why a permission is asked for before the system request: the caller's message and one
 * button with the caller's text, which dismisses the popup and then calls the listener.
 */
public class PrivacyXpopup extends CenterPopupView {
    private String message;
    private String buttonText;
    private NextListener listener;

    public PrivacyXpopup(Context context, String message, String buttonText, NextListener listener) {
        super(context);
        this.message = message;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_privacy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView next = findViewById(R.id.tv_next);
        next.setText(buttonText);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.next();
            }
        });
    }

    public interface NextListener {
        void next();
    }
}
