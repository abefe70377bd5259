package com.ixvafen.lawtest.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;

/**
 * String helpers: empty checks, the JSON of request parameters, and cipher text clean-up.
 */
public class StringUtil {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** null and "" are empty. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Removes spaces, tabs and line breaks, e.g. the line breaks of the Base64 cipher text.
     * null gives "".
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /** At most two decimals, e.g. 66.666 gives "66.67" and 50.0 gives "50". */
    public static String doubleToString(double d) {
        return new DecimalFormat("0.##").format(d);
    }

    /** Greys the "（...）" part of a history line. */
    public static CharSequence greyFromBracket(String text) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf("（");
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.GRAY), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
