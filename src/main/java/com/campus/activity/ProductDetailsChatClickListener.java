/*
 * Click handler that opens a private RongIM chat with the product's shop, or sends the user to the
 * login screen first if nobody is signed in.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;

class ProductDetailsChatClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsChatClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 0x1900);
        } else if (activity.goodsInfo != null) {
            // The target id is "shop_" plus shop_id, so shop_id 42 gives shop_42; before goodsInfo
            // has loaded, the tap does nothing.
            RongIM.getInstance().startPrivateChat(activity, "shop_" + activity.goodsInfo.shop_id, activity.goodsInfo.shop.shop_name);
        }
    }
}
