/*
 * Shows a single cover image for each DistrictGoodsInfo, loaded by the application-wide image
 * loader from the upload base URL followed by the item's goods_index_img path. Rows are inflated
 * from districtfragment_item only when no recycled view is given, and the ImageView is cached in a
 * holder on the row's tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.DistrictGoodsInfo;
import app.config.ApiEndpoints;

import java.util.ArrayList;

public class DistrictGoodsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DistrictGoodsInfo> goods;

	/**
	 * Stores the list by reference; getCount reads its size, so it must not be null.
	 */
	public DistrictGoodsAdapter(Context context,
			ArrayList<DistrictGoodsInfo> goods) {
		super();
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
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
		DistrictGoodsHolder holder = null;
		// The holder keeps the ImageView so rebinding a recycled row skips the lookup.
		if (convertView == null) {
			holder = new DistrictGoodsHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.districtfragment_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.ivItem_districtfragment_item);

			convertView.setTag(holder);
		} else {
			holder = (DistrictGoodsHolder) convertView.getTag();
		}

		// A position at or past the list size skips binding and returns the row unchanged.
		if (position < goods.size()) {
			// The shared display options from the application control how the loader shows the
			// image.
			CampusApplication.imageLoader.displayImage(ApiEndpoints.uploadUrl
					+ goods.get(position).goods_index_img,
					holder.image, CampusApplication.displayOptions);
		}

		return convertView;
	}

	private class DistrictGoodsHolder {
		ImageView image;
	}

}
