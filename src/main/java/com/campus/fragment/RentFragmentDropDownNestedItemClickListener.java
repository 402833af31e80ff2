/*
 * Ends the location choice in the rent drop-down from a third-column row. The row's label goes on
 * the location button and the drop-down closes, reached through two parent links; a row with no
 * tag is ignored.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 一级位置大学第三
 */
class RentFragmentDropDownNestedItemClickListener implements View.OnClickListener {
    final RentFragmentDropDownNestedClickListener parent;
    RentFragmentDropDownNestedItemClickListener(RentFragmentDropDownNestedClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            parent.parent.fragment.positionButton.setText(pair.value);
            parent.parent.fragment.hideDropDown();
        }
    }
}
