/*
 * Returns the source bitmap untouched; the key is fixed per instance from System.nanoTime at
 * construction, so only a reused instance repeats a key.
 */
package app.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 原图不变；每次一个新键，使变换结果不复用缓存
 */
class NoCacheTransform implements Transformation {
    private final String key = "nocache" + System.nanoTime();

    @Override
    public Bitmap transform(Bitmap source) {
        return source;
    }

    @Override
    public String key() {
        return key;
    }
}
