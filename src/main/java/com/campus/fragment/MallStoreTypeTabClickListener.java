/*
 * Toggles the type tab of the mall store filter bar. Unlike the distance and sort tabs, it also
 * makes typePart visible before showDropDown opens the first type column.
 */
package com.campus.fragment;

import android.view.View;

class MallStoreTypeTabClickListener implements View.OnClickListener {
	final MallStoreFragment fragment;
	MallStoreTypeTabClickListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.hideAllDropDowns();
		// A second tap on an open type tab closes the panel and clears all three flags.
		if (fragment.typeChecked) {
			fragment.hideDropDown();
			fragment.typeChecked = false;
			fragment.distanceChecked = false;
			fragment.sortChecked = false;
		} else {
			fragment.typePart.setVisibility(View.VISIBLE);
			fragment.showDropDown(fragment.typePart1Scroll, fragment.typeButton,
					fragment.typeButton.getTypeText(), "Type");
			fragment.typeChecked = true;
			fragment.distanceChecked = false;
			fragment.sortChecked = false;
		}
	}

}
