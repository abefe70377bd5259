package com.ixvafen.lawtest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most a set number of lines and, on toggle(), all of them; toggle() again
 * folds it back.
 */
public class MyExpandTextView extends AppCompatTextView {
    private int maxLine = Integer.MAX_VALUE;
    private boolean expanded;

    public MyExpandTextView(Context context) {
        super(context);
    }

    public MyExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the folded line count and folds the text (a recycled row starts folded). */
    public void setTextMaxLine(int maxLine) {
        this.maxLine = maxLine;
        expanded = false;
        setMaxLines(maxLine);
    }

    /** Extra space between lines, in dp. */
    public void setTextLineSpacingExtra(float extra) {
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, extra, getResources().getDisplayMetrics()), 1f);
    }

    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : maxLine);
    }
}
