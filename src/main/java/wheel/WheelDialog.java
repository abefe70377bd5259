/*
 * Lays out a picker dialog in code when it is created: a bar with 取消 and 确定, then the view the
 * subclass's createBody returns, in a full-width window pinned to the screen bottom. Subclasses
 * build their wheels with wheel(). Because createBody is called only from onCreate, it sees
 * whatever the subclass set before show().
 */
package wheel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.lawtest.R;

/**
 * Bottom sheet shared by the pickers: a 取消/确定 bar above the wheels that createBody returns.
 * 确定 calls onConfirm and closes; 取消 only closes.
 */
abstract class WheelDialog extends Dialog {

    WheelDialog(Activity activity) {
        super(activity);
    }

    /** The wheels shown under the bar. */
    protected abstract View createBody();

    /** Hands the current selection to the listener. */
    protected abstract void onConfirm();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(15);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(getContext().getResources().getColor(R.color.theme_backgrond));
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = new TextView(getContext());
        sure.setText("确定");
        sure.setTextSize(16);
        sure.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        sure.setPadding(pad, pad, pad, pad);
        sure.setOnClickListener(v -> {
            // The dialog closes before onConfirm runs, but the wheel views remain, so the listener
            // still receives their current values.
            dismiss();
            onConfirm();
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all the free width, pushing 取消 to the left edge
        // and 确定 to the right.
        bar.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createBody(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        // A transparent background removes the default dialog frame; with full width and bottom
        // gravity the sheet lies along the screen's bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A wheel of values min..max, shown with labels when given; typing into it is blocked. */
    protected NumberPicker wheel(int min, int max, String[] labels) {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocking descendant focus keeps the wheel's inner edit field from taking focus, so
        // tapping doesn't open the soft keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Given labels must number at least max - min + 1, or NumberPicker throws; null shows the
        // plain numbers, as on the year wheel.
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    protected int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 2.75 is 41.25,
        // plus 0.5, cast to 41.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
