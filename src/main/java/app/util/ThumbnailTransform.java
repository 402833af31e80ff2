/*
 * Picasso transformation that shrinks a bitmap so its longer side is at most MAX_SIDE, keeping the
 * aspect ratio; images already small enough come back unchanged.
 */
package app.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 缩略图：长边缩到最多 MAX_SIDE 像素
 */
class ThumbnailTransform implements Transformation {
    static final int MAX_SIDE = 320;

    @Override
    public Bitmap transform(Bitmap source) {
        int longSide = Math.max(source.getWidth(), source.getHeight());
        if (longSide <= MAX_SIDE) {
            return source;
        }
        // A 1280×720 source gives scale 0.25 and a 320×180 result; Math.max keeps very thin images
        // at least one pixel wide or high.
        float scale = (float) MAX_SIDE / longSide;
        Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "thumbnail" + MAX_SIDE;
    }
}
