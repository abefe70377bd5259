// Stand-in for yancy ImageSelector (com.yancy.imageselector): opens the device's gallery through
// ImageSelectorActivity; the chosen file path comes back to onActivityResult(1002, RESULT_OK) as the
// ArrayList<String> extra "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
