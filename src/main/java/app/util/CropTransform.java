/*
 * Picasso transformation that cuts the largest centred square: 400×300 gives size 300 at x 50, y
 * 0. The source is recycled only if createBitmap returned a different bitmap.
 */
package app.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 居中裁成正方形
 */
class CropTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "crop";
    }
}
