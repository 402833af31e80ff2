/*
 * Records a room layout choice from the second column. The previously chosen option is unchecked,
 * the clicked one is checked, and its label is stored in rentPriceKey for the next rebuild.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;
import com.campus.view.DropDownItemView;

class RentRoomTypeItemClickListener implements View.OnClickListener {

    final RentDropDownClickListener dropDownListener;

    RentRoomTypeItemClickListener(final RentDropDownClickListener r) {
        dropDownListener = r;
    }

    @Override
    public void onClick(final View view) {
        final NameValuePair temStr = (NameValuePair) view.getTag();
        if (this.dropDownListener.fragment.selectedMoreItemOne != null) {
            this.dropDownListener.fragment.selectedMoreItemOne.setCheck(false);
        }
        // With a null tag, the old option stays unchecked, while the key and the selection
        // reference keep their old values.
        if (temStr != null) {
            this.dropDownListener.fragment.selectedMoreItemOne = (DropDownItemView) view;
            this.dropDownListener.fragment.rentPriceKey = temStr.value;
            this.dropDownListener.fragment.selectedMoreItemOne.setCheck(true);
        }
    }
}
