/*
 * Applies a sort option picked from the sort drop-down: the tapped view's NameValuePair label is
 * shown, the drop-down is closed and paging is reset. The label is then matched against fixed
 * texts to set orderBy and sortDirection before products are reloaded.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * Anonymous click listener for Sort Dropdown Tag.
 */
class RestaurantSortTagClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantSortTagClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NameValuePair pair = (NameValuePair) v.getTag();
        if (pair != null) {
            activity.sortDropDown.setText(pair.value);
            activity.hideDropDown();
            // Page 1 makes the product listener replace the list rather than append to it.
            activity.page = 1;
            // Each fixed label maps to a field and a direction, with an empty field for the first
            // label and then price, time or sale. For example, the price-descending label sets
            // orderBy to price and sortDirection to DESC. A label that matches none keeps the
            // previous sort.
            if (pair.value.equals("全部")) {
                activity.orderBy = "";
                activity.sortDirection = "ASC";
            } else if (pair.value.equals("价格升序")) {
                activity.orderBy = "price";
                activity.sortDirection = "ASC";
            } else if (pair.value.equals("价格降序")) {
                activity.orderBy = "price";
                activity.sortDirection = "DESC";
            } else if (pair.value.equals("时间升序")) {
                activity.orderBy = "time";
                activity.sortDirection = "ASC";
            } else if (pair.value.equals("时间降序")) {
                activity.orderBy = "time";
                activity.sortDirection = "DESC";
            } else if (pair.value.equals("销量升序")) {
                activity.orderBy = "sale";
                activity.sortDirection = "ASC";
            } else if (pair.value.equals("销量降序")) {
                activity.orderBy = "sale";
                activity.sortDirection = "DESC";
            }
            activity.loadProducts();
        }
    }
}
