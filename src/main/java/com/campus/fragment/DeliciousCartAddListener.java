/*
 * Adapter callback that turns an add-to-cart tap on a product row into a cart request for that
 * product's goods id.
 */
package com.campus.fragment;

import com.campus.adapter.DorMarketAdapter;

class DeliciousCartAddListener implements DorMarketAdapter.OnAddCartListener {
    final DeliciousFoodFragment deliciousFragment;

    DeliciousCartAddListener(DeliciousFoodFragment deliciousFragment) {
        this.deliciousFragment = deliciousFragment;
    }

    @Override
    public void onAddCartClick(int position) {
        // position indexes the fragment's products list, so it must line up with the adapter's
        // rows.
        String id = deliciousFragment.products.get(position).goods_id;
        deliciousFragment.addToCart(id);
    }
}
