/*
 * Confirms the date-time popup for CommitOrderActivity. It builds a "yyyy-MM-dd HH:mm" text from
 * five wheels and writes it to the arrival time view when type is "1", or to the appointment time
 * view otherwise, then dismisses timePopup.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.wheelview.WheelView;

import java.text.DecimalFormat;

class CommitOrderDateConfirmListener implements
		View.OnClickListener {

	final CommitOrderActivity activity;
	/**
	 * Chooses the target text view: "1" means arrivalTimeView, and any other value means
	 * appointmentTimeView.
	 */
	private final String type;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	CommitOrderDateConfirmListener(
			CommitOrderActivity activity, String type,
			WheelView yearWheel, WheelView monthWheel,
			WheelView dayWheel, WheelView hourWheel,
			WheelView minuteWheel) {
		this.activity = activity;
		this.type = type;
		this.yearWheel = yearWheel;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
		this.hourWheel = hourWheel;
		this.minuteWheel = minuteWheel;
	}

	@Override
	public void onClick(View view) {
		// type.equals throws NullPointerException for a null type, so the popup must be built with
		// a non-null type.
		if (type.equals("1")) {
			DecimalFormat decimalFormat = new DecimalFormat(
					"00");
			// Wheel indexes are zero-based: year adds MIN_YEAR, month and day add 1, hour and
			// minute are used as is, and "00" pads each to two digits. The year is added
			// numerically because the first + joins two numbers before any string. Example:
			// indexes 3, 8, 4, 9 and 5 give MIN_YEAR+3 followed by "-09-05 09:05".
			activity.arrivalTimeView
					.setText(yearWheel
							.getCurrentItem()
							+ CommitOrderActivity.MIN_YEAR
							+ "-"
							+ decimalFormat
									.format(monthWheel
											.getCurrentItem() + 1)
							+ "-"
							+ decimalFormat
									.format(dayWheel
											.getCurrentItem() + 1)
							+ " "
							+ decimalFormat
									.format(hourWheel
											.getCurrentItem())
							+ ":"
							+ decimalFormat
									.format(minuteWheel
											.getCurrentItem()));
			activity.timePopup.dismiss();
		} else {
			DecimalFormat decimalFormat = new DecimalFormat(
					"00");
			activity.appointmentTimeView
					.setText(yearWheel
							.getCurrentItem()
							+ CommitOrderActivity.MIN_YEAR
							+ "-"
							+ decimalFormat
									.format(monthWheel
											.getCurrentItem() + 1)
							+ "-"
							+ decimalFormat
									.format(dayWheel
											.getCurrentItem() + 1)
							+ " "
							+ decimalFormat
									.format(hourWheel
											.getCurrentItem())
							+ ":"
							+ decimalFormat
									.format(minuteWheel
											.getCurrentItem()));
			activity.timePopup.dismiss();
		}
	}

}
