// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.AsyncImageView), called members only.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sea_monster.resource.Resource;
import com.squareup.picasso.Picasso;

/**
 * An ImageView that loads the image of a resource's URI.
 */
public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(Resource resource) {
        Picasso.with(getContext()).load(resource.getUri()).into(this);
    }
}
