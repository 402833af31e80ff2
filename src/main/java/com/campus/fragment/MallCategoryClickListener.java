/*
 * Applies a goods-type choice from the mall's type dropdown: the tag's value becomes the button
 * label and its name becomes goodsTypeId, and shops reload from page 1 after the dropdown closes.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 点击切换
 */
class MallCategoryClickListener implements View.OnClickListener {

    final MallFragment fragment;

    MallCategoryClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            fragment.typeButton.setText(pair.value);
            fragment.hideDropDown();
            fragment.goodsTypeId = pair.name;
            fragment.currentPage = 1;
            fragment.loadShops();
        }
    }
}
