/*
 * Shows friend entries as rows with an avatar, a name, a message and two action buttons. The
 * avatar and name do not come from NewFriendInfo. Each bind sends a signed request with the
 * entry's user_id to the chat user info endpoint, and UserInfoResponseListener fills the row's
 * views when the answer arrives. The two buttons forward taps, with the row position, to the
 * OnFriendActionListener set through setListener.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.R;
import com.campus.model.NewFriendInfo;
import com.campus.view.CircleImageView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewFriendAdapter extends BaseAdapter {
	
	OnFriendActionListener listener;
	
	public interface OnFriendActionListener {
		void onAddClick(int position);
		void onCancelClick(int position);
	}

	private Context context;
	private ArrayList<NewFriendInfo> friends;
	/**
	 * The adapter owns this queue: each adapter instance creates one Volley queue, and every
	 * user-info request it sends goes through it.
	 */
	protected RequestQueue requestQueue;
	
	public void setListener(OnFriendActionListener listener) {
		this.listener = listener;
	}

	public NewFriendAdapter(Context context, ArrayList<NewFriendInfo> friends) {
		this.context = context;
		this.friends = friends;
		requestQueue = Volley.newRequestQueue(this.context);
		requestQueue.start();
	}

	public int getCount() {
		return friends.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the NewFriendInfo at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	private class FriendViewHolder {
		CircleImageView avatar;
		TextView name;
		TextView message;
		TextView addButton;
		TextView cancelButton;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder = null;
		if (convertView == null) {
			holder = new FriendViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.newfriend_item, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.civHeadImg_newfriend_item);
			holder.name = (TextView) convertView.findViewById(R.id.tvUserName_newfriend_item);
			holder.message = (TextView) convertView.findViewById(R.id.tvUserMsg_newfriend_item);
			holder.addButton = (TextView) convertView.findViewById(R.id.tvAddUser_newfriend_item);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.tvCancle_newfriend_item);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}
		// Rows are bound only when the list is non-empty; position must then be a valid index into
		// it.
		if (friends != null && friends.size() > 0) {
			// A request is issued on every bind, including rebinds of recycled rows. Any earlier
			// request still pending for the same row views is cancelled first (see loadUserInfo).
			loadUserInfo(friends.get(position).user_id, holder.avatar, holder.name);
			
			holder.message.setText(friends.get(position).user_message);
			
			holder.addButton.setOnClickListener(new FriendAddClickListener(this, position));
			holder.cancelButton.setOnClickListener(new FriendCancelClickListener(this, position));
		}
		return convertView;
	}
	
	private void loadUserInfo(String user_id, CircleImageView avatar, TextView nameView) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.chatUserInfoUrl,
				new UserInfoResponseListener(avatar, nameView), new UserInfoErrorListener(), map);
		// The avatar view serves as the request tag, so this call cancels anything an earlier bind
		// of the same recycled row still has queued. Cancelling before tagging and adding the new
		// request keeps the new request alive.
		requestQueue.cancelAll(avatar);
		request.setTag(avatar);
		requestQueue.add(request);
	}
	

}
