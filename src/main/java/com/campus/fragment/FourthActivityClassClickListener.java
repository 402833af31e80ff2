/*
 * Opens ActivityClassActivity for the fourth entry of ActivityFragment.classList. It passes that
 * entry's ac_id and name as the "activity_class_id" and "activity_class_title" extras.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ActivityClassActivity;

class FourthActivityClassClickListener implements View.OnClickListener {

    final ActivityFragment fragment;

    FourthActivityClassClickListener(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    public void onClick(View paramAnonymousView) {
        Intent localIntent = new Intent(this.fragment.getActivity(), ActivityClassActivity.class);
        Bundle localBundle = new Bundle();
        // classList must hold at least four entries when the view is clicked; if it is shorter,
        // get(3) throws IndexOutOfBoundsException.
        localBundle.putString("activity_class_id", this.fragment.classList.get(3).ac_id);
        localBundle.putString("activity_class_title", this.fragment.classList.get(3).name);
        localIntent.putExtras(localBundle);
        this.fragment.startActivity(localIntent);
    }
}
