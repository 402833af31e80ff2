/*
 * Click handler that forwards any click to the search activity's clearHistory method, whatever
 * view was clicked.
 */
package com.campus.activity;

import android.view.View;

class SearchCommodityClickListener implements View.OnClickListener {

    final SearchCommodityActivity activity;

    SearchCommodityClickListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.clearHistory();
    }

}
