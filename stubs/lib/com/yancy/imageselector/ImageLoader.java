// Stand-in for yancy ImageSelector (com.yancy.imageselector): the app's thumbnail loader for the picker.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
