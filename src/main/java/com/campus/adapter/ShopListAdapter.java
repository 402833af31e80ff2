/*
 * Shows ShopInfo entries from the caller's list as othershop_item rows with name, address, comment
 * count and a star rating. Rows are reused through a holder kept in each row's tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ShopInfo;

import java.util.ArrayList;

public class ShopListAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<ShopInfo> shops;
	
	public ShopListAdapter(Context context,
			ArrayList<ShopInfo> shops){
		this.context = context;
		this.shops = shops;
	}
	
	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the ShopInfo itself; the id is just the position.
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder = null;
		if(convertView == null){
			holder = new ShopViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.othershop_item, null);
			//init holder
			holder.nameText = (TextView) convertView.findViewById(R.id.tvName_othershop_item);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tvDistance_othershop_item);
			holder.addressText = (TextView) convertView.findViewById(R.id.tvAddresss_othershop_item);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rbStars_othershop_item);
			holder.starsText = (TextView) convertView.findViewById(R.id.tvStarsNum_othershop_item);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		
		// The position is always below getCount, so every row the list asks for is filled from its
		// ShopInfo.
		if(position < shops.size()){
			ShopInfo shop = shops.get(position);
			holder.nameText.setText(shop.shop_name);
			holder.addressText.setText(shop.shop_address);
			holder.starsText.setText(shop.comment_num);
			// comment_quality is text that is parsed here, so "4.5" gives four and a half stars. A
			// null value throws NullPointerException and non-numeric text throws
			// NumberFormatException, both from inside getView.
			holder.ratingBar.setRating(Float.parseFloat(shop.comment_quality));
		}
		
		
		return convertView;
	}

	/**
	 * Caches the row's views, found once at inflation, so that recycled rows skip findViewById.
	 */
	private class ShopViewHolder{
		TextView nameText;
		TextView distanceText;
		TextView addressText;
		RatingBar ratingBar;
		TextView starsText;
	}
	
}
