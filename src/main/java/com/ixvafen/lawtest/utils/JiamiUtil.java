package com.ixvafen.lawtest.utils;

import java.util.Map;

/**
 * The "args" cipher of a parameter map: JSON, AES, then blanks removed.
 */
public class JiamiUtil {

    public static String jiami(Map<String, Object> map) {
        String cipher = null;
        try {
            cipher = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtil.replaceBlank(cipher);
    }
}
