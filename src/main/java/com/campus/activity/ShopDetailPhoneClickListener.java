/*
 * ACTION_DIAL only fills in the dialer and needs no call permission. activity.phone is read at tap
 * time, so a number loaded after the listener was attached is still used.
 */
package com.campus.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the shop's phone number.
 */
class ShopDetailPhoneClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailPhoneClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phone)));
    }
}
