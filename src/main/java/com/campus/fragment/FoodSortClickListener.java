/*
 * Applies a sort option tapped in the food sort panel. The view's NameValuePair tag gives the
 * label and a numeric code. The code selects sortOrder, and the list is cleared and reloaded from
 * page 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

class FoodSortClickListener implements View.OnClickListener {

	final DeliciousFoodFragment fragment;

	FoodSortClickListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NameValuePair pair = (NameValuePair) v.getTag();
		if (pair != null) {
			fragment.sortButton.setText(pair.value);
			fragment.hideDropDown(); // 隐藏过滤面板

			// Code 0 selects "time", and codes 1 to 6 select fixed two-digit strings. Any other
			// integer leaves sortOrder unchanged but still reloads. name must parse as an int.
			int code = Integer.parseInt(pair.name);
			switch (code) {
			case 0:
				fragment.sortOrder = "time";
				break;
			case 1:
				fragment.sortOrder = "12";
				break;
			case 2:
				fragment.sortOrder = "11";
				break;
			case 3:
				fragment.sortOrder = "22";
				break;
			case 4:
				fragment.sortOrder = "21";
				break;
			case 5:
				fragment.sortOrder = "32";
				break;
			case 6:
				fragment.sortOrder = "31";
				break;

			default:
				break;
			}

			fragment.page = 1;
			fragment.products.clear();
			fragment.productAdapter.notifyDataSetChanged();
			fragment.loadProducts();
		}

	}
}
