/*
 * Click handler for a sort choice: the tag's value labels both sort buttons and is mapped to a
 * sortType code, then the goods reload from page 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

class CommoditySortClickListener implements View.OnClickListener {
	final CommodityFragment fragment;

	CommoditySortClickListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onClick(View view) {
		NameValuePair nameValuePair = (NameValuePair) view.getTag();
		if (nameValuePair != null) {
			this.fragment.stickySortButton.setText(nameValuePair.value);
			this.fragment.sortFilterButton.setText(nameValuePair.value);
			// Labels are matched exactly. 全部 clears sortType and, for example, 价格降序 sets "12"; a
			// label that matches none keeps the previous sortType.
			if (nameValuePair.value.equals("全部")) {
				this.fragment.sortType = "";
			} else if (nameValuePair.value.equals("价格升序")) {
				this.fragment.sortType = "11";
			} else if (nameValuePair.value.equals("价格降序")) {
				this.fragment.sortType = "12";
			} else if (nameValuePair.value.equals("时间升序")) {
				this.fragment.sortType = "21";
			} else if (nameValuePair.value.equals("时间降序")) {
				this.fragment.sortType = "22";
			} else if (nameValuePair.value.equals("销量升序")) {
				this.fragment.sortType = "31";
			} else if (nameValuePair.value.equals("销量降序")) {
				this.fragment.sortType = "32";
			}
			this.fragment.hideDropDown();
			// Page resets to 1 so the new order starts from the first page.
			this.fragment.page = 1;
			this.fragment.loadGoodsList();
		}
	}
}
