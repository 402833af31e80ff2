/*
 * Click handler that opens ShopProductionActivity for the current product's shop, passing the
 * shop_id in a bundle.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ProductDetailsShopClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsShopClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap before goodsInfo is loaded does nothing.
        if (activity.goodsInfo == null) {
            return;
        }
        Intent shopIntent = new Intent(activity, ShopProductionActivity.class);
        Bundle bundle = new Bundle();
        // shop_id is the only extra, so goodsInfo.shop_id "12" is sent as shop_id "12".
        bundle.putString("shop_id", activity.goodsInfo.shop_id);
        shopIntent.putExtras(bundle);
        activity.startActivity(shopIntent);
    }
}
