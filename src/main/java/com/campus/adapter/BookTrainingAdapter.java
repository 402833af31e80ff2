/*
 * Lists booked training sessions behind a leading add row. Position 0 shows only the add image,
 * and every later position n shows the coach name and formatted start time of books[n-1]. The
 * count is therefore one more than the list size, and an empty list still yields the add row. No
 * click handling is attached in this adapter.
 */
package com.campus.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.BookInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BookTrainingAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BookInfo> books;

	public BookTrainingAdapter(Context context, ArrayList<BookInfo> books) {
		this.context = context;
		this.books = books;
	}

	@Override
	public int getCount() {
		// One extra row for the add entry, so three bookings give a count of 4.
		return books.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Offset for the add row, so getItem(n) returns books[n-1], and the add row has no item.
		if (position == 0) {
			return null;
		}
		return books.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookTrainingViewHolder holder;
		if (convertView == null) {
			holder = new BookTrainingViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.booktraining_item, null);
			holder.addImage = (ImageView) convertView.findViewById(R.id.ivBookAdd_booktraining_item);
			holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.llOther_booktraining_item);
			holder.coachNameView = (TextView) convertView.findViewById(R.id.tvCoachName_booktraining_item);
			holder.bookTimeView = (TextView) convertView.findViewById(R.id.tvBookTime_booktraining_item);
			holder.messageIcon = (ImageView) convertView.findViewById(R.id.ivMessage_booktraining_item);
			holder.phoneIcon = (ImageView) convertView.findViewById(R.id.ivPhone_booktraining_item);
			convertView.setTag(holder);
		} else {
			holder = (BookTrainingViewHolder) convertView.getTag();
		}
		if (position == 0) {
			// Both branches set both visibilities, because a recycled view may arrive from the
			// other kind of row.
			holder.otherLayout.setVisibility(View.GONE);
			holder.addImage.setVisibility(View.VISIBLE);
		} else {
			holder.addImage.setVisibility(View.GONE);
			holder.otherLayout.setVisibility(View.VISIBLE);
			// Keeps position - 1 inside the list before reading from it.
			if (position < books.size() + 1) {
				holder.coachNameView.setText(books.get(position - 1).coach_name);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				// start_time holds seconds as a decimal string. Multiplying by 1000 gives the
				// milliseconds SimpleDateFormat expects, so "1500000000" becomes 1500000000000.
				// The result is formatted in the device's default time zone, and a non-numeric
				// value throws NumberFormatException.
				String str = sdf.format(Long.parseLong(books.get(position - 1).start_time) * 1000);
				Log.i("asdfasdfasdfas",Long.parseLong(books.get(position - 1).start_time) * 1000+"");
				holder.bookTimeView.setText("预约时间:" + str);
			}
		}
		return convertView;
	}
	
	private class BookTrainingViewHolder{
		private ImageView addImage;
		private LinearLayout otherLayout;
		private TextView coachNameView;
		private TextView bookTimeView;
		private ImageView messageIcon;
		private ImageView phoneIcon;
	}
}
