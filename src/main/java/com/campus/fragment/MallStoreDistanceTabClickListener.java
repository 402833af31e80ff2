/*
 * Toggles the distance tab of the mall store filter bar; after a click either no tab flag is set
 * or only distanceChecked is.
 */
package com.campus.fragment;

import android.view.View;

class MallStoreDistanceTabClickListener implements View.OnClickListener {
	final MallStoreFragment fragment;
	MallStoreDistanceTabClickListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.hideAllDropDowns();
		// distanceChecked tells an open distance panel from a closed one, so a second tap closes
		// it and clears all three flags.
		if (fragment.distanceChecked) {
			fragment.hideDropDown();
			fragment.typeChecked = false;
			fragment.distanceChecked = false;
			fragment.sortChecked = false;
		} else {
			fragment.showDropDown(fragment.distancePartScroll, fragment.distanceButton,
					fragment.distanceButton.getTypeText(), "Distance");
			fragment.typeChecked = false;
			fragment.distanceChecked = true;
			fragment.sortChecked = false;
		}
	}

}
