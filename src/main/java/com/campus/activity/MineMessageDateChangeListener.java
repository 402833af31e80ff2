/*
 * Refills the day wheel with 31, 30, 29 or 28 days whenever the watched wheel changes. It uses the
 * month wheel's current item and a year computed from the new value.
 */
package com.campus.activity;

import com.campus.view.wheelview.OnWheelChangedListener;
import com.campus.view.wheelview.WheelView;

import java.util.List;

import com.campus.view.wheelview.NumericWheelAdapter;

class MineMessageDateChangeListener implements OnWheelChangedListener {

    final MineMessageActivity activity;
    /**
     * Month numbers as strings, compared with String.valueOf(index + 1). Entries must be unpadded,
     * such as "1" and not "01", to match.
     */
    private final List longMonths;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final List shortMonths;

    MineMessageDateChangeListener(MineMessageActivity activity, List longMonths, WheelView monthWheel, WheelView dayWheel, List shortMonths) {
        this.activity = activity;
        this.longMonths = longMonths;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is treated as an offset from minYear, so this listener fits the year wheel. For
        // example, offset 5 gives minYear + 5.
        int year_num = MineMessageActivity.minYear + newValue;
        // 判断大小月及是否闰年，用来确定"日"的数据
        if (longMonths.contains(String
                .valueOf(monthWheel.getCurrentItem() + 1))) {
            NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                    activity, 1, 31, "%02d");
            numericWheelAdapter.setLabel("日");
            dayWheel.setViewAdapter(numericWheelAdapter);
        } else if (shortMonths.contains(String
                .valueOf(monthWheel.getCurrentItem() + 1))) {
            NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                    activity, 1, 30, "%02d");
            numericWheelAdapter.setLabel("日");
            dayWheel.setViewAdapter(numericWheelAdapter);
        } else {
            // A month in neither list must be February and takes the Gregorian leap rule. 2024
            // gives 29 days, 1900 gives 28 (divisible by 100 but not 400), and 2000 gives 29.
            if ((year_num % 4 == 0 && year_num % 100 != 0)
                    || year_num % 400 == 0) {
                NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                        activity, 1, 29, "%02d");
                numericWheelAdapter.setLabel("日");
                dayWheel.setViewAdapter(numericWheelAdapter);
            } else {
                NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                        activity, 1, 28, "%02d");
                numericWheelAdapter.setLabel("日");
                dayWheel.setViewAdapter(numericWheelAdapter);
            }
        }
    }
}
