/*
 * Opens ActivityDetailsActivity for a tapped row, passing that row's id in the bundle under
 * "activity_id".
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class MineActivityItemClickListener implements AdapterView.OnItemClickListener {

    final MineActivityActivity activity;

    MineActivityItemClickListener(MineActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions at or past the list size, such as a footer row, are ignored so get cannot
        // throw. For example, with 10 items a tap on position 10 returns here.
        if (position >= activity.activities.size()) {
            return;
        }
        Intent intent = new Intent(activity,
                ActivityDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activity.activities.get(position).id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
