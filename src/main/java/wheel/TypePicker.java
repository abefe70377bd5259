package wheel;

import android.app.Activity;

/**
 * 学历类型 picker: full-time or not.
 */
public class TypePicker extends OptionPicker {

    public TypePicker(Activity activity) {
        super(activity, new String[]{"全日制", "非全日制"});
    }
}
