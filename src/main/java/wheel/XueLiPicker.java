package wheel;

import android.app.Activity;

/**
 * 学历 picker: the four stages PreferenceUtils lists for education.
 */
public class XueLiPicker extends OptionPicker {

    public XueLiPicker(Activity activity) {
        super(activity, new String[]{"初中", "高中", "大学", "研究生"});
    }
}
