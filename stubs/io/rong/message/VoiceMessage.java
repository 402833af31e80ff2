// Stand-in for the RongCloud IM SDK (io.rong.message.VoiceMessage), called members only.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {

    private final Uri uri;

    /**
     * The SDK's VoiceMessage.obtain also takes a duration.
     */
    public VoiceMessage(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
