/*
 * Applies an area choice from the mall's distance dropdown: the NameValuePair tag of the chosen
 * view supplies the button text, the dropdown closes, and shops reload from page 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 按区域显示
 */
class MallAreaClickListener implements View.OnClickListener {

    final MallFragment fragment;

    MallAreaClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            fragment.distanceButton.setText(pair.value);
            fragment.hideDropDown();
            fragment.currentPage = 1;
            fragment.loadShops();
        }
    }
}
