/*
 * Bridges the product adapter's add-to-cart callback to the screen by passing the goods_id of the
 * product at the row position to addToCart.
 */
package com.campus.activity;

import com.campus.adapter.ShopGoodsAdapter;

/**
 * Anonymous Listener for Item Add To Cart Action.
 */
class RestaurantItemActionListener implements ShopGoodsAdapter.OnAddCartListener {
    final RestaurantActivity activity;

    RestaurantItemActionListener(RestaurantActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAddCart(int position) {
        // The position is used directly as an index into shopProducts, so the adapter rows and the
        // list must stay in step.
        String goods_id = activity.shopProducts.get(position).goods_id;
        activity.addToCart(goods_id);
    }
}
