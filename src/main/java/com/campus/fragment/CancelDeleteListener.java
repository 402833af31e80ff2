/*
 * Negative-button handler for the collection delete dialog built in CollectionDeliItemListener. It
 * only dismisses that dialog, so the list and the server are left untouched.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	final CollectionDeliItemListener owner;
    private final AlertDialog dialog;

    CancelDeleteListener(CollectionDeliItemListener collectionDeliItemListener, AlertDialog alertDialog) {
    	this.owner = collectionDeliItemListener;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
