/*
 * Opens ShopDetailActivity for a tapped shop, passing its shop_id and is_mall set to false.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


/**
 * 跳转至商铺详情页
 */
class SearchResultShopItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultShop activity;

    SearchResultShopItemClickListener(SearchResultShop activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past shopList's size have no shop behind them and are ignored, so get
        // never goes out of range.
        if (position >= activity.shopList.size()) {
            return;
        }
        Intent intent = new Intent(activity, ShopDetailActivity.class);
        intent.putExtra("shop_id", activity.shopList.get(position).shop_id);
        intent.putExtra("is_mall", false);
        activity.startActivity(intent);
    }

}
