// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.CameraInputProvider), called members only.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * No plugin icon, title or click action, unlike the SDK's camera provider.
 */
public class CameraInputProvider extends InputProvider.ExtendProvider {

    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
