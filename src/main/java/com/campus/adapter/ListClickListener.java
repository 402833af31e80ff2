/*
 * Captures the shop's goods list when the row is bound and reads owner.listener only at tap time.
 * A listener set later therefore still receives the tap, and with no listener the tap does
 * nothing.
 */
package com.campus.adapter;

import android.view.View;

import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

/**
 * Forwards a tap on a shop's edit label, with the shop's goods, to the adapter's listener.
 */
class ListClickListener implements View.OnClickListener {
    final ShoppingCartAdapter owner;
    private final ArrayList<CartShoppingInfo> items;

    ListClickListener(ShoppingCartAdapter owner, ArrayList<CartShoppingInfo> items) {
        this.owner = owner;
        this.items = items;
    }

    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onEditToggle(items);
        }
    }
}
