/*
 * Category drop-down click handler: it reads the chosen category from the clicked view's tag,
 * shows its label on the button, closes the drop-down and reloads products from page 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

class DeliciousCategoryClickListener implements View.OnClickListener {
    final DeliciousFoodFragment deliciousFragment;

    DeliciousCategoryClickListener(DeliciousFoodFragment deliciousFragment) {
        this.deliciousFragment = deliciousFragment;
    }

    @Override
    public void onClick(View v) {
        NameValuePair item = (NameValuePair) v.getTag();
        // Views without a NameValuePair tag are ignored, so such clicks change nothing.
        if (item != null) {
            deliciousFragment.allShoppingButton.setText(item.value);
            deliciousFragment.hideDropDown();
            // The pair's name becomes the category id, while its value is the label set on the
            // button above.
            deliciousFragment.categoryId = item.name;
            // Page is reset and the list cleared before loading so rows of the old category are
            // not mixed with the new one.
            deliciousFragment.page = 1;
            deliciousFragment.products.clear();
            deliciousFragment.productAdapter.notifyDataSetChanged();
            deliciousFragment.loadProducts();
        }
    }
}
