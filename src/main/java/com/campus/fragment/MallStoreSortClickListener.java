/*
 * Applies a choice from the store fragment's sort dropdown: the tag's value labels sortButton, the
 * dropdown closes, and shops reload from page 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 按价格点击事件内部类
 */
class MallStoreSortClickListener implements View.OnClickListener {
    final MallStoreFragment fragment;

    MallStoreSortClickListener(MallStoreFragment mallStoreFragment) {
        fragment = mallStoreFragment;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        // A view without a NameValuePair tag does nothing.
        if (pair != null) {
            fragment.sortButton.setText(pair.value);
            fragment.hideDropDown();
            // Reloads from page 1, which replaces the list; no sort value is stored.
            fragment.pageNumber = 1;
            fragment.loadShops();
        }
    }
}
