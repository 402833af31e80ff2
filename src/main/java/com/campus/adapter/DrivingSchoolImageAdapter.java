/*
 * Shows ImageInfo entries as drivingschool_images_item rows, each holding one picture. Each
 * picture is loaded through ImageLoader.loadImageNoCache, using ApiEndpoints.uploadUrl followed by
 * the entry's url path. Rows are recycled through a holder kept in the view tag. The list given to
 * the constructor is stored directly, so getCount follows its current size.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.campus.R;
import com.campus.model.ImageInfo;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

/**
 * 驾校图片列表适配器
 */
public class DrivingSchoolImageAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ImageInfo> images;

	public DrivingSchoolImageAdapter(Context context,
			ArrayList<ImageInfo> images) {
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the ImageInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrivingSchoolImageViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new DrivingSchoolImageViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(
					R.layout.drivingschool_images_item, null);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImgs_drivingschool_images_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DrivingSchoolImageViewHolder) convertView.getTag();
		}

		// With a non-empty list, every bind issues a new load into the row's ImageView, so a
		// recycled row is pointed at its new picture. With a prefix U and url "a.jpg", the request
		// is U + "a.jpg".
		if (images != null && images.size() > 0) {
			ImageLoader
					.loadImageNoCache(
							context,
							new StringBuilder(
									String.valueOf(ApiEndpoints.uploadUrl)).append(
									images.get(position).url).toString(),
							viewHolder.imageView);
		}

		return convertView;
	}

	/**
	 * Keeps the single ImageView so a recycled row skips findViewById.
	 */
	private class DrivingSchoolImageViewHolder {
		ImageView imageView;
	}
}
