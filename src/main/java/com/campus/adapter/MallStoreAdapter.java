/*
 * Lists stores with a logo, name, star rating, score text and view count. The score is worked out
 * for each row from the quality and service totals and the comment count, and the same number
 * drives both the rating bar and the score label. Rows reuse their cached child views through a
 * holder stored in the view tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.MallShopInfo;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

public class MallStoreAdapter extends BaseAdapter {

	private ArrayList<MallShopInfo> stores;
	private Context context;
	
	public MallStoreAdapter(Context context, ArrayList<MallShopInfo> stores){
		this.context = context;
		this.stores = stores;
	}
	@Override
	public int getCount() {
		
		return stores.size();
	}

	@Override
	public Object getItem(int position) {
		 
		return stores.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StoreViewHolder holder;
		if(convertView==null){
			holder=new StoreViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.mallstore_item, null);
			holder.logoView=(ImageView)convertView.findViewById(R.id.ivMall_mallstore_item);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvName_mallstore_item);
			holder.ratingBar=(RatingBar)convertView.findViewById(R.id.rbStars_mallstore_item);
			holder.scoreView=(TextView)convertView.findViewById(R.id.tvStarsNum_mallstore_item);
			holder.viewCountView=(TextView)convertView.findViewById(R.id.tvScanNum_mallstore_item);
			convertView.setTag(holder);
		}else {
			holder=(StoreViewHolder)convertView.getTag();
		}

		if(position<stores.size()){
			ImageLoader.loadImageAlt(context, ApiEndpoints.uploadUrl+stores.get(position).shop_logo, holder.logoView);
			
			holder.nameView.setText(stores.get(position).shop_name);
			
			// mean of quality and service scores per comment
			float service = 10;
			if(stores.get(position).comment_quality != null && stores.get(position).comment_service != null) {
				try{
					service = Float.parseFloat(stores.get(position).comment_quality) + Float.parseFloat(stores.get(position).comment_service);
					int commentNum = Integer.parseInt(stores.get(position).comment_num);
					// Each comment gives two scores, so the sum is divided by twice the count:
					// quality 40, service 36 and 20 comments give 76 / 40 = 1.9. A count of zero
					// yields 0 instead of a division by zero.
					service = commentNum > 0 ? service / (commentNum*2) : 0;
				}
				catch (NumberFormatException e) {
				    service = 0;
				}
			}
			
			holder.ratingBar.setRating(service);
			// The float is joined as it is, so 1.9 shows as 综合评分1.9 and the default shows as
			// 综合评分10.0.
			holder.scoreView.setText("综合评分"+service);
			holder.viewCountView.setText("浏览"+stores.get(position).view_num);
		}
		
		return convertView;
	}

	private class StoreViewHolder{
		ImageView logoView;
		TextView nameView;
		RatingBar ratingBar;
		TextView scoreView;
		TextView viewCountView;
	}
}
