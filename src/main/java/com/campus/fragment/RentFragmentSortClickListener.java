/*
 * Applies a rent or sort choice in the rent fragment: the tapped row's label becomes
 * rentPriceButton's text and the drop-down closes, while a row with no tag is ignored.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 租金 or 排序
 */
class RentFragmentSortClickListener implements View.OnClickListener {
    final RentFragment fragment;
    RentFragmentSortClickListener(RentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair)view.getTag();
        if(pair!=null){
            fragment.rentPriceButton.setText(pair.value);
            fragment.hideDropDown();
        }
    }
}
