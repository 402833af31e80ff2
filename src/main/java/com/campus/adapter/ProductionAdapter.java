/*
 * Fills product rows with an image, name, sale price, struck-through market price and sold count,
 * all read from the list given at construction. Images load through ImageLoader.loadImageAlt,
 * using the upload URL joined to each product's stored image path. Rows reuse their cached child
 * views through a holder stored in the view tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ShopProductionInfo;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

public class ProductionAdapter extends BaseAdapter {

	private ArrayList<ShopProductionInfo> products;
	private Context context;
	public ProductionAdapter(Context context, ArrayList<ShopProductionInfo> products){
		this.context = context;
		this.products = products;
	}
	@Override
	public int getCount() {
		
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		ProductionViewHolder holder;
		if(convertView==null){
			holder=new ProductionViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.mallproduction_item, null);
			holder.iconView=(ImageView)convertView.findViewById(R.id.ivIcon_mallproduction_item);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvName_mallproduction_item);
			holder.priceView=(TextView)convertView.findViewById(R.id.tvPrice_mallproduction_item);
			holder.oldPriceView=(TextView)convertView.findViewById(R.id.tvOldPrice_mallproduction_item);
			holder.numView=(TextView)convertView.findViewById(R.id.tvNum_mallproduction_item);
			convertView.setTag(holder);
		}else{
			holder=(ProductionViewHolder)convertView.getTag();
		}
		
		// For an index at or past the list size, the row keeps its earlier content.
		if(position<products.size()){
			ImageLoader.loadImageAlt(context, ApiEndpoints.uploadUrl+products.get(position).goods_index_img, holder.iconView);
			holder.nameView.setText(products.get(position).goods_name);
			holder.priceView.setText(products.get(position).sale_price);
			holder.oldPriceView.setText(products.get(position).market_price);
			// setFlags replaces the paint's whole flag set with the strike-through flag alone;
			// repeating it on each bind leaves a recycled row unchanged.
			holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.numView.setText(products.get(position).sale_num);
		}
		return convertView;
	}

	private class ProductionViewHolder{
		ImageView iconView;
		TextView nameView;
		TextView priceView;
		TextView oldPriceView;
		TextView numView;
		
	}
}
