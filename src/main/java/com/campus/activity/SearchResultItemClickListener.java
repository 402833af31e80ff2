/*
 * Opens results for a tapped search suggestion. isCommodity decides whether its goods_name goes to
 * the product result screen or its shop_name to the shop result screen, and the same text fills
 * the search box before search() runs.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchCommodityActivity activity;

    SearchResultItemClickListener(SearchCommodityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        Intent intent = new Intent();
        // The tapped position indexes searchInfos directly, so the list and the visible rows must
        // stay in step.
        if (activity.isCommodity) {
            intent.setClass(activity, SearchResultCommodity.class);
            intent.putExtra("commodity_name",
                    activity.searchInfos.get(position).goods_name);
            activity.searchEdit.setText(activity.searchInfos.get(position).goods_name);
        } else {
            intent.setClass(activity, SearchResultShop.class);
            intent.putExtra("shop_name",
                    activity.searchInfos.get(position).shop_name);
            activity.searchEdit.setText(activity.searchInfos.get(position).shop_name);
        }
        activity.startActivity(intent);

        activity.search();
    }
}
