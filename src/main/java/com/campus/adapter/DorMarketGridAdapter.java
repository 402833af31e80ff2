/*
 * Grid variant of the dormitory-market adapter that binds the name, price, sales and image of each
 * DorMarketInfo into the single_shopping_item layout. It looks up and sets only those fields and
 * the add-cart button, leaving the special-offer views as the layout defines them. Add-cart taps
 * travel through GridAddCartClickListener, which reads this adapter's listener field when tapped.
 */
package com.campus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
public class DorMarketGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DorMarketInfo> items;
	/**
	 * Package-private so GridAddCartClickListener can read it; taps are ignored while it is null.
	 */
	GridAddCartListener listener;

	public void setAddCartListener(GridAddCartListener listener) {
		this.listener = listener;
	}

	public DorMarketGridAdapter(Context context, ArrayList<DorMarketInfo> items) {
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
		DorMarketGridHolder holder = null;
		if (convertView == null) {
			holder = new DorMarketGridHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Shares the row layout with DorMarketAdapter; views not looked up here keep their
			// layout defaults.
			convertView = inflater.inflate(R.layout.single_shopping_item, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.ivShopping_single_shopping_item);

			holder.name = (TextView) convertView
					.findViewById(R.id.tvShoppingName_single_shopping_item);

			holder.price = (TextView) convertView
					.findViewById(R.id.tvShoppingPrice_single_shopping_item);

			holder.sales = (TextView) convertView
					.findViewById(R.id.tvShoppingDisOrSales_single_shopping_item);

			holder.addCart = (ImageView) convertView
					.findViewById(R.id.ivAddCart_single_shopping_item);
			convertView.setTag(holder);
		} else {
			holder = (DorMarketGridHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			// The record is read once and used for every field.
			DorMarketInfo marketInfo = items.get(position);

			holder.name.setText(marketInfo.goods_name);
			holder.price.setText("￥" + marketInfo.sale_price);
			holder.sales.setText("销量:" + marketInfo.sale_num);

			String imgUrl = ApiEndpoints.uploadUrl
					+ marketInfo.goods_index_img;
			// Image URL is the upload base URL followed by goods_index_img.
			ImageLoader.loadImageAlt(context, imgUrl, holder.image);

			// Replaced on every bind so the button of a recycled row reports the position being
			// bound now.
			holder.addCart.setOnClickListener(new GridAddCartClickListener(this,position));
		}

		return convertView;
	}

	private class DorMarketGridHolder {
		ImageView image;
		TextView name;
		TextView price;
		TextView sales;
		ImageView addCart;
	}

	/**
	 * Receives the position of the tapped row in the list given to the constructor.
	 */
	public interface GridAddCartListener {
		public void onAddCartClick(int position);
	}
	
}
