/*
 * Positive-button handler for the saved-store delete dialog: it passes the id of the row at the
 * stored position to fragment.deleteCollection, then closes the dialog.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;


class StoreConfirmDeleteListener implements DialogInterface.OnClickListener {
	final CollectionStoreItemListener owner;
    private final AlertDialog dialog;
    private final int position;

    StoreConfirmDeleteListener(CollectionStoreItemListener collectionStoreItemListener, int i, AlertDialog alertDialog) {
    	this.owner = collectionStoreItemListener;
        this.position = i;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The delete is requested before the dismiss, and the row is read at tap time.
        owner.fragment.deleteCollection(owner.fragment.collectionList.get(this.position).id);//删除
        this.dialog.dismiss();
    }
}
