/*
 * Opens ShopProductionActivity with ShopDetailActivity's current isMall flag and shopId in the
 * extras. It launches exactly what ShopDetailAllProductsClickListener launches.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShopDetailMoreProductsClickListener implements android.view.View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailMoreProductsClickListener(ShopDetailActivity shopdetailactivity) {
        activity = shopdetailactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopProductionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_mall", activity.isMall);
        bundle.putString("shop_id", activity.shopId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
