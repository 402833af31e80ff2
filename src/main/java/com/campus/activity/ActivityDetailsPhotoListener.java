/*
 * Opens PhotoDetailActivity for a result when the photo view is clicked, passing an ID extra of 0;
 * the result returns to the activity's onActivityResult under request code 1.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ActivityDetailsPhotoListener implements View.OnClickListener {


    final ActivityDetailsActivity activity;

    ActivityDetailsPhotoListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        intent.putExtra("ID", 0);
        activity.startActivityForResult(intent, 1);
    }

}
