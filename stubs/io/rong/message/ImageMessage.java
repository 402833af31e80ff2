// Stand-in for the RongCloud IM SDK (io.rong.message.ImageMessage), called members only.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    private final Uri remoteUri;

    /**
     * The SDK builds this with ImageMessage.obtain from thumbnail and local URIs.
     */
    public ImageMessage(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }
}
