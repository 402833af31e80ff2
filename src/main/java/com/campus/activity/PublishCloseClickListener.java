/*
 * Click handler that closes the publish screen by finishing its activity; nothing is saved or
 * confirmed first.
 */
package com.campus.activity;

import android.view.View;

class PublishCloseClickListener implements View.OnClickListener {
    final PublishActivityActivity activity;

    PublishCloseClickListener(PublishActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
