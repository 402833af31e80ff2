/*
 * Positive-button handler for the collection delete dialog: it sends the id of the item at the
 * saved position to fragment.deleteCollection, then dismisses the dialog.
 */
package com.campus.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;


class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final CollectionDeliItemListener owner;
    private final AlertDialog dialog;
    private final int position;

    ConfirmDeleteListener(CollectionDeliItemListener collectionDeliItemListener, int i, AlertDialog alertDialog) {
    	this.owner = collectionDeliItemListener;
        this.position = i;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The item is looked up when the button is tapped, not when the dialog was built.
        owner.fragment.deleteCollection(owner.fragment.collectionList.get(this.position).id);
        this.dialog.dismiss();
    }
}
