/*
 * Opens PersonalDetailActivity for a tapped search result. The friend's id, nickname and avatar
 * URI go into a UserInfo extra, and Search is set to true.
 */
package com.campus.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.config.ApiEndpoints;


import io.rong.imlib.model.UserInfo;

/**
 * item点击监听
 *
 */
class SearchFriendItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFriendActivity activity;

    SearchFriendItemClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity,PersonalDetailActivity.class);
        // The avatar URI is built by prefixing the stored face path with ApiEndpoints.uploadUrl,
        // and position indexes friends directly.
        intent.putExtra("User",new UserInfo(activity.friends.get(position).id,
                activity.friends.get(position).nick,
                Uri.parse(ApiEndpoints.uploadUrl + activity.friends.get(position).face)));
        intent.putExtra("Search",true);
        activity.startActivity(intent);
    }
}
