/*
 * Back button handler that finishes the friend search activity, returning to the screen below it.
 */
package com.campus.activity;

import android.view.View;

class SearchFriendBackListener implements View.OnClickListener {

    final SearchFriendActivity activity;

    SearchFriendBackListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }

}
