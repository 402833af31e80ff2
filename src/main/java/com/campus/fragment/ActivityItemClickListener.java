/*
 * Opens the details screen for a tapped activity row and passes that activity's id under
 * "activity_id". List positions are offset by one from activityList indices.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ActivityDetailsActivity;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityFragment fragment;

    ActivityItemClickListener(
            final ActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {
        // After the header row, the footer row's position is one past the last activity.
        if (position > this.fragment.activityList.size()) {
            return;
        }
        final Intent intent = new Intent(
                this.fragment.getActivity(),
                ActivityDetailsActivity.class);
        final Bundle bundle = new Bundle();
        // Subtracting one maps the row position to the list index. For example, position 1 reads
        // activityList.get(0), and a position equal to the size reads the last activity.
        bundle.putString("activity_id",
                this.fragment.activityList.get(position -1).id);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

}
