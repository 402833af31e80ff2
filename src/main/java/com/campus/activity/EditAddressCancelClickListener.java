/*
 * Calls the address editor's validateAndSubmit on each click of its view, passing nothing from the
 * click.
 */
package com.campus.activity;

import android.view.View;

class EditAddressCancelClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressCancelClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.validateAndSubmit();
    }
}
