/*
 * Captures, when a row is bound, the shop's position, the tapped goods and that shop's goods list,
 * and passes all three to onDeleteGoods.
 */
package com.campus.adapter;

import android.view.View;

import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

/**
 * Forwards a tap on a goods row's delete label, with the shop's position and goods, to the adapter's listener.
 */
class PositionInfoListClickListener implements View.OnClickListener {
    final ShoppingCartAdapter owner;
    private final int position;
    private final CartShoppingInfo item;
    private final ArrayList<CartShoppingInfo> items;

    PositionInfoListClickListener(ShoppingCartAdapter owner, int position, CartShoppingInfo item,
            ArrayList<CartShoppingInfo> items) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.items = items;
    }

    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still receives the tap; with
        // none set the tap does nothing.
        if (owner.listener != null) {
            owner.listener.onDeleteGoods(position, item, items);
        }
    }
}
