/*
 * Closes the message screen by finishing MineMessageActivity when the back control is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineMessageBackClickListener implements View.OnClickListener {

    final MineMessageActivity activity;

    MineMessageBackClickListener(MineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
