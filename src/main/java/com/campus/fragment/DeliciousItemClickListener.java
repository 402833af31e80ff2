/*
 * Opens ShoppingDetailActivity for the tapped product row, passing its goods id and name plus an
 * isDor flag, all bundled into the intent extras.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ShoppingDetailActivity;

class DeliciousItemClickListener implements AdapterView.OnItemClickListener {
    final DeliciousFoodFragment deliciousFragment;

    DeliciousItemClickListener(DeliciousFoodFragment deliciousFragment) {
        this.deliciousFragment = deliciousFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight to an index in products, so the list and the adapter rows must
        // line up.
        if (deliciousFragment.products != null) {
            Intent intent = new Intent(deliciousFragment.getActivity(), ShoppingDetailActivity.class);
            Bundle bundle = new Bundle();
            // isDor is fixed to false for every launch from this listener.
            bundle.putBoolean("isDor", false);
            bundle.putString("shopping_id", deliciousFragment.products.get(position).goods_id);
            bundle.putString("shopping_name", deliciousFragment.products.get(position).goods_name);
            intent.putExtras(bundle);
            deliciousFragment.startActivity(intent);
        }
    }
}
