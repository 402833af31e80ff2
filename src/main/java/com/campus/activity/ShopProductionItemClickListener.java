/*
 * Handles taps on the product grid by opening ProductDetailsActivity, passing the activity's
 * isMall flag and the tapped product's goods_id.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class ShopProductionItemClickListener implements AdapterView.OnItemClickListener{
    final ShopProductionActivity activity;

    ShopProductionItemClickListener(ShopProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity,ProductDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_mall",this.activity.isMall);
        // position indexes productionList directly, so the adapter must show that list in the same
        // order.
        bundle.putString("goods_id",this.activity.productionList.get(position).goods_id);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
