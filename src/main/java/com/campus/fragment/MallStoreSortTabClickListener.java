/*
 * Toggles the sort tab of the mall store filter bar; after a click either no tab flag is set or
 * only sortChecked is.
 */
package com.campus.fragment;

import android.view.View;

class MallStoreSortTabClickListener implements View.OnClickListener {
	final MallStoreFragment fragment;
	MallStoreSortTabClickListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.hideAllDropDowns();
		// sortChecked tells an open sort panel from a closed one, so a second tap closes it.
		if (fragment.sortChecked) {
			fragment.hideDropDown();
			fragment.typeChecked = false;
			fragment.distanceChecked = false;
			fragment.sortChecked = false;
		} else {
			fragment.showDropDown(fragment.sortPartScroll, fragment.sortButton,
					fragment.sortButton.getTypeText(), "Sort");
			fragment.typeChecked = false;
			fragment.distanceChecked = false;
			fragment.sortChecked = true;
		}
	}

}
