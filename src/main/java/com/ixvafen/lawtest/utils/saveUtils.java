package com.ixvafen.lawtest.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps small records in their own private SharedPreferences file, one file per fileName.
 */
public class saveUtils {

    /**
     * Returns the value stored under key in fileName, or "" when there is none.
     */
    public static String getSettingNote(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * Writes every entry of map into fileName; existing keys are overwritten.
     */
    public static void saveSettingNote(Context context, String fileName, Map<String, String> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }
}
