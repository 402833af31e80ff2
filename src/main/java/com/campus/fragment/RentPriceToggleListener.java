/*
 * Toggles the rent price filter drop-down, built from rentPricePart under rentPriceButton with the
 * button's current text. Buttons are reset first on every click.
 */
package com.campus.fragment;

import android.view.View;

class RentPriceToggleListener implements View.OnClickListener {

    final RentFragment fragment;

    RentPriceToggleListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.resetButtons();
        // Both branches rewrite all four expanded flags, so after any click at most
        // rentPriceExpanded is true, and a second click on this button closes the drop-down.
        if (this.fragment.rentPriceExpanded) {
            this.fragment.hideDropDown();
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = false;
        } else {
            this.fragment.showDropDown(this.fragment.rentPricePart,
                    this.fragment.rentPriceButton,
                    this.fragment.rentPriceButton.getTypeText(), "RentPrice");
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = true;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = false;
        }
    }
}
