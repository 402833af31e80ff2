/*
 * Selects the lower price option: type1Radio text turns orange, type2Radio goes back to black, and
 * the price text is set to 28 yuan.
 */
package com.campus.activity;

import android.view.View;

import com.campus.R;

class SendExpressPriceLowListener implements View.OnClickListener {

    final SendExpressActivity activity;

    SendExpressPriceLowListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.type1Radio.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.type2Radio.setTextColor(activity.getResources().getColor(R.color.text_black));
        activity.priceText.setText("28元");
    }
}
