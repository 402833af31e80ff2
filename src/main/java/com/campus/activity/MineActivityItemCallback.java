/*
 * Passes an adapter delete request for a row position to the activity's removeActivity, which
 * sends the actual request.
 */
package com.campus.activity;

import com.campus.adapter.ActivityMineAdapter;

class MineActivityItemCallback implements ActivityMineAdapter.OnActivityDeleteListener {

    final MineActivityActivity activity;

    MineActivityItemCallback(MineActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDelete(int position) {
        activity.removeActivity(position);
    }
}
