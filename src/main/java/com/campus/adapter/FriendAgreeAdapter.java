/*
 * Lists friend requests with an avatar, a nickname and a custom check mark, and reports taps on
 * the mark through OnFriendCheckListener. The check state lives in each FriendInfo's isCheck flag,
 * which this adapter only reads when drawing. To change the mark, the host's listener has to
 * update isCheck and then trigger a rebind, for example through notifyDataSetChanged. Each tap
 * arrives through a FriendCheckClickHandler that carries the row's position.
 */
package com.campus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.FriendInfo;

import app.config.ApiEndpoints;
import io.rong.imkit.widget.AsyncImageView;
import app.util.ImageLoader;

import java.util.ArrayList;

/**
 * 同意加好友列表适配器
 */
public class FriendAgreeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FriendInfo> friends;
	/**
	 * Package-private so FriendCheckClickHandler can read it at click time; while it is null, taps
	 * do nothing.
	 */
	OnFriendCheckListener listener;

	public void setListener(OnFriendCheckListener listener) {
		this.listener = listener;
	}

	public FriendAgreeAdapter(Context context, ArrayList<FriendInfo> friends) {
		this.context = context;
		this.friends = friends;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the FriendInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendAgreeViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new FriendAgreeViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.friendagree_item, null);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cbStoreSelect_friendagree_item);
			viewHolder.avatarView = (AsyncImageView) convertView
					.findViewById(R.id.de_ui_friend_icon_friendagree_item);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.de_ui_friend_name_friendagree_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendAgreeViewHolder) convertView.getTag();
		}

		if (friends != null && friends.size() > 0) {
			// Entries with no user are cleared, so a recycled row does not keep its old content and
			// click handler.
			if (friends.get(position).user != null) {
				// The avatar URL is uploadUrl followed by the user's face path and is loaded
				// through ImageLoader.loadImageAlt.
				ImageLoader
						.loadImageAlt(
								context,
								new StringBuilder(String.valueOf(ApiEndpoints.uploadUrl))
										.append(friends.get(position).user.face)
										.toString(), viewHolder.avatarView);
				viewHolder.nameText.setText(friends.get(position).user.nick);
				// The CheckBox's own checked state is not used here; a left compound drawable
				// chosen from isCheck shows the checked or normal look.
				if (friends.get(position).isCheck) {
					Drawable drawable = context.getResources().getDrawable(
							R.drawable.checkbox_click);
					// setCompoundDrawables draws a drawable only when its bounds are set, so the
					// bounds are first sized to the drawable's minimum width and height.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					viewHolder.checkBox.setCompoundDrawables(drawable, null,
							null, null);
				} else {
					Drawable drawable = context.getResources().getDrawable(
							R.drawable.ckeckbox_normal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					viewHolder.checkBox.setCompoundDrawables(drawable, null,
							null, null);
				}

				// Set again on every bind because a recycled row now stands for a different
				// position.
				viewHolder.checkBox
						.setOnClickListener(new FriendCheckClickHandler(this,
								position));
			} else {
				viewHolder.avatarView.setImageDrawable(null);
				viewHolder.nameText.setText("");
				viewHolder.checkBox.setCompoundDrawables(null, null, null, null);
				viewHolder.checkBox.setOnClickListener(null);
			}
		}

		return convertView;
	}

	/**
	 * avatarView is declared as ImageView but holds the AsyncImageView found in the layout.
	 */
	private class FriendAgreeViewHolder {
		ImageView avatarView;
		TextView nameText;
		CheckBox checkBox;
	}

	/**
	 * Receives the position of the row whose check mark was tapped.
	 */
	public interface OnFriendCheckListener {
		public void onItemClick(int position);
	}
}
