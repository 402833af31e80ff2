/*
 * Fills goods rows with an icon, a name, a price with a yuan sign and a sold count, all read from
 * the list given at construction. The icon is loaded from the upload URL joined with the stored
 * image path. Rows reuse their cached child views through a holder kept in the view tag.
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
import com.campus.model.CommodityInfo;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {

	private ArrayList<CommodityInfo> goods;
	private Context context;
	public GoodsAdapter(Context context, ArrayList<CommodityInfo> goods){
		this.context = context;
		this.goods = goods;
	}
	@Override
	public int getCount() {
		
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position boxed as an Integer, not the goods entry, so callers of getItem get
		// an index back.
		return position;
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GoodsViewHolder holder;
		if(convertView==null){
			holder=new GoodsViewHolder();
			convertView=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.likeother_item, null);
			holder.iconView=(ImageView)convertView.findViewById(R.id.ivIcon_likother_item);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvName_likother_item);
			holder.priceView=(TextView)convertView.findViewById(R.id.tvPrice_likother_item);
			holder.soldView=(TextView)convertView.findViewById(R.id.tvSelled_likother_item);
			convertView.setTag(holder);
		}else{
			holder=(GoodsViewHolder)convertView.getTag();
		}
		// For an index at or past the list size, the row keeps whatever it showed before.
		if(position<goods.size()){
			ImageLoader.loadImageAlt(context, ApiEndpoints.uploadUrl+goods.get(position).goods_index_img, holder.iconView);
			holder.nameView.setText(goods.get(position).goods_name);
			holder.priceView.setText("￥"+goods.get(position).sale_price);
			// The label is joined to the raw count, so a sale_num of 12 shows as 已售12.
			holder.soldView.setText("已售"+goods.get(position).sale_num);
		}
		return convertView;
	}

	private class GoodsViewHolder{
		ImageView iconView;
		TextView nameView;
		TextView priceView;
		TextView soldView;
	}
}
