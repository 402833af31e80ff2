/*
 * Back button handler that closes the express search screen by finishing its activity.
 */
package com.campus.activity;

import android.view.View;

class SearchExpressBackListener implements View.OnClickListener {

    final SearchExpressActivity activity;

    SearchExpressBackListener(SearchExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
