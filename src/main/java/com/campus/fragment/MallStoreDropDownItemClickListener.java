/*
 * Handles a tap on a first-level item in the mall store drop-down: the earlier row is unchecked,
 * the tapped row becomes the selection, and the tag's name plus this listener's filterType go to
 * loadCategories.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;
import com.campus.view.DropDownItemView;

/**
 * 一级分类
 */
class MallStoreDropDownItemClickListener implements View.OnClickListener {

	private final String filterType;
	final MallStoreFragment fragment;
	MallStoreDropDownItemClickListener(MallStoreFragment fragment, String filterType) {
		this.fragment = fragment;
		this.filterType = filterType;
	}

	@Override
	public void onClick(View view) {
		NameValuePair valuePair = (NameValuePair)view.getTag();
		if (fragment.selectedTypeItem!=null) {
			fragment.selectedTypeItem.setCheck(false);
		}
		// The row is stored even when its tag is null, so the next tap still unchecks it.
		fragment.selectedTypeItem = (DropDownItemView)view;
		if(valuePair!=null){
			fragment.loadCategories(valuePair.name, filterType);
		}
	}

}
