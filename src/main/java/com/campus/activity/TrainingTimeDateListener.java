/*
 * Receives the position chosen in DateFragment for TrainingTimeActivity; the callback body is
 * empty, so a selection changes nothing here.
 */
package com.campus.activity;

import com.campus.fragment.DateFragment;

class TrainingTimeDateListener implements DateFragment.OnTimeSelectedListener {

    final TrainingTimeActivity activity;

    TrainingTimeDateListener(final TrainingTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int position) {
    }

}
