package wheel;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Bottom wheel of one column of text items. 确定 passes the item under the wheel to the listener;
 * with no items it passes nothing.
 */
public class OptionPicker extends WheelDialog {
    private final String[] items;
    private NumberPicker picker;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    @Override
    protected View createBody() {
        // NumberPicker rejects an empty range, so an empty list gets no values at all.
        picker = items.length > 0 ? wheel(0, items.length - 1, items) : new NumberPicker(getContext());
        return picker;
    }

    @Override
    protected void onConfirm() {
        if (onOptionPickListener != null && items.length > 0) {
            onOptionPickListener.onOptionPicked(items[picker.getValue()]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String item);
    }
}
