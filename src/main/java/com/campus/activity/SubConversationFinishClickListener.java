/*
 * Click handler that finishes SubConversationListActivity, returning the user to the screen below
 * it on the back stack.
 */
package com.campus.activity;

import android.view.View;

class SubConversationFinishClickListener implements View.OnClickListener {
    final SubConversationListActivity activity;

    SubConversationFinishClickListener(SubConversationListActivity paramSubConversationListActivity) {
        activity = paramSubConversationListActivity;
    }

    public void onClick(View paramView) {
        activity.finish();
    }
}
