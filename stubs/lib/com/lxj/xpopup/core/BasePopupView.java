// Stand-in for the XPopup library (com.lxj.xpopup): a modal popup laid over the activity's content view
// on a dim background. Back press and taps outside the content dismiss it only when the builder allows it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    private boolean created;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            onBack();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) dismiss();
            }
        });
    }

    /**
     * Adds the popup straight to the activity's content view and shows it at once, with no show
     * animation, unlike XPopup, which animates its popups in by default.
     */
    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (getParent() != null || activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        backCallback.setEnabled(true);
        requestFocus();
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        return this;
    }

    /**
     * Detaches the popup at once, with no dismiss animation and no onDismiss() hook, both of which
     * XPopup's own dismiss() has.
     */
    public void dismiss() {
        backCallback.setEnabled(false);
        backCallback.remove();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    /** Builds the popup's content; subclasses that inflate a layout do it here. */
    protected void initPopupContent() {
    }

    /** Runs once after the content exists. */
    protected void onCreate() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates getImplLayoutId() into the popup, placed by gravity; the content itself takes its taps. */
    void addImplContent(int gravity, int sideMargin) {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        if (sideMargin > 0) params.leftMargin = params.rightMargin = sideMargin;
        content.setClickable(true);
        addView(content, params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBack() {
        if (dismissOnBackPressed) dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
