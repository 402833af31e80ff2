/*
 * Confirm button for the date-time wheel popup on the publish screen. It reads the year, month,
 * day, hour and minute wheels and sets either the start or the end time, depending on
 * selectionType. Each time is kept twice: as display text YYYY-MM-DD HH:MM on a TextView, and as a
 * digit string YYYYMMDDHHMM in startTime or endTime. The end branch parses both strings as longs,
 * so the start must be confirmed first.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.wheelview.WheelView;

import java.text.DecimalFormat;

import app.util.ToastUtil;

class PublishDateConfirmClickListener implements View.OnClickListener {
    final PublishActivityActivity activity;
    /**
     * "1" selects the start time; any other value is treated as the end time.
     */
    private final String selectionType;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    PublishDateConfirmClickListener(PublishActivityActivity activity, String selectionType, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel, WheelView hourWheel, WheelView minuteWheel) {
        this.activity = activity;
        this.selectionType = selectionType;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override
    public void onClick(View v) {
        if (selectionType.equals("1")) {
            DecimalFormat df = new DecimalFormat("00");
            // Wheel items start at zero, so the year item is offset by MIN_YEAR and the month and
            // day items by 1, while hour and minute are used as they are. DecimalFormat("00") pads
            // to two digits, so month item 2 shows as 03.
            activity.startTimeView.setText(yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR + "-"
                    + df.format(monthWheel.getCurrentItem() + 1) + "-"
                    + df.format(dayWheel.getCurrentItem() + 1) + " "
                    + df.format(hourWheel.getCurrentItem()) + ":"
                    + df.format(minuteWheel.getCurrentItem()));

            // With fixed-width fields and no separators, a later time gives a larger number, which
            // the end branch relies on when it compares the two.
            activity.startTime = (yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR) + df.format(monthWheel.getCurrentItem() + 1) + df.format(dayWheel.getCurrentItem() + 1)
                    + df.format(hourWheel.getCurrentItem()) + df.format(minuteWheel.getCurrentItem());

            activity.timePopup.dismiss();
        } else {
            DecimalFormat df = new DecimalFormat("00");
            // endTime is set before it is checked, so it keeps a rejected value even while the
            // popup stays open.
            activity.endTime = (yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR) + df.format(monthWheel.getCurrentItem() + 1) + df.format(dayWheel.getCurrentItem() + 1)
                    + df.format(hourWheel.getCurrentItem()) + df.format(minuteWheel.getCurrentItem());
            // An empty start label means no start was confirmed; the popup closes without setting
            // the end label.
            if (activity.startTimeView.getText().toString().equals("")) {
                ToastUtil.showShort(activity, "请选择活动开始时间");
                activity.timePopup.dismiss();
            } else if (Long.parseLong(activity.endTime) - Long.parseLong(activity.startTime) < 0) {
                ToastUtil.showShort(activity, "结束时间不能小于开始时间");
            } else {
                activity.endTimeView.setText(yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR + "-"
                        + df.format(monthWheel.getCurrentItem() + 1) + "-"
                        + df.format(dayWheel.getCurrentItem() + 1) + " "
                        + df.format(hourWheel.getCurrentItem()) + ":"
                        + df.format(minuteWheel.getCurrentItem()));

                activity.timePopup.dismiss();
            }
        }
    }
}
