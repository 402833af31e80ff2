/*
 * Year wheel listener for the publish screen's date picker that rebuilds the day wheel's adapter
 * when the year changes, since February's length depends on the year. The month is read from
 * monthWheel's current item, while the year comes from the changed wheel's newValue. The 31, 30,
 * 29 or 28 day ranges follow the same rules as the month listener.
 */
package com.campus.activity;

import com.campus.view.wheelview.OnWheelChangedListener;
import com.campus.view.wheelview.WheelView;

import java.util.List;

import com.campus.view.wheelview.NumericWheelAdapter;

class PublishYearMonthChangeListener implements OnWheelChangedListener {
    final PublishActivityActivity activity;
    private final List longMonths;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final List shortMonths;

    PublishYearMonthChangeListener(PublishActivityActivity activity, List longMonths, WheelView monthWheel, WheelView dayWheel, List shortMonths) {
        this.activity = activity;
        this.longMonths = longMonths;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue,
                          int newValue) {
        // mMonth holds the year offset MIN_YEAR, so curValue is the selected year as a string;
        // item 0 gives MIN_YEAR itself.
        int mMonth = PublishActivityActivity.MIN_YEAR;
        String curValue = String.valueOf(mMonth + newValue);
        // The month is the current item plus 1, as a string, so it matches how longMonths and
        // shortMonths are searched; a 30- or 31-day month ignores the year.
        if (longMonths.contains(String.valueOf(String.valueOf(monthWheel.getCurrentItem() + 1)))) {
            NumericWheelAdapter daysadapter = new NumericWheelAdapter(activity, 1, 31, "%02d");
            daysadapter.setLabel("日");
            dayWheel.setViewAdapter(daysadapter);
        } else if (shortMonths.contains(String.valueOf(String.valueOf(monthWheel.getCurrentItem() + 1)))) {
            NumericWheelAdapter daysadapter = new NumericWheelAdapter(activity, 1, 30, "%02d");
            daysadapter.setLabel("日");
            dayWheel.setViewAdapter(daysadapter);
        } else {
            // Only months in neither list reach the leap-year test, which uses the new year value
            // rather than yearWheel's current item.
            int year = Integer.parseInt(curValue);
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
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
