package com.ixvafen.lawtest.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.lawtest.R;

/**
 * A one-field edit dialog: a title (tv_title), the input (tv_edit), "取消" and "确定". "取消" closes
 * it; "确定" goes to the listener, which closes it itself once the input is accepted.
 */
public class MyDialog extends Dialog {
    private DCListener listener;

    public MyDialog(Context context, DCListener listener) {
        super(context, R.style.WidgetDialog);
        this.listener = listener;
        // The content is set here, so setText and getText work before and after show().
        setContentView(R.layout.ui_dialog_my);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.this.listener.onRightBtnClick(MyDialog.this);
            }
        });
    }

    public MyDialog setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
        return this;
    }

    public String getText(int viewId) {
        return ((TextView) findViewById(viewId)).getText().toString();
    }

    public interface DCListener {
        void onRightBtnClick(Dialog d);
    }
}
