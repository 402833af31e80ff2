/*
 * Loads a URL into an ImageView through Picasso in four variants that differ in the transformation
 * applied and in memory caching; all show default_launcher while loading and on error.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.campus.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    public static void loadImage(Context CONTEXT,String url, ImageView imageView) {
        Picasso.with(CONTEXT).load(url).transform(new ThumbnailTransform()).placeholder(R.drawable.default_launcher).error(R.drawable.default_launcher).into(imageView);
    }
    public static void loadImageAlt(Context CONTEXT,String url, ImageView imageView) {
        Picasso.with(CONTEXT).load(url).transform(new RoundTransform()).placeholder(R.drawable.default_launcher).error(R.drawable.default_launcher).into(imageView);
    }
    public static void loadImageNoCache(Context CONTEXT,String url, ImageView imageView) {
        // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the result out of it; fit()
        // waits until the ImageView is measured and scales to its size, which centerCrop then
        // fills.
        Picasso.with(CONTEXT).load(url).transform(new NoCacheTransform()).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).fit().centerCrop().placeholder(R.drawable.default_launcher).error(R.drawable.default_launcher).into(imageView);
    }
    public static void loadImageNoCacheWithContext(Context CONTEXT,String url, ImageView imageView) {
        // Tagging with the context lets Picasso pause, resume or cancel these requests by that
        // tag.
        Picasso.with(CONTEXT).load(url).transform(new CropTransform()).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).fit().centerCrop().tag(CONTEXT).placeholder(R.drawable.default_launcher).error(R.drawable.default_launcher).into(imageView);
    }
}
