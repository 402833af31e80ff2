package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.MallShopInfo;

import app.config.ApiEndpoints;

import java.util.ArrayList;

/**
 * List adapter for mall shops showing logo, name, profile, rating, address and view count.
 */
public class MallShopAdapter extends BaseAdapter {

	 private ArrayList<MallShopInfo> shops;
	 private Context context;
	 public MallShopAdapter(Context context, ArrayList<MallShopInfo> shops){
		 this.context = context;
		 this.shops = shops;
	 }
	@Override
	public int getCount() {

		return shops.size();
	}

	/**
	 * Returns the position rather than the shop object.
	 */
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
		
		MallShopViewHolder holder;
		if(convertView==null){
			holder=new MallShopViewHolder();
			convertView=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mallshop_item, null);
			holder.logoView=(ImageView)convertView.findViewById(R.id.ivMall_mallshop_item);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvName_mallshop_item);
			holder.subtitleView=(TextView)convertView.findViewById(R.id.tvSubtitle_mallshop_item);
			holder.statusView=(TextView)convertView.findViewById(R.id.tvStatus_mallshop_item);
			holder.ratingBar=(RatingBar)convertView.findViewById(R.id.rbStars_mallshop_item);
			holder.addressView=(TextView)convertView.findViewById(R.id.tvAddress_mallshop_item);
			holder.scanNumView=(TextView)convertView.findViewById(R.id.tvScanNum_mallshop_item);
			convertView.setTag(holder);
		}else{
			holder=(MallShopViewHolder)convertView.getTag();
		}
		
		if(position<shops.size()){
			CampusApplication.displayImage(ApiEndpoints.baseUrl+shops.get(position).shop_logo, holder.logoView);
			holder.nameView.setText(shops.get(position).shop_name);
			holder.subtitleView.setText(shops.get(position).shop_profile);
			// A score that is missing or cannot be parsed shows as zero stars, so one bad value
			// does not break the row.
			try{
				holder.ratingBar.setRating(Float.parseFloat(shops.get(position).average_score));
			}catch(NumberFormatException | NullPointerException e){
				holder.ratingBar.setRating(0);
			}
			holder.addressView.setText(shops.get(position).shop_address);
			// view_num has to stay a String, since an int would go through setText as a resource
			// id.
			holder.scanNumView.setText(shops.get(position).view_num);
		}
		return convertView;
	}

	private class MallShopViewHolder{
		ImageView logoView;
		TextView nameView;
		TextView subtitleView;
		TextView statusView;
		RatingBar ratingBar;
		TextView addressView;
		TextView scanNumView;
		
	}
}
