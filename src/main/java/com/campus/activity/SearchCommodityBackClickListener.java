/*
 * Closes the commodity search screen when its back control is tapped.
 */
package com.campus.activity;

import android.view.View;

class SearchCommodityBackClickListener implements View.OnClickListener {

    final SearchCommodityActivity activity;

    SearchCommodityBackClickListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
