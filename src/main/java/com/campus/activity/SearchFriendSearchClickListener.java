/*
 * Click handler for the friend search button that calls the activity's search method and ignores
 * which view fired.
 */
package com.campus.activity;

import android.view.View;

/**
 * 搜索点击监听
 */
class SearchFriendSearchClickListener implements View.OnClickListener {

    final SearchFriendActivity activity;

    SearchFriendSearchClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
