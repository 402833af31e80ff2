/*
 * Applies an area choice in the store fragment by putting the tag's value on typeButton and
 * closing the dropdown; unlike the other store filters, it does not reload shops or reset
 * pageNumber.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 按区域显示
 */
class MallStoreAreaClickListener implements View.OnClickListener {

    final MallStoreFragment fragment;

    MallStoreAreaClickListener(MallStoreFragment mallStoreFragment) {
        fragment = mallStoreFragment;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            fragment.typeButton.setText(pair.value);
            fragment.hideDropDown();
        }
    }
}
