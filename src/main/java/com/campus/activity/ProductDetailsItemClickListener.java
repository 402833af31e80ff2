/*
 * List item handler that opens a new ProductDetailsActivity for the tapped entry, passing that
 * product's goods_id from commodities at the same position.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProductDetailsItemClickListener implements AdapterView.OnItemClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsItemClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent productDetailIntent = new Intent(activity, ProductDetailsActivity.class);
        // position indexes commodities directly, so the list and the adapter's rows must stay in
        // the same order.
        productDetailIntent.putExtra("goods_id", activity.commodities.get(position).goods_id);
        activity.startActivity(productDetailIntent);
    }
}
