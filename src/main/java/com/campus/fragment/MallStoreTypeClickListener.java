/*
 * Applies a type choice in the store fragment: the tag's value is shown on distanceButton, the
 * dropdown closes, and shops reload.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 按类型点击事件内部类
 */
class MallStoreTypeClickListener implements View.OnClickListener {
    final MallStoreFragment fragment;

    MallStoreTypeClickListener(MallStoreFragment mallStoreFragment) {
        fragment = mallStoreFragment;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        // Views without a NameValuePair tag are ignored, and the chosen pair's name is not stored.
        if (pair != null) {
            fragment.distanceButton.setText(pair.value);
            fragment.hideDropDown();
            // Reloads from page 1, which replaces the list.
            fragment.pageNumber = 1;
            fragment.loadShops();
        }
    }
}
