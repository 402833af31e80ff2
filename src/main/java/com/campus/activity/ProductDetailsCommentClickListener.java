/*
 * Click handler that opens CommentDetailActivity for the current product, passing goods_id and the
 * loaded goodsInfo as production_info in an extras bundle.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ProductDetailsCommentClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsCommentClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent commentIntent = new Intent(activity, CommentDetailActivity.class);
        Bundle commentBundle = new Bundle();
        commentBundle.putString("goods_id", activity.goodsId);
        // If goodsInfo has not been loaded yet, null is stored under production_info.
        commentBundle.putSerializable("production_info", activity.goodsInfo);
        commentIntent.putExtras(commentBundle);
        activity.startActivity(commentIntent);
    }
}
