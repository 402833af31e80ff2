// Stand-in for the RongCloud IM SDK (io.rong.message.TextMessage), called members only.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String content;

    /**
     * The SDK builds these with TextMessage.obtain.
     */
    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
