package com.campus.fragment;

import android.view.View;
import android.widget.AdapterView;


/**
 * 分类
 */
class MallTypeClickListener implements AdapterView.OnItemClickListener {

	final MallStoreFragment fragment;
	MallTypeClickListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Selecting a category stores its bc_id and label, closes the menu and reloads from page 1.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.categoryId = fragment.categories.get(position).bc_id;
		fragment.typeButton.setText(fragment.categories.get(position).name);
		fragment.hideDropDown();
		fragment.pageNumber = 1;
		fragment.loadShops();
	}

}
