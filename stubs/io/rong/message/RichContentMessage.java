// Stand-in for the RongCloud IM SDK (io.rong.message.RichContentMessage), called members only.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {

    private final String content;

    /**
     * The SDK builds this with RichContentMessage.obtain, which also takes a title and an image
     * URL.
     */
    public RichContentMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
