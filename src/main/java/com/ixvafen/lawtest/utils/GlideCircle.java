/*
 * Plugs a circle crop into Glide's transform step and identifies itself by one fixed ID, so
 * Glide's caches treat every instance as the same transformation.
 */
package com.ixvafen.lawtest.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a centred circle (used for the avatars).
 */
public class GlideCircle extends BitmapTransformation {
    private static final String ID = "com.ixvafen.lawtest.utils.GlideCircle";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public GlideCircle(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The fixed ID bytes enter the disk cache key, so circle-cropped results cached by one
        // instance are found again by any other.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Every GlideCircle equals every other and all share ID's hash, matching the single cache
        // key.
        return o instanceof GlideCircle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
