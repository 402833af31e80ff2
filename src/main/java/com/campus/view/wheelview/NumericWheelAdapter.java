/*
 * Maps wheel index i to the number min + i, so min 1 and max 12 give 12 items, with index 0 shown
 * as 1.
 */
package com.campus.view.wheelview;

import android.content.Context;

/**
 * Wheel items for the whole numbers from min to max, formatted and followed by an optional label.
 */
public class NumericWheelAdapter implements WheelViewAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;
	private String label = "";

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		int value = minValue + index;
		// A format such as %02d turns 5 into 05, and without one the plain decimal is used. The
		// label, empty by default, is appended in both cases.
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}
}
