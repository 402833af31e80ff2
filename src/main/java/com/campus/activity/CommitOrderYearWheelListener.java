/*
 * Rebuilds the day wheel when the year changes, using the month wheel's current month. Months in
 * the lists get 31 or 30 days; otherwise the month length comes from a leap-year test on the new
 * year.
 */
package com.campus.activity;

import com.campus.view.wheelview.OnWheelChangedListener;
import com.campus.view.wheelview.WheelView;

import java.util.List;

import com.campus.view.wheelview.NumericWheelAdapter;

class CommitOrderYearWheelListener implements
		OnWheelChangedListener {
	final CommitOrderActivity activity;
	private final List monthsWith31Days;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final List monthsWith30Days;

	CommitOrderYearWheelListener(
			CommitOrderActivity activity,
			List monthsWith31Days, WheelView monthWheel,
			WheelView dayWheel, List monthsWith30Days) {
		this.activity = activity;
		this.monthsWith31Days = monthsWith31Days;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
		this.monthsWith30Days = monthsWith30Days;
	}

	@Override
	public void onChanged(WheelView wheel,
			int oldValue, int newValue) {
		// y is the chosen year: the zero-based wheel index offset by MIN_YEAR, so index 2 gives
		// MIN_YEAR + 2.
		int y = CommitOrderActivity.MIN_YEAR
				+ newValue;
		// A month found in either list gets a range that does not depend on the year; only a month
		// in neither list is affected by the year change.
		if (monthsWith31Days.contains(String
				.valueOf(monthWheel
						.getCurrentItem() + 1))) {
			NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(
					activity, 1, 31, "%02d");
			numericWheelAdapterDay.setLabel("日");
			dayWheel.setViewAdapter(numericWheelAdapterDay);
		} else if (monthsWith30Days
				.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
			NumericWheelAdapter numericWheelAdapterDay = new NumericWheelAdapter(
					activity, 1, 30, "%02d");
			numericWheelAdapterDay.setLabel("日");
			dayWheel.setViewAdapter(numericWheelAdapterDay);
		} else if (((y % 4 == 0)
				&& (y % 100 != 0) || (y % 400 == 0))) {
			// A year divisible by 4 but not 100, or divisible by 400, gets 29 days; a year
			// divisible by 100 but not 400 falls through to 28.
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
