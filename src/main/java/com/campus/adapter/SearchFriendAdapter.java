/*
 * Shows friend search results as rows with an avatar and a nickname. Each row's views are found
 * once at inflation and kept in a holder in the view's tag. Binding loads the avatar from the
 * upload base URL plus the result's face path and sets the nick text.
 */
package com.campus.adapter;

import app.config.ApiEndpoints;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.SearchFriendInfo;

import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;

public class SearchFriendAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<SearchFriendInfo>items;

	public SearchFriendAdapter(Context context,ArrayList<SearchFriendInfo>items) {
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the result object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchFriendViewHolder holder = null;
		if (convertView == null) {
			holder = new SearchFriendViewHolder();
			// The static constant is reached through the context instance; it is the same
			// Context.LAYOUT_INFLATER_SERVICE.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.chat_search_item, null);
			
			holder.avatar = (AsyncImageView) convertView.findViewById(R.id.search_adapter_img);
			holder.nickName = (TextView) convertView.findViewById(R.id.search_item_name);
			
			convertView.setTag(holder);
		}else{
			holder = (SearchFriendViewHolder) convertView.getTag();
		}
		
		if (items != null&& items.size()>0) {
			// The avatar view is the IM kit's AsyncImageView, filled through the app's shared
			// displayImage helper.
			CampusApplication.displayImage(ApiEndpoints.uploadUrl+items.get(position).face, holder.avatar);
			holder.nickName.setText(items.get(position).nick);
		}
		
		return convertView;
	}
	
	private class SearchFriendViewHolder{
		AsyncImageView avatar;
		TextView nickName;
	}
}
