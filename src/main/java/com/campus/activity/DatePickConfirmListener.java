/*
 * Writes the birthday picker's choice into the activity's birthday view as year-month-day, then
 * closes the picker. The year is minYear plus the year wheel index. Month and day indexes are
 * zero-based and padded to two digits, so indexes 0 and 8 become "01" and "09".
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.wheelview.WheelView;

import java.text.DecimalFormat;

class DatePickConfirmListener implements View.OnClickListener {
	/**
	 * 年
	 */
	private final WheelView year;
	/**
	 * 月份
	 */
	private final WheelView month;
	/**
	 * 天
	 */
	private final WheelView day;

	final MineMessageActivity activity;

	DatePickConfirmListener(MineMessageActivity mineMessageActivity, WheelView wheelView, WheelView wheelView2, WheelView wheelView3) {
		activity = mineMessageActivity;
		year = wheelView;
		month = wheelView2;
		day = wheelView3;
	}

	/**
	 * 按钮点击事件
	 */
	public void onClick(View v) {
		// 不足两位补零
		DecimalFormat decimalFormat = new DecimalFormat("00");
		// 时间选项赋值
		activity.birthdayView.setText(year.getCurrentItem() + MineMessageActivity.minYear + "-" +
				decimalFormat.format(month.getCurrentItem() + 1) + "-" + decimalFormat.format(day.getCurrentItem() + 1));
		activity.birthdayPicker.dismiss();
	}
}
