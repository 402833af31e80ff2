// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.MessageContent), called members only.
package io.rong.imlib.model;

public abstract class MessageContent {

    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
