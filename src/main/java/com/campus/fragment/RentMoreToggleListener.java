/*
 * Toggles the "more" filter panel: a click while it is open hides the drop-down; otherwise it is
 * shown from morePart under moreButton, using the button's current text. Buttons are reset first
 * on every click.
 */
package com.campus.fragment;

import android.view.View;

class RentMoreToggleListener implements View.OnClickListener {

    final RentFragment fragment;

    RentMoreToggleListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.resetButtons();
        // Both branches set all four expanded flags, so at most moreExpanded ends up true and only
        // one panel counts as open.
        if (this.fragment.moreExpanded) {
            this.fragment.hideDropDown();
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = false;
        } else {
            this.fragment.showDropDown(this.fragment.morePart,
                    this.fragment.moreButton,
                    this.fragment.moreButton.getTypeText(), "More");
            this.fragment.positionExpanded = false;
            this.fragment.rentPriceExpanded = false;
            this.fragment.sourceExpanded = false;
            this.fragment.moreExpanded = true;
        }
    }
}
