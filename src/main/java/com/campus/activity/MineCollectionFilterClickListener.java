/*
 * Highlights the clicked filter button and switches to the tab matching its view id. The clicked
 * view must be a Button, or the cast throws.
 */
package com.campus.activity;

import android.view.View;
import android.widget.Button;

class MineCollectionFilterClickListener implements View.OnClickListener {

    final MineCollectionActivity activity;

    MineCollectionFilterClickListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.highlightTab((Button) arg0);
        activity.switchTab(arg0.getId());
    }
}
