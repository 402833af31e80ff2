/*
 * Returns the array's length as the item count and each element's toString as its text; the index
 * must lie within the array and the element must be non-null.
 */
package com.campus.view.wheelview;

import android.content.Context;

/**
 * Wheel items from an array, shown by toString.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
