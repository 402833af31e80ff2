/*
 * Opens ProductDetailsActivity for the tapped grid item, passing its goods_id and logging it under
 * the activity's tag.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.LogUtil;


/**
 * 跳转至商品详情页面
 */
class SearchResultCommodityItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultCommodity activity;

    SearchResultCommodityItemClickListener(SearchResultCommodity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        // position indexes goods directly, so the grid must show goods in list order with no extra
        // rows before them.
        intent.putExtra("goods_id", activity.goods.get(position).goods_id);
        LogUtil.logDebug(activity.TAG, activity.goods.get(position).goods_id);
        activity.startActivity(intent);
    }

}
