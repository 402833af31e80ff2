/*
 * Starts PhotoDetailActivity for a result under request code 1 with a fixed ID extra of 0. This is
 * the same launch that ShopDetailPhotoClickListener performs.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ShoppingDetailPhotoClickListener implements android.view.View.OnClickListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailPhotoClickListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        intent.putExtra("ID", 0);
        activity.startActivityForResult(intent, 1);
    }
}
