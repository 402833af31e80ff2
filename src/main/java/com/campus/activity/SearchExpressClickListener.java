/*
 * Click handler that opens the activity's company picker, passing the clicked view through to
 * showCompanyPicker.
 */
package com.campus.activity;

import android.view.View;

class SearchExpressClickListener implements View.OnClickListener {

    final SearchExpressActivity activity;

    SearchExpressClickListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCompanyPicker(v);
    }

}
