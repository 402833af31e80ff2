/*
 * Adapter for a district list in which exactly one row, held in selectedPosition, is drawn
 * highlighted. Each row's name view gets a DistrictItemClickListener carrying this adapter and the
 * row's position. The DistrictSelectListener field is package-visible and has no setter here.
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
 * District list in which one position is highlighted: orange text on white for the selected row,
 * black on transparent for the others.
 */
public class BigDistrictAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, so changes the caller makes to the list appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<DistrictInfo> districts;
	DistrictSelectListener listener;
	/**
	 * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = 0;

	public BigDistrictAdapter(Context context, ArrayList<DistrictInfo> districts) {
		this.context = context;
		this.districts = districts;
	}

	@Override
	public int getCount() {
		return districts.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the DistrictInfo; callers that need the district must
		// index their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only the field changes; the caller must refresh the list, for example with
	 * notifyDataSetChanged, to repaint the highlight.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DistrictViewHolder holder;
		if (convertView == null) {
			holder = new DistrictViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the item's root layout parameters are not applied
			// and the ListView uses its defaults.
			convertView = inflater.inflate(R.layout.big_district_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvBigDistrict_big_district_item);
			convertView.setTag(holder);
		} else {
			holder = (DistrictViewHolder) convertView.getTag();
		}
		if (districts != null && districts.size() > 0) {
			holder.nameView.setText(districts.get(position).name);
			// Both branches set text and background colors, so a recycled view never keeps an
			// earlier highlight.
			if (selectedPosition == position) {
				holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
				holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.white));
			} else {
				holder.nameView.setTextColor(context.getResources().getColor(R.color.text_black));
				holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}
			// The click is attached to the name view, so the whole row surface is the text itself.
			holder.nameView.setOnClickListener(new DistrictItemClickListener(this, position));
		}
		return convertView;
	}

	/**
	 * Stored in the row's tag so a recycled view skips findViewById.
	 */
	private class DistrictViewHolder {
		private TextView nameView;
	}

	/**
	 * Callback for a tapped row, where position is the district's adapter position.
	 */
	public interface DistrictSelectListener {
		void onDistrictClick(int position);
	}
}
