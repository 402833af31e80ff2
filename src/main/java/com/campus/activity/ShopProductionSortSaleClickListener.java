/*
 * Handles the sales sort tab. It highlights the sales count label, greys the others, restores the
 * plain down arrow on the price label, and reloads sorted by sale ascending.
 */
package com.campus.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.campus.R;

class ShopProductionSortSaleClickListener implements android.view.View.OnClickListener {
    final ShopProductionActivity activity;

    ShopProductionSortSaleClickListener(ShopProductionActivity shopproductionactivity) {
        activity = shopproductionactivity;
    }

    @Override
    public void onClick(View view) {
        activity.compositeText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.numText.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.lastText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.priceText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.down_little_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.priceText.setCompoundDrawables(null, null, drawable, null);
        activity.orderBy = "sale";
        activity.sortDirection = "ASC";
        // Page 1 makes ShopProductionLoadListener clear the current products before adding the
        // first sorted page.
        activity.page = 1;
        activity.loadProducts();
    }
}
