/*
 * Selects the higher price option: type2Radio text turns orange, type1Radio goes back to black,
 * and the price text is set to 38 yuan.
 */
package com.campus.activity;

import android.view.View;

import com.campus.R;

class SendExpressPriceHighListener implements View.OnClickListener {

    final SendExpressActivity activity;

    SendExpressPriceHighListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.type1Radio.setTextColor(activity.getResources().getColor(R.color.text_black));
        activity.type2Radio.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.priceText.setText("38元");
    }
}
