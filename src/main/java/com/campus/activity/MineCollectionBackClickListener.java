/*
 * Closes the collection screen by finishing MineCollectionActivity when the back control is
 * clicked.
 */
package com.campus.activity;

import android.view.View;

class MineCollectionBackClickListener implements View.OnClickListener {

    final MineCollectionActivity activity;

    MineCollectionBackClickListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
