/*
 * Records a sort criterion choice from the second column. The previously chosen option is
 * unchecked, the clicked one is checked, and its label is stored in positionKey for the next
 * rebuild.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;
import com.campus.view.DropDownItemView;

class RentSortItemClickListener implements View.OnClickListener {

    final RentDropDownClickListener dropDownListener;

    RentSortItemClickListener(final RentDropDownClickListener r) {
        dropDownListener = r;
    }

    @Override
    public void onClick(final View view) {
        final NameValuePair temStr = (NameValuePair) view.getTag();
        if (this.dropDownListener.fragment.selectedRentPriceItem != null) {
            this.dropDownListener.fragment.selectedRentPriceItem
                    .setCheck(false);
        }
        // With a null tag, the old option stays unchecked, while positionKey and
        // selectedRentPriceItem keep their old values.
        if (temStr != null) {
            this.dropDownListener.fragment.selectedRentPriceItem = (DropDownItemView) view;
            this.dropDownListener.fragment.positionKey = temStr.value;
            this.dropDownListener.fragment.selectedRentPriceItem.setCheck(true);
        }

    }

}
