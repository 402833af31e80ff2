/*
 * Applies a dropdown category choice: it shows the tag's value on the category button, hides the
 * dropdown and reloads goods from page 1 for the type id held in the tag's name.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

class DormitoryCategoryClickListener implements View.OnClickListener {
	final DormitorySMActivity activity;

	DormitoryCategoryClickListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {

		NameValuePair o = (NameValuePair) view.getTag();
		if(o != null) {
			activity.allShoppingButton.setText(o.value);

			activity.hideDropDown();
			// Page, type and the list are all reset before loadGoods, so the new query starts from
			// scratch instead of adding to the previous category's items.
			activity.pageNo = 1;
			activity.goodsTypeId = o.name;
			activity.goodsList.clear();
			activity.goodsAdapter.notifyDataSetChanged();
			activity.loadGoods();
		}
	}
}
