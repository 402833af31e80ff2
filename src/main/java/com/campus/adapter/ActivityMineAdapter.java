/*
 * Shows a list of activities, one row each with a cover image, title, formatted time and a delete
 * icon. The adapter reads straight from the list passed to its constructor, so a caller that
 * changes that list must refresh the adapter itself. Each bind puts a PositionClickListener, built
 * from this adapter and the row position, on the delete icon. The listener given to
 * setOnActivityDeleteListener is kept in a package-visible field.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.ActivityInfo;

import app.config.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ActivityMineAdapter extends BaseAdapter {
	
	private ArrayList<ActivityInfo> activities;
	private Context context;
	
	/**
	 * Package-visible and null until setOnActivityDeleteListener is called.
	 */
	OnActivityDeleteListener deleteListener;

	  public void setOnActivityDeleteListener(OnActivityDeleteListener listener) {
	    deleteListener = listener;
	  }
	
	public ActivityMineAdapter(Context context, ArrayList<ActivityInfo> activities){
		this.context = context;
		this.activities = activities;
	}
	
	@Override
	public int getCount() {
	
		return activities.size();
	}

	@Override
	public Object getItem(int position) {

		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ActivityViewHolder holder;
		// A row is inflated once and its child views are cached in a holder stored as the view's
		// tag, so a recycled row takes the holder back from the tag instead of searching again.
		if(convertView==null){
			holder=new ActivityViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.activitymine_item, null);
			holder.deleteView=(ImageView)convertView.findViewById(R.id.ivDel_activitymine_item);
			holder.coverView=(ImageView)convertView.findViewById(R.id.ivActivity_activitymine_item);
			holder.titleView=(TextView)convertView.findViewById(R.id.tvTitle_activitymine_item);
			holder.timeView=(TextView)convertView.findViewById(R.id.tvTime_activitymine_item);
			convertView.setTag(holder);
		}else {
			holder=(ActivityViewHolder)convertView.getTag();
		}
		
		if(position<activities.size()&&activities!=null){
			CampusApplication.displayImage(ApiEndpoints.uploadUrl+activities.get(position).img, holder.coverView);
			holder.titleView.setText(activities.get(position).title);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// activity_time is in seconds
			String strDate = sdf.format(Long.parseLong(activities.get(position).activity_time)*1000);
			holder.timeView.setText(strDate);
			// A fresh listener is set on each bind, so a recycled row reports its current position
			// and not the one it was first built for.
			holder.deleteView.setOnClickListener(new PositionClickListener(this, position));
		}
		return convertView;
	}
	 
	private class ActivityViewHolder{
		ImageView deleteView;
		ImageView coverView;
		TextView titleView;
		TextView timeView;
	}

	public interface OnActivityDeleteListener{
		  public void onActivityDelete(int position);
	}
}
