/*
 * Clears the city search box and switches back from the search results to the full city list and
 * its letter index. It also hides the cancel text.
 */
package com.campus.activity;

import android.view.View;

class ChangeSchoolSearchClearListener implements View.OnClickListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolSearchClearListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // setText("") also fires the search watcher's onTextChanged, which runs a search with an
        // empty key.
        activity.searchEdit.setText("");
        activity.searchResultList.setVisibility(View.GONE);
        activity.cityListView.setVisibility(View.VISIBLE);
        activity.letterList.setVisibility(View.VISIBLE);
        activity.cancelText.setVisibility(View.GONE);
    }

}
