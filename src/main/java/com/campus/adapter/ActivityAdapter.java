/*
 * Binds a list of ActivityInfo records to rows of a list widget, reusing inflated rows through a
 * holder stored in each row's tag. getView inflates the row layout only when no recycled view is
 * given, then fills the image, title, type label, content, time range, status badge and address
 * from the record at the given position. The time range and the status badge both come from the
 * record's string timestamps, which are read as seconds.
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
import java.util.Date;

/**
 * 活动适配器
 */
public class ActivityAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so changes the caller makes to this list show up once the adapter is
	 * notified.
	 */
	private ArrayList<ActivityInfo> activities;

	public ActivityAdapter(Context context, ArrayList<ActivityInfo> activities) {
		super();
		this.context = context;
		this.activities = activities;
	}

	@Override
	public int getCount() {
		return activities.size();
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
		ActivityHolder holder;
		// A null convertView means no row is free for reuse; the holder caches the child views so
		// later binds of this row skip findViewById.
		if (convertView == null) {
			holder = new ActivityHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.activityclass_item, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.ivActivity_activityclass_item);
			holder.title = (TextView) convertView
					.findViewById(R.id.tvTitle_activityclass_item);
			holder.type = (TextView) convertView
					.findViewById(R.id.tvType_activityclass_item);
			holder.content = (TextView) convertView
					.findViewById(R.id.tvActivityContent_activityclass_item);
			holder.time = (TextView) convertView
					.findViewById(R.id.tvTime_activityclass_item);
			holder.status = (TextView) convertView
					.findViewById(R.id.tvStatus_activityclass_item);
			holder.address = (TextView) convertView
					.findViewById(R.id.tvAddress_activityclass_item);
			convertView.setTag(holder);
		} else {
			holder = (ActivityHolder) convertView.getTag();
		}
		if (activities != null && activities.size() > 0) {
			// The record's img path is appended to the upload base URL, and the application-wide
			// loader fetches it with the shared display options.
			String imgUrl =ApiEndpoints.uploadUrl
					+ activities.get(position).img;
			CampusApplication.imageLoader.displayImage(imgUrl, holder.image,
					CampusApplication.displayOptions);
			holder.title.setText(activities.get(position).title);
			holder.type.setText("[" + activities.get(position).ac_name + "]");
			holder.content.setText(activities.get(position).content);

			// start_time and end_time are second-based strings; multiplying by 1000 gives the
			// milliseconds Date expects, and the pattern prints them as month.day hour:minute in
			// the device's default time zone.
			long startTimeStamp = Long
					.valueOf(activities.get(position).start_time);
			SimpleDateFormat startData = new SimpleDateFormat("MM.dd HH:mm");
			long endTimeStamp = Long
					.valueOf(activities.get(position).end_time);
			SimpleDateFormat endDate = new SimpleDateFormat("MM.dd HH:mm");
			holder.time.setText(startData.format(new Date(startTimeStamp * 1000))
					+ " ~ "
					+ endDate.format(new Date(endTimeStamp * 1000)));

			// Status compares start, end and the record's own time field as ints, for example
			// start 1000, end 2000, time 1500 gives in progress, time 900 gives not started and
			// time 2500 gives ended; a non-numeric string throws NumberFormatException here.
			int startTime = Integer
					.parseInt(activities.get(position).start_time);
			int endTime = Integer.parseInt(activities.get(position).end_time);
			int nowTime = Integer.parseInt(activities.get(position).time);

			if (startTime > nowTime) {
				holder.status.setText("未开始");
				holder.status.setBackgroundResource(R.drawable.status_unbegun_shape);
			} else if (endTime - nowTime > 0 && startTime - nowTime < 0) {
				holder.status.setText("进行中");
				holder.status.setBackgroundResource(R.drawable.status_start_shape);
			} else {
				holder.status.setText("已结束");
				holder.status.setBackgroundResource(R.drawable.status_end_shape);
			}

			holder.address.setText(activities.get(position).address);
		}

		return convertView;
	}

	/**
	 * Caches the row's child views so a recycled row can be rebound without another lookup.
	 */
	private class ActivityHolder {
		ImageView image;
		TextView title;
		TextView type;
		TextView content;
		TextView time;
		TextView status;
		TextView address;
	}
}
