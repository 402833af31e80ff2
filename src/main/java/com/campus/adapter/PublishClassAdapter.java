/*
 * Lists activity class names as rows that can be tapped. Each bind puts an ActionClickListener,
 * built from this adapter and the row position, on the name view. The listener given to
 * setOnClassClickListener is kept in a package-visible field. getItem returns the position, not
 * the class entry.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ActivityClassInfo;

import java.util.ArrayList;

public class PublishClassAdapter extends BaseAdapter {

	private ArrayList<ActivityClassInfo> classes;
	private Context context;
	
	/**
	 * Package-visible and null until setOnClassClickListener is called.
	 */
	OnClassClickListener clickListener;
	
	public void setOnClassClickListener(OnClassClickListener listener) {
	    clickListener = listener;
	}
	
	public PublishClassAdapter(Context context, ArrayList<ActivityClassInfo> classes){
		this.context = context;
		this.classes = classes;
	}
	@Override
	public int getCount() {
	
		return classes.size();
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
		ClassViewHolder holder;
		if(convertView==null){
			holder=new ClassViewHolder();
			convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.publish_class_item, null);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvClassName_publish_class_item);
			convertView.setTag(holder);
		}else{
			holder=(ClassViewHolder)convertView.getTag();
		}
		// The name is set only when the list has entries; the click listener below is attached
		// either way.
		if(classes!=null&&classes.size()>0){
			holder.nameView.setText(classes.get(position).name);
		}
		// Replaced on each bind so a recycled row carries its current position.
		holder.nameView.setOnClickListener(new ActionClickListener(this, position));
		return convertView;
	}
	
	private class ClassViewHolder {
		TextView nameView;
	}
	
	public interface OnClassClickListener {
	  public void onClassSelected(int position);
	}
}
