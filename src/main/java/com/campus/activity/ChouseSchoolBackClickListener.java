/*
 * Finishes ChouseSchoolActivity on click without setting a result, so the caller receives the
 * default canceled result.
 */
package com.campus.activity;

import android.view.View;

/**
 * 返回
 */
class ChouseSchoolBackClickListener implements View.OnClickListener {

    final ChouseSchoolActivity activity;

    ChouseSchoolBackClickListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
