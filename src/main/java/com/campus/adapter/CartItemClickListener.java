/*
 * Click handler for one cart row. When the row is bound, it captures the cart entry, its list and
 * its position; on click it forwards them to the adapter's listener, if one is set.
 */
package com.campus.adapter;

import android.view.View;

import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

class CartItemClickListener implements View.OnClickListener {
    private final CartShoppingInfo cartInfo;
    private final ArrayList items;
    private final int position;
    final ShoppingCartAdapter owner;

    CartItemClickListener(ShoppingCartAdapter paramShoppingCartAdapter
            , CartShoppingInfo paramBookInfo
            , ArrayList paramArrayList
            , int paramInt) {
        owner = paramShoppingCartAdapter;
        cartInfo = paramBookInfo;
        items = paramArrayList;
        position = paramInt;
    }

    public void onClick(View paramView) {
        // listener is read at click time, so a listener set after binding still receives clicks.
        // With none set, the click does nothing.
        if (owner.listener != null) {
            owner.listener.onGoodsSelect(cartInfo, items, position);
        }
    }
}
