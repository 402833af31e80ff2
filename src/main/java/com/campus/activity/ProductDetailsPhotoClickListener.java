/*
 * Click handler that opens PhotoDetailActivity with an ID extra of 0 and request code 1, so the
 * result comes back to the activity's onActivityResult under that code.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ProductDetailsPhotoClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsPhotoClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent_photo_detail = new Intent(activity,
            PhotoDetailActivity.class);
        intent_photo_detail.putExtra("ID", 0);
        activity.startActivityForResult(intent_photo_detail, 1);
    }
}
