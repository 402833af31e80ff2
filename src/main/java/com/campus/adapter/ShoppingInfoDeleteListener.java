/*
 * Keeps the cart item bound to a row and passes it to onReduceGoods of the owning
 * ShoppingCartAdapter's listener. The listener is looked up on each tap, and with none set the tap
 * is ignored.
 */
package com.campus.adapter;

import android.view.View;

import com.campus.model.CartShoppingInfo;

/**
 * Forwards a tap on a goods row's minus button to the adapter's listener.
 */
class ShoppingInfoDeleteListener implements View.OnClickListener {
    final ShoppingCartAdapter owner;
    private final CartShoppingInfo item;

    ShoppingInfoDeleteListener(ShoppingCartAdapter owner, CartShoppingInfo item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onReduceGoods(item);
        }
    }
}
