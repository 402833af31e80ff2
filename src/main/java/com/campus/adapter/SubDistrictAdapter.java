/*
 * Lists DistrictInfo names in type_item rows and marks one row as selected. getView caches each
 * row's TextView in a DistrictViewHolder tag. On every bind it compares the position with
 * selectedIndex to choose orange text on white, or black text on a transparent background. Callers
 * move the mark through setSelectedIndex and then refresh the list.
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
 * Binds districts, highlighting one selected index; index 0 is selected at first.
 */
public class SubDistrictAdapter extends BaseAdapter {
	private ArrayList<DistrictInfo> items;
	private Context context;
	/**
	 * Compared by value with each row position, so an index outside the list, such as -1,
	 * highlights no row.
	 */
	private int selectedIndex = 0;
	
	public SubDistrictAdapter(Context context,ArrayList<DistrictInfo> items) {
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as id, so ids follow row order rather than the district.
		return position;
	}

	/**
	 * The index is not range-checked, and the highlight only changes after notifyDataSetChanged.
	 */
	public void setSelectedIndex(int index){
		this.selectedIndex = index;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DistrictViewHolder holder = null;
		
		if (convertView == null) {
			holder = new DistrictViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.type_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvTpye_type_item);
			
			convertView.setTag(holder);
		} else {
			holder = (DistrictViewHolder) convertView.getTag();
		}
		
		// Rows past the list's end are not rebound and keep the text and colors a recycled view
		// last had.
		if (position<items.size()) {
			holder.nameView.setText(items.get(position).name);
			// Both branches set text and background colors so that recycled rows never keep the
			// highlight.
			if (selectedIndex == position) {
				holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
				holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.white));
			}else {
				holder.nameView.setTextColor(context.getResources().getColor(R.color.text_black));
				holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}
		}
		return convertView;
	}

	/**
	 * Holds the one TextView a row needs, so recycled rows skip the lookup.
	 */
	private class DistrictViewHolder{
		TextView nameView;
	}
}
