/*
 * Opens ShopDetailActivity for the third shop in the district list, passing its shop_id with
 * is_mall set to false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ShopDetailActivity;

class DistrictShopThirdClickListener implements View.OnClickListener {

    final DistrictFragment districtFragment;

    DistrictShopThirdClickListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public void onClick(View v) {
        // Index 2 needs at least three shops; with two or fewer loaded the tap is ignored.
        if (districtFragment.shops != null && districtFragment.shops.size() > 2) {
            Intent intent = new Intent(districtFragment.getActivity(), ShopDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", districtFragment.shops.get(2).shop_id);
            bundle.putBoolean("is_mall", false);
            intent.putExtras(bundle);
            districtFragment.startActivity(intent);
        }
    }
}
