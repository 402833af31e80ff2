/*
 * Shows a topic's images, one image view per item, each loaded from the upload base URL plus the
 * item's img path.
 */
package com.campus.adapter;

import app.config.ApiEndpoints;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.TopicImageInfo;

import java.util.ArrayList;

public class TopicImageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TopicImageInfo> items;
	
	public TopicImageAdapter(Context context, ArrayList<TopicImageInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the image item itself and not its position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicImageViewHolder holder = null;
		
		if (convertView == null) {
			holder = new TopicImageViewHolder();
			// Inflated without a parent; the holder is built once per new view and reused through
			// the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.topic_img_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.ivItem_topic_img_item);
			
			convertView.setTag(holder);
		} else {
			holder = (TopicImageViewHolder) convertView.getTag();
		}
		
		// An out-of-range position leaves the recycled view's previous image in place.
		if (position<items.size()&&items.size()>0&&items!=null) {
			// Loading goes through the app's shared displayImage helper, which takes the URL and
			// the target view.
			CampusApplication.displayImage(ApiEndpoints.uploadUrl+items.get(position).img, holder.image);
		}
		
		return convertView;
	}
	
	private class TopicImageViewHolder {
		ImageView image;
	}
}
