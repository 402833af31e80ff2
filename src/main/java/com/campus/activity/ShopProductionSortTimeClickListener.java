/*
 * Handles the time sort tab. It highlights the time label, greys the others, puts back the plain
 * price arrow, and reloads sorted by time descending.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class ShopProductionSortTimeClickListener implements android.view.View.OnClickListener {
    final ShopProductionActivity activity;

    ShopProductionSortTimeClickListener(ShopProductionActivity shopproductionactivity) {
        activity = shopproductionactivity;
    }

    @Override
    public void onClick(View view) {
        activity.compositeText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.numText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.lastText.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.priceText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.down_little_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.priceText.setCompoundDrawables(null, null, drawable, null);
        // Unlike the default and sales tabs this one sorts DESC. Page 1 means the load listener
        // replaces the list rather than appending to it.
        activity.orderBy = "time";
        activity.sortDirection = "DESC";
        activity.page = 1;
        activity.loadProducts();
    }
}
