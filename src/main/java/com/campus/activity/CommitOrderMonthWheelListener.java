/*
 * Rebuilds the day wheel when the month changes so its range fits that month. It uses 31 or 30
 * days when the month number is in the matching list; otherwise it uses 29 or 28 days, from a
 * Gregorian leap-year test on the selected year.
 */
package com.campus.activity;

import com.campus.view.wheelview.OnWheelChangedListener;
import com.campus.view.wheelview.WheelView;

import java.util.List;

import com.campus.view.wheelview.NumericWheelAdapter;

class CommitOrderMonthWheelListener implements
		OnWheelChangedListener {

	final CommitOrderActivity activity;
	/**
	 * Month numbers are looked up as strings from "1" to "12", so these raw lists must hold String
	 * entries, not Integers.
	 */
	private final List monthsWith31Days;
	private final WheelView dayWheel;
	private final List monthsWith30Days;
	private final WheelView yearWheel;

	CommitOrderMonthWheelListener(
			CommitOrderActivity activity,
			List monthsWith31Days, WheelView dayWheel,
			List monthsWith30Days, WheelView yearWheel) {
		this.activity = activity;
		this.monthsWith31Days = monthsWith31Days;
		this.dayWheel = dayWheel;
		this.monthsWith30Days = monthsWith30Days;
		this.yearWheel = yearWheel;
	}

	@Override
	public void onChanged(WheelView wheel,
			int oldValue, int newValue) {
		// newValue is the zero-based month index, so adding 1 gives the month number; for example,
		// index 1 becomes "2".
		if (monthsWith31Days.contains(String
				.valueOf(newValue + 1))) {
			// Each branch builds a fresh adapter labelled "日" with two-digit "%02d" day numbers,
			// differing only in the upper bound.
			NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(
					activity, 1, 31, "%02d");
			numericWheelAdapterDay.setLabel("日");
			dayWheel.setViewAdapter(numericWheelAdapterDay);
		} else if (monthsWith30Days
				.contains(String.valueOf(newValue + 1))) {
			NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(
					activity, 1, 30, "%02d");
			numericWheelAdapterDay.setLabel("日");
			dayWheel.setViewAdapter(numericWheelAdapterDay);
		} else if (((yearWheel.getCurrentItem() + CommitOrderActivity.MIN_YEAR) % 4 == 0
				&& (yearWheel.getCurrentItem() + CommitOrderActivity.MIN_YEAR) % 100 != 0 || (yearWheel
				.getCurrentItem() + CommitOrderActivity.MIN_YEAR) % 400 == 0)) {
			// The year is MIN_YEAR plus the year wheel index; it is a leap year when divisible by
			// 4 but not 100, or divisible by 400, so a year divisible by 100 but not 400 gets 28
			// days.
			NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(
					activity, 1, 29, "%02d");
			numericWheelAdapterDay.setLabel("日");
			dayWheel.setViewAdapter(numericWheelAdapterDay);
		} else {
			NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(
					activity, 1, 28, "%02d");
			numericWheelAdapterDay.setLabel("日");
			dayWheel.setViewAdapter(numericWheelAdapterDay);
		}
	}
}
