/*
 * Toggles the position filter drop-down, built from positionPart under positionButton with the
 * button's current text. Buttons are reset first on every click.
 */
package com.campus.fragment;

import android.view.View;

class RentPositionToggleListener implements View.OnClickListener {

    final RentFragment fragment;

    RentPositionToggleListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.resetButtons();
        // Both branches rewrite all four expanded flags, so after any click at most
        // positionExpanded is true, and a second click on this button closes the drop-down.
        if (this.fragment.positionExpanded) {
            this.fragment.hideDropDown();
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = false;
        } else {
            this.fragment.showDropDown(this.fragment.positionPart,
                    this.fragment.positionButton,
                    this.fragment.positionButton.getTypeText(), "Position");
            this.fragment.positionExpanded = true;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = false;
        }
    }
}
