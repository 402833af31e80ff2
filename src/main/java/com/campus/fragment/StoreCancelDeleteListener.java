/*
 * Negative-button handler for the saved-store delete dialog built in CollectionStoreItemListener.
 * Dismissing is all it does, so nothing is deleted or reloaded.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

class StoreCancelDeleteListener implements DialogInterface.OnClickListener {
	final CollectionStoreItemListener owner;
    private final AlertDialog dialog;

    StoreCancelDeleteListener(CollectionStoreItemListener collectionStoreItemListener, AlertDialog alertDialog) {
    	this.owner = collectionStoreItemListener;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();//dismiss() 移除 Dialog 显示
    }
}
