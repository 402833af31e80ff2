package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.campus.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    public static void loadImage(Context CONTEXT,String url, ImageView imageView) {
        // Every loader shows default_launcher as both the placeholder and the error image.
        Picasso.a(CONTEXT).a(url).a(new ThumbnailTransform()).a(R.drawable.default_launcher).b(R.drawable.default_launcher).a(imageView);
    }
    public static void loadImageAlt(Context CONTEXT,String url, ImageView imageView) {
        Picasso.a(CONTEXT).a(url).a(new RoundTransform()).a(R.drawable.default_launcher).b(R.drawable.default_launcher).a(imageView);
    }
    public static void loadImageNoCache(Context CONTEXT,String url, ImageView imageView) {
        // The memory cache is skipped on both read and write, so each load refetches the image.
        Picasso.a(CONTEXT).a(url).a(new NoCacheTransform()).a(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).b().d().a(R.drawable.default_launcher).b(R.drawable.default_launcher).a(imageView);
    }
    public static void loadImageNoCacheWithContext(Context CONTEXT,String url, ImageView imageView) {
        // Same as the no-cache load, with the context also passed to the request chain.
        Picasso.a(CONTEXT).a(url).a(new CropTransform()).a(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).b().d().a(CONTEXT).a(R.drawable.default_launcher).b(R.drawable.default_launcher).a(imageView);
    }
}
