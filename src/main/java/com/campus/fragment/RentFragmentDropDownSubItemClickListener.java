/*
 * Ends the location choice from a nearby-range row: its label becomes the location button's text
 * and the drop-down closes, while a row with no tag is ignored.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 一级位置 附近第二
 */
class RentFragmentDropDownSubItemClickListener implements View.OnClickListener {
    final RentFragmentDropDownClickListener parent;
    RentFragmentDropDownSubItemClickListener(RentFragmentDropDownClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            parent.fragment.positionButton.setText(pair.value);
            parent.fragment.hideDropDown();
        }
    }
}
