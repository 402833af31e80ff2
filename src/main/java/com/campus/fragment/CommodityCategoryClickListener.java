/*
 * Click handler for a category choice in the drop-down. The clicked view's NameValuePair tag
 * supplies the label shown on both type buttons and the categoryId used to reload goods from page
 * 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

class CommodityCategoryClickListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommodityCategoryClickListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		NameValuePair nameValuePair = (NameValuePair) view.getTag();
		// Views without a tag are ignored.
		if (nameValuePair != null) {
			this.fragment.stickyTypeButton.setText(nameValuePair.value);
			this.fragment.typeFilterButton.setText(nameValuePair.value);
			this.fragment.hideDropDown();
			this.fragment.categoryId = nameValuePair.name;
			this.fragment.page = 1;
			this.fragment.loadGoodsList();
		}
	}
}//分类选择，也是点击两个符合条件区域的值
