/*
 * Confirms the wheel selection: the current index picks both the name from expressNames and the id
 * from expressList, so both must share one order, and then the popup closes.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.wheelview.WheelView;

class SendExpressPickerListener implements View.OnClickListener {

    final SendExpressActivity activity;
    private final WheelView wheelView;

    SendExpressPickerListener(SendExpressActivity activity, WheelView wheelView) {
        this.activity = activity;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {

        activity.expressCompanyText.setText(activity.expressNames[wheelView.getCurrentItem()]);
        activity.expressId = activity.expressList.get(wheelView.getCurrentItem()).id;
        activity.popupWindow.dismiss();
    }
}
