/*
 * Dialog button handler that dismisses the AlertDialog captured at construction rather than the
 * DialogInterface passed to onClick.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class LearningDialogCancelListener implements DialogInterface.OnClickListener {
    final LearningStatusFragment fragment;
    private final AlertDialog dialog;

    LearningDialogCancelListener(LearningStatusFragment learningStatusFragment, AlertDialog alertDialog) {
        fragment = learningStatusFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any button index closes the dialog.
        dialog.dismiss();
    }
}
