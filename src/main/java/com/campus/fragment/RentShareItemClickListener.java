/*
 * Records a rental type choice from the second column. The previously chosen option is unchecked,
 * the clicked one is checked, and its label is stored in sourceKey for the next rebuild.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;
import com.campus.view.DropDownItemView;

class RentShareItemClickListener implements View.OnClickListener {

    final RentDropDownClickListener dropDownListener;

    RentShareItemClickListener(final RentDropDownClickListener r) {
        dropDownListener = r;
    }

    @Override
    public void onClick(final View view) {
        final NameValuePair temStr = (NameValuePair) view.getTag();
        if (this.dropDownListener.fragment.selectedMoreItemTwo != null) {
            this.dropDownListener.fragment.selectedMoreItemTwo.setCheck(false);
        }
        // With a null tag, the old option stays unchecked, while sourceKey and selectedMoreItemTwo
        // keep their old values.
        if (temStr != null) {
            this.dropDownListener.fragment.selectedMoreItemTwo = (DropDownItemView) view;
            this.dropDownListener.fragment.sourceKey = temStr.value;
            this.dropDownListener.fragment.selectedMoreItemTwo.setCheck(true);
          }
    }
}
