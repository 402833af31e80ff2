/*
 * Clears the three stored filter keys to empty strings, which the option lists read as no stored
 * choice. No view is updated here.
 */
package com.campus.fragment;

import android.view.View;

class RentResetFilterListener implements View.OnClickListener {

    final RentFragment fragment;

    RentResetFilterListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.sourceKey = "";
        this.fragment.rentPriceKey = "";
        this.fragment.positionKey = "";
    }

}
