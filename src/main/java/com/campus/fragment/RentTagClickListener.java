/*
 * Copies the clicked view's tag value onto sourceButton's text and closes the drop-down. A view
 * without a tag changes nothing, and any tag it has must be a NameValuePair.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

class RentTagClickListener implements View.OnClickListener {

    final RentFragment fragment;

    RentTagClickListener(final RentFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        final NameValuePair temStr = (NameValuePair) view.getTag();
        if (temStr != null) {
            this.fragment.sourceButton.setText(temStr.value);
            this.fragment.hideDropDown();
        }
    }
}
