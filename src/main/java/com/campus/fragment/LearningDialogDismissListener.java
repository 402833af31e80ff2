/*
 * Dismisses the AlertDialog captured at construction when a dialog button is pressed; neither the
 * DialogInterface argument nor the button index is read.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class LearningDialogDismissListener implements DialogInterface.OnClickListener {
    final LearningStatusFragment fragment;
    private final AlertDialog dialog;

    LearningDialogDismissListener(LearningStatusFragment learningStatusFragment, AlertDialog alertDialog) {
        fragment = learningStatusFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
