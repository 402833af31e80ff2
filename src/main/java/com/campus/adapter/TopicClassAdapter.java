/*
 * Lists topic classes as selectable names. Selection is kept on each name view's tag and not in
 * the adapter: the tag is set to "0" when a row is inflated, and each bind marks the view selected
 * unless the tag is still "0". Taps go through ClassItemClickListener, which passes the position
 * and the name view to the ClassSelectListener.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.TopicClassInfo;

import java.util.ArrayList;

public class TopicClassAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TopicClassInfo> items;
	/**
	 * Package-private so ClassItemClickListener reads it at click time; null means taps do
	 * nothing.
	 */
	ClassSelectListener listener;
	
	public void setListener(ClassSelectListener listener) {
		this.listener = listener;
	}
	
	public TopicClassAdapter(Context context, ArrayList<TopicClassInfo> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicClassViewHolder holder = null;
		if (convertView == null) {
			holder = new TopicClassViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.publish_class_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvClassName_publish_class_item);
			holder.nameView.setTag("0");
			convertView.setTag(holder);
		} else {
			holder = (TopicClassViewHolder) convertView.getTag();
		}
		if (items!=null&&items.size()>0) {
			holder.nameView.setText(items.get(position).name);
			 // The tag belongs to the view, so when the row is reused the state moves with the
			 // view and not with the item.
			 if (((String) holder.nameView.getTag()).equals("0")) {
				 holder.nameView.setSelected(false);
			 }else  {
				 holder.nameView.setSelected(true);
			}
		}
		holder.nameView.setOnClickListener(new ClassItemClickListener(this,position,holder));
		return convertView;
	}
	
	class TopicClassViewHolder {
		TextView nameView;

		private TopicClassViewHolder() {}
	}

	public interface ClassSelectListener {
		void onItemClick(int position,View view);
	}
}
