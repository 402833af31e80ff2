/*
 * Starts a search from the typed text. isCommodity picks the product result screen with
 * commodity_name or the shop result screen with shop_name, and the screen's search() is then
 * called.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class SearchCommoditySubmitClickListener implements View.OnClickListener {

    final SearchCommodityActivity activity;

    SearchCommoditySubmitClickListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Blank or whitespace-only input does nothing.
        if (!activity.searchEdit.getText().toString().trim().equals("")) {
            Intent intent = new Intent();
            if (activity.isCommodity) {
                intent.setClass(activity, SearchResultCommodity.class);
                intent.putExtra("commodity_name", activity.searchEdit.getText()
                        .toString().trim());
            } else {
                intent.setClass(activity, SearchResultShop.class);
                intent.putExtra("shop_name", activity.searchEdit.getText()
                        .toString().trim());
            }
            activity.startActivity(intent);

            // search() runs only after the result screen has been started.
            activity.search();
        }
    }
}
