/*
 * Closes the rent filter drop-down on click by calling hideDropDown; no other fragment state is
 * touched here.
 */
package com.campus.fragment;

import android.view.View;

class RentRefreshClickListener implements View.OnClickListener {

    final RentFragment fragment;

    RentRefreshClickListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        fragment.hideDropDown();
    }
}
