/*
 * Toggles a friend row's selection and keeps cachedFriends in step with each friend's isCheck
 * flag, which FriendChatStartClickListener later reads. The adapter is refreshed so the checkbox
 * redraws.
 */
package com.campus.activity;

import android.util.Log;

import com.campus.adapter.FriendAgreeAdapter;

class FriendCheckListener implements FriendAgreeAdapter.OnFriendCheckListener {

    final FriendListActivity activity;

    FriendCheckListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (activity.friends.get(position).isCheck) {
            // Removal is guarded by contains, so unticking a friend missing from the cache only
            // clears the flag.
            if (activity.cachedFriends.contains(activity.friends.get(position))) {
                activity.cachedFriends.remove(activity.friends.get(position));
            }
            activity.friends.get(position).isCheck = false;
        } else {
            // The friend is appended without a duplicate check, relying on isCheck having been
            // false.
            activity.cachedFriends.add(activity.friends.get(position));
            activity.friends.get(position).isCheck = true;
        }
        Log.i("asdfasdfasdfasdf", "当前选中：" + activity.cachedFriends.size());
        activity.adapter.notifyDataSetChanged();
    }

}
