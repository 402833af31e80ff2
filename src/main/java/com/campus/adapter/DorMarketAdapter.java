/*
 * Binds dormitory-market products (DorMarketInfo) to single_shopping_item rows and exposes an
 * add-to-cart callback. Each bind sets a new AddCartClickListener carrying that row's position;
 * the listener reads this adapter's package-visible listener field only when tapped, so a callback
 * set after rows are shown still takes effect. Images go through ImageLoader.loadImageAlt using
 * the upload base URL plus the item's index image path.
 */
package com.campus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.DorMarketInfo;
import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

/**
 * 宿舍生活超市适配器
 * 
 */
public class DorMarketAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DorMarketInfo> items;
	/**
	 * Package-private so AddCartClickListener can read it at tap time; while null, add-cart taps
	 * are ignored.
	 */
	OnAddCartListener listener;

	public void setAddCartListener(OnAddCartListener listener) {
		this.listener = listener;
	}

	/**
	 * Keeps the caller's list by reference; getCount reads its size, so it must not be null.
	 */
	public DorMarketAdapter(Context context, ArrayList<DorMarketInfo> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DorMarketHolder holder = null;
		// A new row looks up all nine child views once and stores them in the holder; recycled
		// rows reuse them from the tag.
		if (convertView == null) {
			holder = new DorMarketHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_shopping_item, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.ivShopping_single_shopping_item);

			holder.specialImage = (ImageView) convertView
					.findViewById(R.id.ivSpecialShopping_single_shopping_item);

			holder.specialPart = (LinearLayout) convertView
					.findViewById(R.id.llSpecialPart_single_shopping_item);

			holder.limited = (TextView) convertView
					.findViewById(R.id.tvLimited_single_shopping_item);

			holder.hadSelled = (TextView) convertView
					.findViewById(R.id.tvHadSelled_single_shopping_item);

			holder.name = (TextView) convertView
					.findViewById(R.id.tvShoppingName_single_shopping_item);

			holder.price = (TextView) convertView
					.findViewById(R.id.tvShoppingPrice_single_shopping_item);
			holder.disOrSales = (TextView) convertView
					.findViewById(R.id.tvShoppingDisOrSales_single_shopping_item);

			holder.addCart = (ImageView) convertView
					.findViewById(R.id.ivAddCart_single_shopping_item);
			convertView.setTag(holder);
		} else {
			holder = (DorMarketHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			// The record is fetched once and reused for every field below.
			DorMarketInfo marketInfo = items.get(position);

			// 特价部分隐藏，限量与已售为固定值
			holder.specialPart.setVisibility(View.GONE);
			holder.specialImage.setVisibility(View.GONE);
			holder.limited.setText("限量:" + "100");
			holder.hadSelled.setText("已售:" + "20");

			holder.name.setText(marketInfo.goods_name);
			// Price and sales are shown as received, with only a yuan sign or a sales label put in
			// front; no number formatting is applied.
			holder.price.setText("￥" + marketInfo.sale_price);
			holder.disOrSales.setText("销量:" + marketInfo.sale_num);

			// The index image path is appended to the upload base URL before loading.
			String imgUrl = ApiEndpoints.uploadUrl + marketInfo.goods_index_img;
			ImageLoader.loadImageAlt(context,imgUrl,holder.image);

			// A fresh listener is set on each bind because a recycled button may have last served
			// another position; the position passed to the callback is the one being bound now.
			holder.addCart.setOnClickListener(new AddCartClickListener(this,position));
		}

		return convertView;
	}

	private class DorMarketHolder {
		ImageView image;
		ImageView specialImage;
		LinearLayout specialPart;
		TextView limited;
		TextView hadSelled;
		TextView name;
		TextView price;
		TextView disOrSales;
		ImageView addCart;
	}

	/**
	 * Implemented by the owner of the cart; the position indexes the same list passed to the
	 * constructor.
	 */
	public interface OnAddCartListener {
		public void onAddCartClick(int position);
	}
}
