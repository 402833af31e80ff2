/*
 * Renders bookable time slots as rows, each made of a time label and a small status mark. The
 * isTimeCanClick field of each CoachDateInfo decides whether a slot is styled as selectable. For
 * selectable slots, bookTimeClickType chooses between a plain look and a bordered look marked as
 * the start or the end of a range. Taps on selectable slots go to CoachDateClickListener, which
 * reads this adapter's listener field at click time and passes the position on.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.CoachDateInfo;

import java.util.ArrayList;

public class CoachDateAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CoachDateInfo> dates;
	/**
	 * Package-private so CoachDateClickListener can reach it; while it is null, taps do nothing.
	 */
	CoachDateSelectListener listener;
	
	public void setListener(CoachDateSelectListener listener){
		this.listener=listener;
	}

	public CoachDateAdapter(Context context, ArrayList<CoachDateInfo> dates) {
		this.context = context;
		this.dates = dates;
	}

	@Override
	public int getCount() {
		return dates.size();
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
		CoachDateViewHolder holder;
		if (convertView == null) {
			holder = new CoachDateViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.bookcoachtime_item, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.tvBookTimer_bookcoachtime_item);
			holder.statusView = (TextView) convertView.findViewById(R.id.tvTimerStatus_bookcoachtime_item);
			convertView.setTag(holder);
		} else {
			holder = (CoachDateViewHolder) convertView.getTag();
		}
		if (dates != null && dates.size() > 0) {
			holder.dateView.setText(dates.get(position).date);
			// Only clickable slots get a click listener and a start or end mark; for other slots a
			// recycled view has any earlier listener and mark cleared.
			if (dates.get(position).isTimeCanClick) {
				// An empty type means the slot can be chosen but is not chosen yet. The mark is
				// hidden with INVISIBLE, so it still keeps its space in the layout. A value other
				// than the three tested here matches no branch, so no colors or mark are set for
				// it in this call.
				if (dates.get(position).bookTimeClickType.equals("")) {
					holder.dateView.setBackgroundColor(context.getResources().getColor(R.color.white));
					holder.dateView.setTextColor(context.getResources().getColor(R.color.text_black));
					holder.dateView.setFocusable(true);
					holder.statusView.setVisibility(View.INVISIBLE);
				} else if (dates.get(position).bookTimeClickType.equals("IsStartTimeClick")) {
					// 起始时间
					holder.dateView.setBackgroundResource(R.drawable.border_book_timer_click);
					holder.dateView.setTextColor(context.getResources().getColor(R.color.text_black));
					holder.dateView.setFocusable(true);
					holder.statusView.setText("起");
					holder.statusView.setVisibility(View.VISIBLE);
				} else if (dates.get(position).bookTimeClickType.equals("IsEndTimeClick")) {
					// 终止时间
					holder.dateView.setBackgroundResource(R.drawable.border_book_timer_click);
					holder.dateView.setTextColor(context.getResources().getColor(R.color.text_black));
					holder.dateView.setFocusable(true);
					holder.statusView.setText("终");
					holder.statusView.setVisibility(View.VISIBLE);
				}
				// Set on every bind so the listener captures the current position rather than one
				// left over from a recycled row.
				holder.dateView.setOnClickListener(new CoachDateClickListener(this, position));
			} else {
				// Light gray text on white is how a slot that cannot be booked is drawn.
				holder.dateView.setTextColor(context.getResources().getColor(R.color.text_light_gray));
				holder.dateView.setBackgroundColor(context.getResources().getColor(R.color.white));
				holder.dateView.setFocusable(false);
				holder.dateView.setOnClickListener(null);
				holder.statusView.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	private class CoachDateViewHolder {
		private TextView dateView;
		private TextView statusView;
	}
	
	public interface CoachDateSelectListener{
		void onDateClick(int position);
	}

}
