/*
 * Handles a quit confirmation dialog: positive leaves this conversation's real-time location share
 * and closes the screen, and negative only dismisses the dialog.
 */
package com.campus.activity;

import io.rong.imkit.widget.AlterDialogFragment;
import io.rong.imlib.RongIMClient;

class ConversationQuitDialogListener implements AlterDialogFragment.AlterDialogBtnListener {
	final ConversationActivity activity;
	private final AlterDialogFragment mDialog;

	ConversationQuitDialogListener(ConversationActivity activity, AlterDialogFragment dialog) {
		this.activity=activity;
		this.mDialog = dialog;
	}


	@Override
	public void onDialogPositiveClick(AlterDialogFragment dialog) {
		// The quit call is keyed by the screen's conversationType and targetId, so it leaves only
		// this conversation's share.
		RongIMClient.getInstance().quitRealTimeLocation(activity.conversationType, activity.targetId);
		activity.finish();
	}

	@Override
	public void onDialogNegativeClick(AlterDialogFragment dialog) {
		mDialog.dismiss();
	}
}
