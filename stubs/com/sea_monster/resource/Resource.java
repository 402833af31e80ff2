// Stand-in for the RongCloud IM SDK's image resource (com.sea_monster.resource.Resource), called members only.
package com.sea_monster.resource;

import android.net.Uri;

public class Resource {

    private final Uri uri;

    public Resource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
