/*
 * Resizes the day wheel each time the wheel it listens to changes. It reads the new index j as a
 * month number j+1 and looks that number up as a string in two month lists: big months get 31 days
 * and small months get 30. A month in neither list gets February's length, 29 in a leap year and
 * 28 otherwise, using the year wheel's value.
 */
package com.campus.activity;

import com.campus.view.wheelview.NumericWheelAdapter;
import com.campus.view.wheelview.OnWheelChangedListener;
import com.campus.view.wheelview.WheelView;

import java.util.List;

class DayWheelChangeListener implements OnWheelChangedListener {
	/**
	 * 是否是大月份数组
	 */
	private final List bigMonths;
	/**
	 * 是否是小月份数组
	 */
	private final List smallMonths;
	/**
	 * 天
	 */
	private final WheelView day;
	/**
	 * 年
	 */
	private final WheelView year;

	final MineMessageActivity activity;

	/**
	 * The arguments arrive in the order list, wheel, list, wheel and map to bigMonths, day,
	 * smallMonths, year; passing them in another order mixes up the lists or the wheels.
	 */
	DayWheelChangeListener(MineMessageActivity mineMessageActivity, List list, WheelView wheelView, List list2, WheelView wheelView2) {
		activity = mineMessageActivity;
		bigMonths = list;
		day = wheelView;
		smallMonths = list2;
		year = wheelView2;
	}

	@Override
	public void onChanged(WheelView wheel, int i, int j) {

		// The lookup uses String.valueOf, so it only matches if the lists hold month numbers as
		// strings; index 0 gives "1".
		int n = j + 1;
		if (bigMonths.contains(String.valueOf(n))) {
			// 设置天的范围是1~31
			NumericWheelAdapter numWeekAdapter = new NumericWheelAdapter(activity,
					1, 31, "%02d");
			numWeekAdapter.setLabel("日");
			day.setViewAdapter(numWeekAdapter);
		} else if (smallMonths.contains(String.valueOf(n))) {
			// 设置天的范围是1~30
			NumericWheelAdapter numWeekAdapter = new NumericWheelAdapter(activity,
					1, 30, "%02d");
			numWeekAdapter.setLabel("日");
			day.setViewAdapter(numWeekAdapter);
		} else {
			/**
			 * 闰年方法（年数能被四整除并且不能被一百整除为闰年 或者 年数能被四百整除则为公历闰年） 常年 二月有28天 而
			 * 闰年则为29天
			 */
			if ((MineMessageActivity.minYear + year.getCurrentItem()) % 4 == 0
					&& (MineMessageActivity.minYear + year.getCurrentItem()) % 100 != 0
					|| (MineMessageActivity.minYear + year.getCurrentItem()) % 400 == 0) {
				// 闰年的二月设置天的范围是1~29
				NumericWheelAdapter numWeekAdapter = new NumericWheelAdapter(
						activity, 1, 29, "%02d");
				// A year such as 2000 (divisible by 400) or 2024 (divisible by 4, not by 100)
				// reaches this branch; 1900 fails both tests and gets 28 days.
				numWeekAdapter.setLabel("日");
				day.setViewAdapter(numWeekAdapter);
			} else {
				// 常年的二月设置天的范围是1~28
				NumericWheelAdapter numWeekAdapter = new NumericWheelAdapter(
						activity, 1, 28, "%02d");
				numWeekAdapter.setLabel("日");
				day.setViewAdapter(numWeekAdapter);
			}
		}
	}
}
