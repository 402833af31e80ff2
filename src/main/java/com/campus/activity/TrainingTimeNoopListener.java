/*
 * Click handler for TrainingTimeActivity whose onClick is empty, so taps on its view have no
 * effect.
 */
package com.campus.activity;

import android.view.View;

class TrainingTimeNoopListener implements View.OnClickListener {

    final TrainingTimeActivity activity;

    TrainingTimeNoopListener(final TrainingTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
