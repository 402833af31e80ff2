/*
 * Shows a list of strings where each row can be checked or unchecked by tapping its text. Checked
 * state lives in the adapter, keyed by position, and is applied on every bind.
 * CheckableClickListener toggles that state and calls the ItemCheckListener set here.
 */
package com.campus.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

import java.util.ArrayList;

public class CheckableTextAdapter extends BaseAdapter {
	private ArrayList<String> items;
	/**
	 * Positions never checked read as false. The keys are positions, not items, so changing the
	 * list keeps the flags on the same indexes.
	 */
	final SparseBooleanArray checkedPositions = new SparseBooleanArray();

	/**
	 * Package-private so CheckableClickListener can use the context for resources and reach the
	 * listener.
	 */
	Context context;
	ItemCheckListener listener;

	public void setListener(ItemCheckListener listener) {
		this.listener = listener;
	}

	public CheckableTextAdapter(Context context,ArrayList<String> items) {
		this.items = items;
		this.context = context;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckableTextViewHolder holder = null;
		
		if (convertView == null) {
			holder = new CheckableTextViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.textview_layout, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.tvTime_textview_item);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.ivChecked_textview_item);
			
			convertView.setTag(holder);
		}else {
			holder = (CheckableTextViewHolder) convertView.getTag();
		}
		
		// Every bind shows the checked look kept per position in the adapter, and attaches a fresh
		// listener that reads and writes that state, so it survives when a row is rebound.
		if (position<items.size()) {
			holder.timeText.setText(items.get(position));
			if (checkedPositions.get(position)) {
				holder.checkedIcon.setVisibility(View.VISIBLE);
				holder.timeText.setBackgroundResource(R.drawable.time_checked);
			} else {
				holder.checkedIcon.setVisibility(View.GONE);
				holder.timeText.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
			// The holder is passed so the listener changes the same views this bind just set up.
			holder.timeText.setOnClickListener(new CheckableClickListener(this, holder, position));
		}
		
		return convertView;
	}
	public interface ItemCheckListener {
		void onItemChecked(int position);
	}
	class CheckableTextViewHolder{
		TextView timeText;
		ImageView checkedIcon;

		/**
		 * Private constructor: only the adapter creates holders, while the type stays visible to
		 * the listener.
		 */
		private CheckableTextViewHolder() {}
	}

}
