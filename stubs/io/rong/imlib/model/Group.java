// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Group), called members only.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {

    private final String name;

    public Group(String id, String name, Uri portraitUri) {
        // The id and portraitUri arguments are ignored and only the name is kept, unlike the SDK's
        // Group, which keeps all three for getId() and getPortraitUri().
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
