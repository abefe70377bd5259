package com.ixvafen.lawtest.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request cipher agreed with the server: AES/CBC/PKCS5Padding with a fixed key and IV, output as
 * Base64 (with line breaks, which callers strip with StringUtil.replaceBlank).
 */
public class AESCrypt {
    private static final String KEY = "LawTestAesKey016";
    private static final String IV = "LawTestAesIv0016";
    private static AESCrypt instance;

    private AESCrypt() {
    }

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }
}
