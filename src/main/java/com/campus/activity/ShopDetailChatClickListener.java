/*
 * Opens a RongIM private chat with the shop being shown. A click with no current user goes to
 * LoginActivity for a result under request code 6400. A click while shopDetails is still unset
 * does nothing. Otherwise the chat uses a target id built from the shop id and is titled with the
 * shop name.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;

class ShopDetailChatClickListener implements android.view.View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailChatClickListener(ShopDetailActivity shopdetailactivity) {
        activity = shopdetailactivity;
    }

    @Override
    public void onClick(View view) {
        // Chatting requires a logged-in user
        if (activity.app.getCurrentUser() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 6400);
            return;
        }
        if (activity.shopDetails == null) {
            return;
        }
        RongIM rongim = RongIM.getInstance();
        ShopDetailActivity shopdetailactivity = activity;
        // Example: shopId "42" gives the chat target id "shop_42".
        StringBuilder stringbuilder = (new StringBuilder("shop_")).append(activity.shopId);
        ShopDetailActivity shopdetailactivity1 = activity;
        rongim.startPrivateChat(shopdetailactivity, stringbuilder.toString(), shopdetailactivity1.shopDetails.shop_name);
    }
}
