package wheel;

import android.app.Activity;

/**
 * 类型 picker for a contributed question: single or multiple choice.
 */
public class LeiXingPicker extends OptionPicker {

    public LeiXingPicker(Activity activity) {
        super(activity, new String[]{"单选题", "多选题"});
    }
}
