/*
 * Back button handler for the commodity search results screen that simply finishes the activity.
 */
package com.campus.activity;

import android.view.View;

class SearchResultCommodityBackListener implements View.OnClickListener {


    final SearchResultCommodity activity;

    SearchResultCommodityBackListener(SearchResultCommodity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();
    }

}
