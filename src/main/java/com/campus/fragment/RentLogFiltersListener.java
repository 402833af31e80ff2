/*
 * Writes the three current filter keys to the Android log, each under a label naming its role,
 * then closes the drop-down. The keys themselves are not changed here.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;

class RentLogFiltersListener implements View.OnClickListener {

    final RentFragment fragment;

    RentLogFiltersListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        Log.i("sadfasdfasdfadsf",
                "mCurrentEntireOrShare: " + this.fragment.sourceKey);
        Log.i("sadfasdfasdfadsf",
                "mCurrentRoomType: " + this.fragment.rentPriceKey);
        Log.i("sadfasdfasdfadsf",
                "mCurrentSort: " + this.fragment.positionKey);
        this.fragment.hideDropDown();
    }
}
