/*
 * Click handler that opens ShoppingCartActivity from DeliciousFoodFragment, launched through the
 * fragment's own startActivity.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.ShoppingCartActivity;

class DeliciousCartButtonListener implements View.OnClickListener {
    final DeliciousFoodFragment deliciousFragment;

    DeliciousCartButtonListener(DeliciousFoodFragment deliciousFragment) {
        this.deliciousFragment = deliciousFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(deliciousFragment.getActivity(), ShoppingCartActivity.class);
        // "isFrom" is the only extra; the cart screen receives "Deli" as its source marker.
        intent.putExtra("isFrom", "Deli");
        deliciousFragment.startActivity(intent);

    }
}
