/*
 * Forwards each cart adapter callback to the matching CartFragment method and keeps no state. The
 * callbacks cover selecting an item or a whole store group, raising or lowering a quantity,
 * toggling edit state for a group, and deleting an item.
 */
package com.campus.fragment;

import com.campus.adapter.ShoppingCartAdapter;
import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

class CartDeliActionListener implements ShoppingCartAdapter.ShoppingCartActionListener {

	final CartFragment fragment;

	CartDeliActionListener(final CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGoodsSelect(final CartShoppingInfo info,
			final ArrayList<CartShoppingInfo> cartList,
			final int groupPosition) {
		// Item selection passes the item, its group's list and the group's index, in the same
		// order they arrive.
		this.fragment.toggleItemSelection(info, cartList, groupPosition);
	}

	@Override
	public void onReduceGoods(final CartShoppingInfo info) {
		this.fragment.decreaseQuantity(info);
	}

	@Override
	public void onEditToggle(final ArrayList<CartShoppingInfo> cartList) {
		this.fragment.toggleChangeState(cartList);
	}

	@Override
	public void onDeleteGoods(final int position, final CartShoppingInfo info,
			final ArrayList<CartShoppingInfo> cartList) {
		this.fragment.deleteCartGoods(position, info, cartList);
	}

	@Override
	public void onStoreSelect(final int position,
			final ArrayList<CartShoppingInfo> collection) {
		// The arguments are reordered here: toggleGroupSelection takes the group's list first and
		// its position second.
		this.fragment.toggleGroupSelection(collection, position);
	}

	@Override
	public void onAddGoods(final CartShoppingInfo info) {
		this.fragment.increaseQuantity(info);
	}

}
