/*
 * Click handler that checks the personal detail screen's verification message before it calls
 * sendFriendRequest on the activity.
 */
package com.campus.activity;

import android.view.View;

import app.util.ToastUtil;

class PersonalDetailSubmitClickListener implements View.OnClickListener {
    final PersonalDetailActivity activity;

    PersonalDetailSubmitClickListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a friendUserId the tap is ignored and no toast is shown.
        if (activity.friendUserId == null) {
            return;
        } else {
            // A blank or whitespace-only message shows a prompt toast instead of sending.
            if (activity.addFriendMsgInput.getText().toString().trim()
                    .equals("")) {
                ToastUtil.showShort(activity, "请输入验证信息");
            } else {
                activity.sendFriendRequest();
            }
            return;
        }
    }
}
