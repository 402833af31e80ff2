/*
 * Opens CommentDetailActivity for the current shop, passing shopId as shop_id and the shopDetails
 * object as the serializable shop_info extra.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShopDetailCommentClickListener implements android.view.View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailCommentClickListener(ShopDetailActivity shopdetailactivity) {
        activity = shopdetailactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", activity.shopId);
        // shopDetails is read at click time, so it holds whatever ShopDetailLoadListener last
        // stored.
        bundle.putSerializable("shop_info", activity.shopDetails);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
