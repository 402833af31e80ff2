/*
 * Toggles the source filter drop-down, built from sourcePart under sourceButton with the button's
 * current text. Buttons are reset first on every click.
 */
package com.campus.fragment;

import android.view.View;

class RentSourceToggleListener implements View.OnClickListener {

    final RentFragment fragment;

    RentSourceToggleListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.resetButtons();
        // Both branches rewrite all four expanded flags, so after any click at most sourceExpanded
        // is true, and a second click on this button closes the drop-down.
        if (this.fragment.sourceExpanded) {
            this.fragment.hideDropDown();
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = false;
        } else {
            this.fragment.showDropDown(this.fragment.sourcePart,
                    this.fragment.sourceButton,
                    this.fragment.sourceButton.getTypeText(), "Source");
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = true;
            this.fragment.moreExpanded = false;
        }
    }
}
