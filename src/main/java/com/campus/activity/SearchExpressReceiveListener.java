/*
 * Click handler that starts ReceiveExpressActivity with a plain intent, passing no extras and not
 * waiting for a result.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class SearchExpressReceiveListener implements View.OnClickListener {

    final SearchExpressActivity activity;

    SearchExpressReceiveListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, ReceiveExpressActivity.class);
        activity.startActivity(intent);


    }

}
