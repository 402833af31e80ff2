/*
 * Shows FriendInfo entries as friend_item rows with an avatar and a nickname, reusing rows through
 * a holder kept in the view tag. Avatars are loaded through CampusApplication.displayImage from
 * ApiEndpoints.smallImageUrl followed by the user's face path. getItem and getItemId both return
 * the position, not the entry.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.FriendInfo;

import app.config.ApiEndpoints;
import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;

/**
 * 好友列表适配器
 */
public class FriendListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FriendInfo> friends;

	public FriendListAdapter(Context context, ArrayList<FriendInfo> friends) {
		this.context = context;
		this.friends = friends;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new FriendViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.friend_item, null);
			viewHolder.avatarView = (AsyncImageView) convertView
					.findViewById(R.id.de_ui_friend_icon);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.de_ui_friend_name);
			viewHolder.unreadText = (TextView) convertView
					.findViewById(R.id.de_unread_num);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendViewHolder) convertView.getTag();
		}

		// Entries with no user clear the avatar and name, so a recycled row does not show the
		// previous friend's.
		if (friends != null && friends.size() > 0) {
			if (friends.get(position).user != null) {
				// Unlike the coach and friend-request rows, this uses the smallImageUrl prefix: a
				// prefix S and face "u.png" give S + "u.png".
				CampusApplication
						.displayImage(
								new StringBuilder(
										String.valueOf(ApiEndpoints.smallImageUrl))
										.append(friends.get(position).user.face)
										.toString(), viewHolder.avatarView);
				// The name comes from user.nick, not from a field of FriendInfo itself.
				viewHolder.nameText.setText(friends.get(position).user.nick);
			} else {
				viewHolder.avatarView.setImageDrawable(null);
				viewHolder.nameText.setText("");
			}
		}

		return convertView;
	}

	/**
	 * Fields are looked up once, when a row is first inflated.
	 */
	private class FriendViewHolder {
		AsyncImageView avatarView;
		TextView nameText, unreadText;
	}
}
