/*
 * Shows the name of each DistrictInfo in a single-text row, inflating district_item only when no
 * recycled view is offered and keeping the TextView in a holder on the row's tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.DistrictInfo;

import java.util.ArrayList;

/**
 * 商圈适配器
 * 
 */
public class DistrictAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DistrictInfo> districts;

	/**
	 * Keeps the caller's list by reference; getCount reads its size directly, so the list must not
	 * be null.
	 */
	public DistrictAdapter(Context context, ArrayList<DistrictInfo> districts) {
		super();
		this.context = context;
		this.districts = districts;
	}

	@Override
	public int getCount() {

		return districts.size();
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
		DistrictHolder holder = null;
		// New rows get a holder attached as the tag; recycled rows read it back, so every row this
		// adapter returns carries a DistrictHolder.
		if (convertView == null) {
			holder = new DistrictHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.district_item, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.tvItem_businessarea_gridview_item);
			convertView.setTag(holder);
		} else {
			holder = (DistrictHolder) convertView.getTag();
		}

		if (districts != null && districts.size() > 0) {
			// Only the name is bound, so nothing else on the row depends on the record.
			holder.name.setText(districts.get(position).name);
		}

		return convertView;
	}

	private class DistrictHolder {
		TextView name;
	}

}
