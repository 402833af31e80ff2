/*
 * Opens the goods detail screen for a tapped row of the dormitory market list, passing that item's
 * id and name in a bundle.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * DormitorySMActivity 商品列表项点击监听器
 */
class DormitoryItemClickListener implements AdapterView.OnItemClickListener {

    final DormitorySMActivity activity;

    DormitoryItemClickListener(DormitorySMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // With no goods list loaded the tap is ignored; otherwise position must fall inside the
        // list.
        if(activity.goodsList != null) {
            Intent intent = new Intent(activity.getApplicationContext(), ShoppingDetailActivity.class);
            Bundle bundle = new Bundle();
            // isDor is sent as true on every tap from this list, next to the id and name read from
            // the same row.
            bundle.putBoolean("isDor", true);
            bundle.putString("shopping_id", activity.goodsList.get(position).goods_id);
            bundle.putString("shopping_name", activity.goodsList.get(position).goods_name);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
