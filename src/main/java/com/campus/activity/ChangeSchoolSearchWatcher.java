/*
 * Runs a city search on every edit of the search box by passing the trimmed text to the activity's
 * searchCities.
 */
package com.campus.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ChangeSchoolSearchWatcher implements TextWatcher {

    final ChangeSchoolActivity activity;

    ChangeSchoolSearchWatcher(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) { }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) { }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // The key is read from searchEdit, not from arg0, and is trimmed. Leading or trailing
        // spaces do not change it, and text made only of spaces becomes an empty key.
        String keyString = activity.searchEdit.getText().toString().trim();
        activity.searchCities(keyString);
    }

}
