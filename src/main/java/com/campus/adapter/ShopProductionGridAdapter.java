/*
 * Binds ShopProductionInfo items to shop_production_item views. Each new view gets a
 * ProductionViewHolder holding its image and four text fields, stored as its tag. getView then
 * loads the image from the upload base plus the item's path and writes the name, sale price,
 * market price and sales count. The market price is struck through.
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

import java.util.ArrayList;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

/**
 * Shows shop goods with image, sale price, struck-through market price and sold count.
 */
public class ShopProductionGridAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * The caller's list itself, read on every getCount and getView call, so edits appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<ShopProductionInfo> goods;
	
	public ShopProductionGridAdapter(Context context, ArrayList<ShopProductionInfo> goods){
		this.context = context;
		this.goods = goods;
	}
	
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position and carries no identity of the goods.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductionViewHolder holder = null;
		if(convertView == null){
			holder = new ProductionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_production_item, null);
			//init holder
			holder.imageView = (ImageView) convertView.findViewById(R.id.ivIcon_shop_production_item);
			holder.nameText = (TextView) convertView.findViewById(R.id.tvName_shop_production_item);
			holder.priceText = (TextView) convertView.findViewById(R.id.tvPrice_shop_production_item);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.tvOldPrice_shop_production_item);
			holder.numText = (TextView) convertView.findViewById(R.id.tvNum_shop_production_item);
			convertView.setTag(holder);
		} else {
			holder = (ProductionViewHolder) convertView.getTag();
		}
		
		// Rows at or past the list's end are returned without rebinding and keep whatever a
		// recycled view last showed.
		if(position < goods.size()){
			// The image address is uploadUrl followed by goods_index_img, so the stored value
			// must be the part after that base.
			ImageLoader.loadImageAlt(context, ApiEndpoints.uploadUrl+goods.get(position).goods_index_img, holder.imageView);
			holder.nameText.setText(goods.get(position).goods_name);
			// Both prices are the fullwidth yen sign followed by the raw field, with no
			// formatting; a sale_price of 12.5 displays as ￥12.5.
			holder.priceText.setText("￥"+goods.get(position).sale_price);
			holder.oldPriceText.setText("￥"+goods.get(position).market_price);
			// setFlags replaces every paint flag with strike-through alone, rather than adding to
			// the existing flags.
			holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// sale_num is passed to setText directly; if it were an int it would be taken as a
			// string resource id.
			holder.numText.setText(goods.get(position).sale_num);
		}
		
		return convertView;
	}

	/**
	 * Lets recycled views skip the five findViewById lookups.
	 */
	private class ProductionViewHolder{
		ImageView imageView;
		TextView nameText;
		TextView priceText;
		TextView oldPriceText;
		TextView numText;
	}
}
