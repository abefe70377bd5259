package com.ixvafen.lawtest.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Assorted helpers: toasts, upload bodies, version names, sizes, popups and sharing.
 */
public class ToolsUtils {
    /**
     * Screen size in pixels, set by WelcomeActivity.
     */
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A text part of a multipart request. */
    public static RequestBody getBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /** An image file part of a multipart request. */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /** The versionName of this app, "" when unknown. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVerName(Context context) {
        return getAppVersionName(context);
    }

    /** The home page carousel: one page per image address. */
    public static void initBannerSetting(ConvenientBanner banner, List<String> imageUrls) {
        banner.setPages(imageUrls);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    /**
     * Sets the view's margins; with isDp the values are dp, otherwise pixels.
     */
    public static void setViewMargin(Context context, View view, boolean isDp, int left, int right, int top, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            float scale = isDp ? context.getResources().getDisplayMetrics().density : 1f;
            ((ViewGroup.MarginLayoutParams) params).setMargins((int) (left * scale), (int) (top * scale),
                    (int) (right * scale), (int) (bottom * scale));
            view.setLayoutParams(params);
        }
    }

    /**
     * Shows the popup below the anchor. From Android 7.0 a full-height popup shown this way would
     * cover the anchor too, so its height is cut to the space below the anchor.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            popupWindow.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Hands title, text and link to the system share chooser (the image address is not sent).
     */
    public static void showShare(Context context, String title, String url, String content, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
