/*
 * Handles the price sort tab, which alternates between ascending and descending price order on
 * successive clicks. The activity's loading field holds the toggle state. Each branch flips that
 * field, highlights only the price label, sets the matching arrow icon and direction, and reloads
 * from page 1.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class ShopProductionSortPriceClickListener implements android.view.View.OnClickListener {
    final ShopProductionActivity activity;

    ShopProductionSortPriceClickListener(ShopProductionActivity shopproductionactivity) {
        activity = shopproductionactivity;
    }

    @Override
    public void onClick(View view) {
        // orderBy is set before either branch. The other sort tabs never touch loading, so coming
        // back to price continues from the last direction.
        activity.orderBy = "price";
        // Each click toggles the price sort between ascending and descending
        if (activity.loading) {
            activity.loading = false;
            activity.compositeText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            activity.numText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            activity.lastText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            activity.priceText.setTextColor(activity.getResources().getColor(R.color.orange));
            // The ascending order gets the adown arrow icon. Descending keeps the plain
            // down_little_icon that the other tabs also restore.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.down_little_icon_adown);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.priceText.setCompoundDrawables(null, null, drawable, null);
            activity.sortDirection = "ASC";
            activity.page = 1;
            activity.loadProducts();
            return;
        } else {
            activity.loading = true;
            activity.compositeText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            activity.numText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            activity.lastText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            activity.priceText.setTextColor(activity.getResources().getColor(R.color.orange));
            Drawable drawable = activity.getResources().getDrawable(R.drawable.down_little_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.priceText.setCompoundDrawables(null, null, drawable, null);
            activity.sortDirection = "DESC";
            activity.page = 1;
            activity.loadProducts();
            return;
        }
    }
}
