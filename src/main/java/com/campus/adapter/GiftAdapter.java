/*
 * Binds a list of GiftInfo records to list rows, showing each gift's image, title, remaining
 * count, subtitle and point cost. Each row is inflated once, and its child views are cached in a
 * holder stored as the view tag, so recycled rows skip the lookups. A tap on a row's subtitle
 * reaches the OnGiftClickListener set through setListener, by way of a GiftClickListener that
 * carries that row's position.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.GiftInfo;

import app.util.ImageLoader;

import java.util.ArrayList;

public class GiftAdapter extends BaseAdapter {
	
	/**
	 * Package-private so GiftClickListener can read it at tap time; while it is null, taps are
	 * ignored.
	 */
	OnGiftClickListener listener;
	
	public interface OnGiftClickListener {
		void onGiftClick(int position);
	}
	
	public void setListener(OnGiftClickListener listener) {
		this.listener = listener;
	}

	private Context context;
	@SuppressWarnings("unused")
	private ArrayList<GiftInfo> gifts;

	public GiftAdapter(Context context, ArrayList<GiftInfo> gifts) {
		this.context = context;
		this.gifts = gifts;
	}

	public int getCount() {
		return gifts.size();
	}

	public Object getItem(int position) {
		return gifts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	private class GiftViewHolder {
		ImageView icon;
		TextView title;
		TextView num;
		TextView subtitle;
		TextView point;
		TextView submit;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder = null;
		if (convertView == null) {
			holder = new GiftViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.minegift_adapter_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.ivGiftIcon_minegift_adapter_item);
			holder.title = (TextView) convertView.findViewById(R.id.tvTitle_minegift_adapter_item);
			holder.num = (TextView) convertView.findViewById(R.id.tvNum_minegift_adapter_item);
			holder.subtitle = (TextView) convertView.findViewById(R.id.tvSubtitle_minegift_adapter_item);
			holder.point = (TextView) convertView.findViewById(R.id.tvPoint_minegift_adapter_item);
			holder.submit = (TextView) convertView.findViewById(R.id.tvSubmit_minegift_adapter_item);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		// A position at or past the end of the list leaves the row unbound and returns it as it
		// was.
		if (position < gifts.size()) {
			ImageLoader.loadImageAlt(context, gifts.get(position).gift_url, holder.icon);
			holder.title.setText(gifts.get(position).gift_title);
			// The remaining count is placed inside fixed text, e.g. gift_num 5 gives 剩余5个.
			holder.num.setText("剩余"+gifts.get(position).gift_num+"个");
			holder.subtitle.setText(gifts.get(position).gift_subtitle);
			holder.point.setText(gifts.get(position).gift_point+"积分");
			
			// A fresh listener on each bind replaces the one from the row's previous position, so
			// a recycled row reports the position it now shows.
			holder.subtitle.setOnClickListener(new GiftClickListener(this, position));
		}
		return convertView;
	}

}
