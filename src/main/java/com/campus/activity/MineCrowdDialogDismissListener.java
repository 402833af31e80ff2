/*
 * Dialog button handler that only dismisses the dialog. The button index in which is ignored.
 */
package com.campus.activity;

import android.content.DialogInterface;

class MineCrowdDialogDismissListener implements DialogInterface.OnClickListener {

    final MineCrowdActivity activity;

    MineCrowdDialogDismissListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
