/*
 * Highlights the clicked tab button and calls switchTab with its view id. A view that is not a
 * Button makes the cast throw.
 */
package com.campus.activity;

import android.view.View;
import android.widget.Button;

class MineCollectionTabClickListener implements View.OnClickListener {

    final MineCollectionActivity activity;

    MineCollectionTabClickListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.highlightTab((Button) arg0);
        activity.switchTab(arg0.getId());
    }
}
