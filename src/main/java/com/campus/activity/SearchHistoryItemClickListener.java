/*
 * Reruns a search from a tapped history entry, using the entry's text for both the search box and
 * the result screen. isCommodity picks products with commodity_name or shops with shop_name.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SearchCommodityActivity activity;

    SearchHistoryItemClickListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // When the first entry equals this fixed text, no tap on any row does anything.
        if (!activity.historyList.get(0).equals("暂无搜索历史")) {
            Intent intent = new Intent();
            if (activity.isCommodity) {
                intent.setClass(activity, SearchResultCommodity.class);
                // The tapped position indexes historyList directly, and the same text is put into
                // the search box.
                intent.putExtra("commodity_name", activity.historyList.get(position));
                activity.searchEdit.setText(activity.historyList.get(position));
            } else {
                activity.searchEdit.setText(activity.historyList.get(position));
                intent.setClass(activity, SearchResultShop.class);
                intent.putExtra("shop_name",
                        activity.historyList.get(position));
            }
            activity.startActivity(intent);

            // search() runs only after the result screen has been started.
            activity.search();
        }
    }
}
