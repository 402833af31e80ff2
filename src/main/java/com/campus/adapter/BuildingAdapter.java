/*
 * Shows the name of each BuildingInfo as a single row, reusing the city and school item layout.
 * Views are recycled through a holder stored in the row's tag, and only the name text is rebound
 * on each call. No click handling is set here.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.BuildingInfo;

import java.util.ArrayList;

public class BuildingAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BuildingInfo> buildings;

	public BuildingAdapter(Context context,ArrayList<BuildingInfo> buildings){
		this.context=context;
		this.buildings=buildings;
	}
	@Override
	public int getCount() {
		return buildings.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the BuildingInfo at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuildingViewHolder holder;
		if(convertView==null){
			holder=new BuildingViewHolder();
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.cityschool_item, null);
			holder.nameView= (TextView) convertView.findViewById(R.id.tvCitySchoolName_cityschool_item);
			convertView.setTag(holder);
		}else{
			holder= (BuildingViewHolder) convertView.getTag();
		}
		if(buildings.size()>0&&buildings!=null){
			BuildingInfo building=buildings.get(position);
			holder.nameView.setText(building.name);
		}
		return convertView;
	}
	private class BuildingViewHolder{
		private TextView nameView;
	}
}
