/*
 * Applies a dropdown sort choice by mapping its label to an orderBy field and a direction, then
 * clears the goods and reloads from page 1.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

class DormitorySortClickListener implements View.OnClickListener {
	final DormitorySMActivity activity;

	DormitorySortClickListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {

		// Views without a NameValuePair tag are ignored entirely.
		NameValuePair o = (NameValuePair) view.getTag();
		if(o != null) {
			activity.sortButton.setText(o.value);

			activity.hideDropDown();

			activity.pageNo = 1;
			// Labels map to an empty orderBy for "全部", or to price, time or sale with ASC or DESC;
			// for example, "价格降序" gives orderBy "price" and sortDirection "DESC".
			if(o.value.equals("全部")) {
				activity.orderBy = "";
				activity.sortDirection = "ASC";
			}else if(o.value.equals("价格升序")) {
				activity.orderBy = "price";
				activity.sortDirection = "ASC";
			} else if(o.value.equals("价格降序")) {
				activity.orderBy = "price";
				activity.sortDirection = "DESC";
			}else if(o.value.equals("时间升序")) {
				activity.orderBy = "time";
				activity.sortDirection = "ASC";
			} else if(o.value.equals("时间降序")) {
				activity.orderBy = "time";
				activity.sortDirection = "DESC";
			}else if(o.value.equals("销量升序")) {
				activity.orderBy = "sale";
				activity.sortDirection = "ASC";
			}else if(o.value.equals("销量降序")) {
				activity.orderBy = "sale";
				activity.sortDirection = "DESC";
			}

			// A label that matches none of the branches keeps the previous orderBy and
			// sortDirection but still clears and reloads.
			activity.goodsList.clear();
			activity.goodsAdapter.notifyDataSetChanged();
			activity.loadGoods();
		}
	}
}
