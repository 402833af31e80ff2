package com.campus.view.wheelview;

/**
 * The items a wheel shows, as text.
 */
public interface WheelViewAdapter {

	int getItemsCount();

	CharSequence getItemText(int index);
}
