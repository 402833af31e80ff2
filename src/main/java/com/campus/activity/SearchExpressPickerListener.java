/*
 * Confirm handler for the express company wheel picker: it copies the selected entry into the
 * activity and closes the popup.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.campus.view.wheelview.WheelView;

class SearchExpressPickerListener implements View.OnClickListener {

    final SearchExpressActivity activity;
    private final String[] expressNames;
    private final WheelView wheelView;

    SearchExpressPickerListener(SearchExpressActivity activity, String[] expressNames, WheelView wheelView) {
        this.activity = activity;
        this.expressNames = expressNames;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View v) {

        // The same wheel index picks the name here and the id below, so expressNames and companies
        // must list companies in the same order.
        activity.companyText.setText(expressNames[wheelView.getCurrentItem()]);
        activity.companyId=activity.companies.get(wheelView.getCurrentItem()).id;
        Log.i("asdfasdfasdfasdfasdf", "express_id:" +  activity.companyId);
        activity.popupWindow.dismiss();
    }

}
