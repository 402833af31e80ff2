/*
 * Click handler for the search button that hands control to the activity's submit method, whatever
 * view was clicked.
 */
package com.campus.activity;

import android.view.View;

class SearchExpressSearchClickListener implements View.OnClickListener {

    final SearchExpressActivity activity;

    SearchExpressSearchClickListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }

}
