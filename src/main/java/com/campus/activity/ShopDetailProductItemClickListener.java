/*
 * Handles taps on the shop's product list by opening ProductDetailsActivity with the goods_id of
 * the tapped product.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class ShopDetailProductItemClickListener implements AdapterView.OnItemClickListener{
    final ShopDetailActivity activity;

    ShopDetailProductItemClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity,ProductDetailsActivity.class);
        Bundle bundle = new Bundle();
        // position indexes productionItems directly, so that list must be in the adapter's order;
        // no is_mall extra is passed here.
        bundle.putString("goods_id",this.activity.productionItems.get(position).goods_id);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
