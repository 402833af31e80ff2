/*
 * Closes ShopDetailActivity by calling finish on it; the clicked view is ignored.
 */
package com.campus.activity;

import android.view.View;

class ShopDetailCloseListener implements View.OnClickListener{
    final ShopDetailActivity activity;

    ShopDetailCloseListener(ShopDetailActivity activity) {
        this.activity = activity;
        return;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
