/*
 * Shows MallGoodsInfo items in commodity_item rows with an image, name, struck-through market
 * price, sale price and sold count. Rows are inflated only when no recycled view is given, and
 * their child views are cached in a holder on the row's tag. The image is loaded with
 * ImageLoader.loadImageAlt from the upload base URL followed by the item's goods_index_img.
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
import com.campus.model.MallGoodsInfo;
import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

/**
 * 商城适配器
 * 
 */
public class MallGoodsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MallGoodsInfo> goods;

	/**
	 * Keeps the caller's list by reference; getCount reads its size, so it must not be null.
	 */
	public MallGoodsAdapter(Context context, ArrayList<MallGoodsInfo> goods) {
		super();
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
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
		MallGoodsHolder holder = null;
		// A new row looks up its five child views once; recycled rows read them back from the tag.
		if (convertView == null) {
			holder = new MallGoodsHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.commodity_item, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.ivCommodityImg_commodity_item);
			holder.name = (TextView) convertView
					.findViewById(R.id.tvCommodityName_commodity_item);
			holder.oldPrice = (TextView) convertView
					.findViewById(R.id.tvCommodityOldPrice_commodity_item);
			holder.price = (TextView) convertView
					.findViewById(R.id.tvCommodityPrice_commodity_item);
			holder.saleNum = (TextView) convertView
					.findViewById(R.id.tvCommodityNum_commodity_item);
			convertView.setTag(holder);
		} else {
			holder = (MallGoodsHolder) convertView.getTag();
		}

		// A position at or past the list size skips binding and returns the row unchanged.
		if (position < goods.size()) {
			ImageLoader.loadImageAlt(context,ApiEndpoints.uploadUrl
					+ goods.get(position).goods_index_img, holder.image);
			holder.name.setText(goods.get(position).goods_name);
			// Market and sale prices are shown as received, each with a yuan sign in front.
			holder.oldPrice.setText("￥" + goods.get(position).market_price);
			// The strike-through marks the market price as the old price next to sale_price.
			holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.price.setText("￥" + goods.get(position).sale_price);
			holder.saleNum.setText("已售:" + goods.get(position).sale_num);
		}

		return convertView;
	}

	private class MallGoodsHolder {
		ImageView image;
		TextView name;
		TextView oldPrice;
		TextView price;
		TextView saleNum;
	}

}
