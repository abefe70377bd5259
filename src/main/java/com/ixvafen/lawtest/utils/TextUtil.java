package com.ixvafen.lawtest.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;

import java.util.Locale;

/**
 * Text helpers for views, image addresses, phone numbers and timers.
 */
public class TextUtil {

    /** A null text shows as empty; a null view is skipped. */
    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    /**
     * The server gives image paths relative to its host ("/uploads/x.jpg"); they get the scheme, host
     * and port of base_url. Empty paths and http(s) addresses stay as they are.
     */
    public static String getImagePath(String path) {
        if (StringUtil.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = BaseApp.getContext().getString(R.string.base_url);
        String host = base.substring(0, base.indexOf('/', base.indexOf("//") + 2));
        return host + (path.startsWith("/") ? "" : "/") + path;
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobile(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    /** Seconds as "HH:mm:ss", e.g. 3723 gives "01:02:03". */
    public static String getTime(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** The file path behind a content:// image Uri, or null when the media store has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
