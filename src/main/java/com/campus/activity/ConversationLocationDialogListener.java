/*
 * Handles the join-location dialog's buttons. Positive re-reads the live location state and either
 * starts a new share or joins the existing one, on the screen reached through the click listener.
 * Negative dismisses the dialog.
 */
package com.campus.activity;

import io.rong.imkit.widget.AlterDialogFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;

class ConversationLocationDialogListener implements AlterDialogFragment.AlterDialogBtnListener {
	final ConversationLocationClickListener locationListener;
	private final AlterDialogFragment mDialog;

	ConversationLocationDialogListener(
			ConversationLocationClickListener locationListener, AlterDialogFragment dialog) {
		this.locationListener=locationListener;
		this.mDialog = dialog;
	}


	@Override
	public void onDialogPositiveClick(AlterDialogFragment dialog) {
		RealTimeLocationConstant.RealTimeLocationStatus status =
				RongIMClient.getInstance().getRealTimeLocationCurrentState(locationListener.activity.conversationType, locationListener.activity.targetId);
		// State is read fresh here rather than from the cached field; null or IDLE means there is
		// no share, so one is started, and any other state joins the existing share.
		if (status == null || status == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE)
			locationListener.activity.startRealTimeLocation();
		else
			locationListener.activity.joinRealTimeLocation();


	}

	@Override
	public void onDialogNegativeClick(AlterDialogFragment dialog) {
		// Dismisses the dialog captured at construction, which is the same one the click listener
		// created and showed.
		mDialog.dismiss();
	}
}
