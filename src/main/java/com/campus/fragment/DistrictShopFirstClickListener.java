/*
 * Opens ShopDetailActivity for the first shop in the district list, passing its shop_id with
 * is_mall set to false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ShopDetailActivity;

class DistrictShopFirstClickListener implements View.OnClickListener {
    final DistrictFragment districtFragment;

    DistrictShopFirstClickListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public void onClick(View v) {
        // The size check guards index 0; with no shops loaded the tap does nothing.
        if (districtFragment.shops != null && districtFragment.shops.size() > 0) {
            Intent intent = new Intent(districtFragment.getActivity(), ShopDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", districtFragment.shops.get(0).shop_id);
            bundle.putBoolean("is_mall", false);
            intent.putExtras(bundle);
            districtFragment.startActivity(intent);
        }
    }
}
