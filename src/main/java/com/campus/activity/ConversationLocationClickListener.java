/*
 * On a tap, reads this conversation's real-time location state and caches it on the screen. Only
 * when that state is INCOMING does it show a join dialog, whose buttons
 * ConversationLocationDialogListener handles.
 */
package com.campus.activity;

import android.view.View;

import io.rong.imkit.widget.AlterDialogFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;

class ConversationLocationClickListener implements View.OnClickListener {
	final ConversationActivity activity;

	ConversationLocationClickListener(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		// 地理位置
		if (activity.locationState == null) {
			activity.locationState = RongIMClient.getInstance().getRealTimeLocationCurrentState(activity.conversationType, activity.targetId);
		}

		if (activity.locationState == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_INCOMING) {
			AlterDialogFragment dialog = AlterDialogFragment.newInstance("", "加入位置共享", "取消", "加入");

			dialog.setOnAlterDialogBtnListener(new ConversationLocationDialogListener(this, dialog));

			dialog.show(activity.getSupportFragmentManager());
		}
	}
}
