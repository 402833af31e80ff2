/*
 * Opens the search screen with an "isCommodity" flag taken from the current mall tab.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MallSearchClickListener implements View.OnClickListener {

    final MallActivity activity;

    MallSearchClickListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchCommodityActivity.class);
        Bundle bundle = new Bundle();
        // Index 0 searches commodities. Any other index, such as 1 from the second tab, sends
        // false.
        if (activity.currentIndex == 0) {
            bundle.putBoolean("isCommodity", true);
        } else {
            bundle.putBoolean("isCommodity", false);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
