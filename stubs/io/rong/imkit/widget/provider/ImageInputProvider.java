// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.ImageInputProvider), called members only.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * No plugin icon, title or click action, unlike the SDK's picture provider.
 */
public class ImageInputProvider extends InputProvider.ExtendProvider {

    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
