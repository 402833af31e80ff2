/*
 * Binds a list of activity classes, each row showing an image loaded from the upload server and a
 * name. Rows reuse inflated views through a holder kept in the view's tag. Clicks on either the
 * image or the name go through small listener objects that report the row position to the listener
 * given to setListener.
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
import com.campus.model.ActivityClassInfo;
import com.campus.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ActivityClassAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ActivityClassInfo> items;
	/**
	 * Package-private so the click listener classes read it at click time; it may stay null, and
	 * then clicks are ignored.
	 */
	ActivityClassListener listener;
	
	public void setListener(ActivityClassListener listener) {
		this.listener = listener;
	}
	
	public ActivityClassAdapter(Context context, ArrayList<ActivityClassInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position itself, not the list element.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityClassViewHolder holder = null;
		if (convertView == null) {
			holder = new ActivityClassViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.class_item, null);
			holder.classImage = (RoundedImageView) convertView.findViewById(R.id.ivActivityClass_class_item);
			holder.className = (TextView) convertView.findViewById(R.id.tvActivityClass_class_item);
			convertView.setTag(holder);
		} else {
			holder = (ActivityClassViewHolder) convertView.getTag();
		}
		
		if (items!=null&&items.size()>0) {
			// The stored img value is a path relative to the upload base URL, joined by plain
			// concatenation.
			String imageUrl = ApiEndpoints.uploadUrl+items.get(position).img;
			CampusApplication.imageLoader.displayImage(imageUrl, holder.classImage,
					CampusApplication.displayOptions);
			holder.className.setText(items.get(position).name);
			
			// New listeners on every bind keep the position current when a recycled row is bound
			// to another item.
			holder.classImage.setOnClickListener(new ClassImageClickListener(this, position));
			holder.className.setOnClickListener(new ClassNameClickListener(this, position));
		}
		
		return convertView;
	}
	
	private class ActivityClassViewHolder {
		RoundedImageView classImage;
		TextView className;
	}

	public interface ActivityClassListener {
		void onItemClick(int position);
	}
}
