/*
 * Reacts to a tap on an activity class. If activity.isHome is set, it opens ActivityClassActivity
 * for that class; otherwise it returns the class to the caller as a result. In both cases it
 * closes the picker.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;

import com.campus.adapter.ActivityClassAdapter;

class ActivityTypeSelectListener implements ActivityClassAdapter.ActivityClassListener {

    final ActivityTypeActivity activity;

    ActivityTypeSelectListener(final ActivityTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes classList directly, so it must lie within the adapter's current items.
        if (activity.isHome) {
            // Home mode: the class id and title go as extras to a new ActivityClassActivity.
            Intent intent = new Intent(activity, ActivityClassActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activity_class_id", activity.classList.get(pos).ac_id);
            bundle.putString("activity_class_title", activity.classList.get(pos).name);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // Picker mode: the same two extras are returned under result code 6404.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("activity_class_id", activity.classList.get(pos).ac_id);
            bundle.putString("activity_class_title", activity.classList.get(pos).name);
            intent.putExtras(bundle);
            activity.setResult(6404, intent);
        }
        // finish runs in both branches, so the picker does not stay open after a choice.
        activity.finish();
    }
}
