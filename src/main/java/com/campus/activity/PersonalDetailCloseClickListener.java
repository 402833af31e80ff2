/*
 * Click handler that closes the personal detail screen by finishing its activity; it holds no
 * other state.
 */
package com.campus.activity;

import android.view.View;

class PersonalDetailCloseClickListener implements View.OnClickListener {
    final PersonalDetailActivity activity;

    PersonalDetailCloseClickListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
