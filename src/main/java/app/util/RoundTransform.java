/*
 * Picasso transformation that redraws the source into a new ARGB_8888 bitmap of the same size
 * through a clamped BitmapShader, clipped to a rounded rectangle, so the corners are left
 * transparent.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 圆角图片
 */
class RoundTransform implements Transformation {
    static final float RADIUS_RATIO = 0.1f;

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 200×100 source gives radius 100 × 0.1 = 10 pixels.
        float radius = Math.min(source.getWidth(), source.getHeight()) * RADIUS_RATIO;
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key embeds the ratio, so changing RADIUS_RATIO gives cached results a new key.
        return "round" + RADIUS_RATIO;
    }
}
