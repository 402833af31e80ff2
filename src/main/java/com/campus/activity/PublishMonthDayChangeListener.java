/*
 * Month wheel listener for the publish screen's date picker that replaces the day wheel's adapter
 * so its range fits the selected month. A month in longMonths gets 31 days and one in shortMonths
 * gets 30. Any other month gets 29 or 28, using the Gregorian leap-year rule on the year wheel's
 * selection. Each new adapter pads numbers to two digits and is labelled with the day character.
 */
package com.campus.activity;

import com.campus.view.wheelview.OnWheelChangedListener;
import com.campus.view.wheelview.WheelView;

import java.util.List;

import com.campus.view.wheelview.NumericWheelAdapter;

class PublishMonthDayChangeListener implements OnWheelChangedListener {
    final PublishActivityActivity activity;
    private final List longMonths;
    private final WheelView dayWheel;
    private final List shortMonths;
    private final WheelView yearWheel;

    PublishMonthDayChangeListener(PublishActivityActivity activity, List longMonths, WheelView dayWheel, List shortMonths, WheelView yearWheel) {
        this.activity = activity;
        this.longMonths = longMonths;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
        this.yearWheel = yearWheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the month item counted from zero, so item 1 becomes month 2, and the lists
        // are searched for its string form, e.g. "2".
        int mMonth = newValue + 1;
        //判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(mMonth))) {
            NumericWheelAdapter daysadapter = new NumericWheelAdapter(activity, 1, 31, "%02d");
            daysadapter.setLabel("日");
            dayWheel.setViewAdapter(daysadapter);
        } else if (shortMonths.contains(String.valueOf(mMonth))) {
            NumericWheelAdapter daysadapter = new NumericWheelAdapter(activity, 1, 30, "%02d");
            daysadapter.setLabel("日");
            dayWheel.setViewAdapter(daysadapter);
        } else {
            // The year is the wheel item plus MIN_YEAR; a year divisible by 4 but not by 100, or
            // divisible by 400, gets 29 days, so 2000 gets 29 and 1900 gets 28.
            if (((yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR) % 4 == 0 && (yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR) % 100 != 0) || (yearWheel.getCurrentItem() + PublishActivityActivity.MIN_YEAR) % 400 == 0) {
                NumericWheelAdapter daysadapter = new NumericWheelAdapter(activity, 1, 29, "%02d");
                daysadapter.setLabel("日");
                dayWheel.setViewAdapter(daysadapter);
            } else {
                NumericWheelAdapter daysadapter = new NumericWheelAdapter(activity, 1, 28, "%02d");
                daysadapter.setLabel("日");
                dayWheel.setViewAdapter(daysadapter);
            }
        }
    }
}
