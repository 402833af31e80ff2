/*
 * Click handler that calls toggleSelectAll on its CartDorFragment, whichever view was clicked.
 */
package com.campus.fragment;

import android.view.View;

class CartDorClickListener implements View.OnClickListener {

    final CartDorFragment fragment;

    CartDorClickListener(final CartDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        this.fragment.toggleSelectAll();
    }
}
