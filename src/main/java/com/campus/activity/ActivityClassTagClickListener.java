/*
 * Reacts to a click on a view tagged with a NameValuePair by showing the pair's value on the
 * activity's allShoppingButton, reloading activities and setting selectedType to 1.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

class ActivityClassTagClickListener implements View.OnClickListener {

    final ActivityClassActivity activity;

    ActivityClassTagClickListener(ActivityClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair)view.getTag();
        // A view with no tag does nothing.
        if(null != pair) {
            activity.allShoppingButton.setText(pair.value);
            activity.loadActivities();
            activity.selectedType = 1;
        }

    }
}
