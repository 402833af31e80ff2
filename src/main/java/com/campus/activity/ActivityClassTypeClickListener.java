/*
 * Opens ActivityTypeActivity from ActivityClassActivity when the view is clicked. It passes an
 * is_home flag set to false and waits for a result.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ActivityClassTypeClickListener implements View.OnClickListener {

    final ActivityClassActivity activity;

    ActivityClassTypeClickListener(ActivityClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_home", false);
        intent.putExtras(bundle);
        // startActivityForResult delivers the picked result to the host activity's
        // onActivityResult with request code 6403, so any handler there must check that same code.
        activity.startActivityForResult(intent, 6403);
    }
}
