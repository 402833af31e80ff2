/*
 * Applies a category picked from the type drop-down, then reloads products from page 1. The tapped
 * view's NameValuePair tag gives both the label to show and the goods type id.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * Anonymous click listener for Category Dropdown Tag.
 */
class RestaurantCategoryTagClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantCategoryTagClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NameValuePair pair = (NameValuePair) v.getTag();
        // A view with no tag is ignored, so the filter and the list stay unchanged.
        if (pair != null) {
            activity.shoppingTypeDropDown.setText(pair.value);
            activity.hideDropDown();
            // Paging restarts so the product success listener clears the old list before adding
            // the filtered items.
            activity.page = 1;
            activity.goodsTypeId = pair.name;
            activity.loadProducts();
        }

    }
}
