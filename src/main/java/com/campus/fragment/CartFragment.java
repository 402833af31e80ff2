/*
 * Base class for the cart pages: subclasses keep each page's data in pageList, show it through
 * adapter and gather the chosen items in selectedList. Listeners call the abstract operations to
 * change selection, quantities and totals.
 */
package com.campus.fragment;

import android.support.v4.app.Fragment;

import com.campus.adapter.ShoppingCartAdapter;
import com.campus.model.CartShoppingInfo;
import com.campus.model.CartShoppingPageInfo;

import java.util.ArrayList;

/**
 * 购物车分页（商城、宿舍超市、美食）与其监听器共用的数据和操作
 */
abstract class CartFragment extends Fragment {
	ArrayList<CartShoppingPageInfo> pageList;// adapter data
	ShoppingCartAdapter adapter;
	/**
	 * Starts as an empty list, not null, so the selection and summary methods can read it before
	 * any item is chosen.
	 */
	ArrayList<CartShoppingInfo> selectedList = new ArrayList<CartShoppingInfo>();

	abstract void toggleSelectAll();

	abstract void toggleGroupSelection(ArrayList<CartShoppingInfo> items, int pageIndex);

	abstract void toggleItemSelection(CartShoppingInfo item, ArrayList<CartShoppingInfo> items, int pageIndex);

	abstract void toggleChangeState(ArrayList<CartShoppingInfo> items);

	abstract void increaseQuantity(CartShoppingInfo item);

	abstract void decreaseQuantity(CartShoppingInfo item);

	abstract void deleteCartGoods(int pageIndex, CartShoppingInfo item, ArrayList<CartShoppingInfo> items);

	abstract void refreshSummary();

	abstract void commitOrder();
}
