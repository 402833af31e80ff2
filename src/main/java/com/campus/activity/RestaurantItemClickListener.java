/*
 * Opens the product detail screen for a tapped product, passing its id and name in a Bundle.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Anonymous listener that opens the product detail page.
 */
class RestaurantItemClickListener implements AdapterView.OnItemClickListener {

    final RestaurantActivity activity;

    RestaurantItemClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens while the product list is null.
        if (activity.shopProducts != null) {
            Intent intent = new Intent(activity, ShoppingDetailActivity.class);
            Bundle bundle = new Bundle();
            // isDor is false for products opened from here, and the id and name go under
            // shopping_id and shopping_name.
            bundle.putBoolean("isDor", false);
            bundle.putString("shopping_id",
                    activity.shopProducts.get(position).goods_id);
            bundle.putString("shopping_name",
                    activity.shopProducts.get(position).goods_name);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

}
