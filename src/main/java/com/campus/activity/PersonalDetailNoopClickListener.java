/*
 * Click handler for the personal detail screen whose onClick does nothing; the stored activity
 * reference is never read.
 */
package com.campus.activity;

import android.view.View;

class PersonalDetailNoopClickListener implements View.OnClickListener {
    final PersonalDetailActivity activity;

    PersonalDetailNoopClickListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
