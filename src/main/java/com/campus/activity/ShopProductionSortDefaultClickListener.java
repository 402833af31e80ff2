/*
 * Handles the default sort tab. It highlights the composite label in orange and greys the sales,
 * time and price labels. It restores the plain down arrow on the price label, then sorts by id
 * ascending and reloads from the first page.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class ShopProductionSortDefaultClickListener implements android.view.View.OnClickListener {
    final ShopProductionActivity activity;

    ShopProductionSortDefaultClickListener(ShopProductionActivity shopproductionactivity) {
        activity = shopproductionactivity;
    }

    @Override
    public void onClick(View view) {
        activity.compositeText.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.numText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.lastText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.priceText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.down_little_icon);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.priceText.setCompoundDrawables(null, null, drawable, null);
        activity.orderBy = "id";
        activity.sortDirection = "ASC";
        // The new sort starts again at page 1, which replaces the list.
        activity.page = 1;
        activity.loadProducts();
    }
}
