/*
 * Shows the name of each mall type class as one text row, read from the list given at
 * construction; rows reuse a cached text view held in the view tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.MallTypeClassInfo;

import java.util.ArrayList;

public class MallTypeAdapter extends BaseAdapter {

	private ArrayList<MallTypeClassInfo> types;
	private Context context;
	public MallTypeAdapter(Context context, ArrayList<MallTypeClassInfo> types){
		this.context = context;
		this.types = types;
	}
	@Override
	public int getCount() {
		
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TypeViewHolder holder;
		// A row is inflated only when no view is given to recycle; otherwise its holder comes back
		// from the tag.
		if(convertView==null){
			holder=new TypeViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.malltype2_item, null);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvTypeName_malltype2_item);
			convertView.setTag(holder);
		}else{
			holder=(TypeViewHolder)convertView.getTag();
		}
		
		// For an index past the list, the row keeps its earlier name.
		if(position<types.size()){
			holder.nameView.setText(types.get(position).name);
		}
		return convertView;
	}

	private class TypeViewHolder{
		TextView nameView;
	}
}
