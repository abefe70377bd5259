package wheel;

import android.app.Activity;

/**
 * 分类 picker: the caller's category names.
 */
public class FenLeiPicker extends OptionPicker {

    public FenLeiPicker(Activity activity, String[] items) {
        super(activity, items);
    }
}
