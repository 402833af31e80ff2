/*
 * Turns add and cancel taps on a friend-request row into a reply. Each sets the activity's
 * agreeType, 2 for add and 1 for cancel. It then sends the row's user_id and add_user, each with
 * the text up to and including the first underscore removed.
 */
package com.campus.activity;

import com.campus.adapter.NewFriendAdapter;

class NewFriendActionListener implements NewFriendAdapter.OnFriendActionListener {

	final NewFriendActivity activity;

	NewFriendActionListener(final NewFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddClick(int position) {
		// The type is not an argument of sendFriendResponse, so it is placed on the activity field
		// before the call.
		activity.agreeType="2";
		// indexOf returns -1 when there is no underscore, so substring(0) keeps the whole id; for
		// u_42 the result is 42.
		int user_id_index=activity.friendList.get(position).user_id.indexOf("_");
		String user_id=activity.friendList.get(position).user_id.substring(user_id_index+1);
		int add_user_index=activity.friendList.get(position).add_user.indexOf("_");
		String add_user=activity.friendList.get(position).add_user.substring(add_user_index+1);
		activity.sendFriendResponse(user_id, add_user);
	}

	@Override
	public void onCancelClick(int position) {
		activity.agreeType="1";
		int user_id_index=activity.friendList.get(position).user_id.indexOf("_");
		String user_id=activity.friendList.get(position).user_id.substring(user_id_index+1);
		int add_user_index=activity.friendList.get(position).add_user.indexOf("_");
		String add_user=activity.friendList.get(position).add_user.substring(add_user_index+1);
		activity.sendFriendResponse(user_id, add_user);
	}

}
