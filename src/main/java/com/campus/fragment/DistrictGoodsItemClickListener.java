/*
 * Opens ProductDetailsActivity for the tapped district goods row, passing the row's goods_id with
 * is_mall set to false.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ProductDetailsActivity;

class DistrictGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final DistrictFragment districtFragment;

    DistrictGoodsItemClickListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used straight as an index into goods, so the list must match the rows
        // shown; only a null list stops the launch.
        if (districtFragment.goods != null) {
            Intent intent = new Intent(districtFragment.getActivity(), ProductDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_mall", false);
            bundle.putString("goods_id", districtFragment.goods.get(position).goods_id);
            intent.putExtras(bundle);
            districtFragment.startActivity(intent);
        }
    }
}
