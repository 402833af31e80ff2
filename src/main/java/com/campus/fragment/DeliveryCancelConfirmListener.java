/*
 * Positive-button handler of the cancel dialog: the list position is captured when the dialog is
 * built, and cancelOrder reads the order at that position only when the button is pressed.
 */
package com.campus.fragment;

import android.content.DialogInterface;

/**
 * Confirms the cancel tip: cancels the order at the position the tip was shown for.
 */
class DeliveryCancelConfirmListener implements DialogInterface.OnClickListener {
    final DeliveryTypeFragment deliveryFragment;
    private final int position;

    DeliveryCancelConfirmListener(DeliveryTypeFragment deliveryFragment, int position) {
        this.deliveryFragment = deliveryFragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deliveryFragment.cancelOrder(position);
    }
}
