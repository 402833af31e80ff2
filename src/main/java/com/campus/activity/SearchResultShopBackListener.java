/*
 * Back button handler for the shop search results screen that finishes the activity when clicked.
 */
package com.campus.activity;

import android.view.View;

/**
 * 后退
 */
class SearchResultShopBackListener implements View.OnClickListener {

    final SearchResultShop activity;

    SearchResultShopBackListener(SearchResultShop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();
    }

}
