/*
 * Opens a new ShopDetailActivity for one recommended shop's shop_id, carrying the current
 * activity's isMall flag into it.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.model.ShopRecommendInfo;

class ShopRecommendClickListener implements View.OnClickListener{
    final ShopDetailActivity activity;
    /**
     * This is fixed at construction, so each recommend view needs its own listener instance.
     */
    private final ShopRecommendInfo shopRecommend;

    ShopRecommendClickListener(ShopDetailActivity activity, ShopRecommendInfo info) {
        this.activity = activity;
        this.shopRecommend = info;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity,ShopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shop_id",this.shopRecommend.shop_id);
        bundle.putBoolean("is_mall",this.activity.isMall);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
