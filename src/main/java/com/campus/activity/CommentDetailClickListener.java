/*
 * Opens the comment detail screen for the product shown in ShoppingDetailActivity, passing the
 * activity's current shoppingId and shopInfo to it as extras in a Bundle.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CommentDetailClickListener implements View.OnClickListener {
    final ShoppingDetailActivity activity;

    CommentDetailClickListener(ShoppingDetailActivity paramShoppingDetailActivity) {
        activity = paramShoppingDetailActivity;
    }

    public void onClick(View paramView) {
        Intent i = new Intent(activity, CommentDetailActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("goods_id", activity.shoppingId);

        // ProductionInfoResponseListener assigns shopInfo on a code-200 reply. Before that reply,
        // this sends whatever value the field holds.
        bundle.putSerializable("production_info", activity.shopInfo);

        i.putExtras(bundle);
        activity.
                startActivity(i);
    }
}
