/*
 * Works like ListClickListener but also reports which shop row was tapped. The position and goods
 * list are fixed when the row is bound, while the adapter's listener is looked up at tap time.
 * With no listener set, the tap is ignored.
 */
package com.campus.adapter;

import android.view.View;

import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

/**
 * Forwards a tap on a shop's check box, with the shop's position and goods, to the adapter's listener.
 */
class ListPositionClickListener implements View.OnClickListener {
    final ShoppingCartAdapter owner;
    private final int position;
    private final ArrayList<CartShoppingInfo> items;

    ListPositionClickListener(ShoppingCartAdapter owner, int position, ArrayList<CartShoppingInfo> items) {
        this.owner = owner;
        this.position = position;
        this.items = items;
    }

    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onStoreSelect(position, items);
        }
    }
}
