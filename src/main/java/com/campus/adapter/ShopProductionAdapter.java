/*
 * Lists shop products by name and sale price, reusing rows through a holder stored in each view's
 * tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ShopProductionInfo;

import java.util.ArrayList;

public class ShopProductionAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ShopProductionInfo> items;
	
	public ShopProductionAdapter(Context context, ArrayList<ShopProductionInfo> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the product object at that index.
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopProductionViewHolder holder = null;
		if (convertView == null) {
			holder = new ShopProductionViewHolder();
			// Inflated without a parent; findViewById runs only here, on a new row.
			convertView = LayoutInflater.from(context).inflate(R.layout.production_item, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tvName_production_item);
			holder.priceView = (TextView)convertView.findViewById(R.id.tvPrice_production_item);
			convertView.setTag(holder);
		} else {
			holder = (ShopProductionViewHolder) convertView.getTag();
		}
		
		// The bound position is checked against the list size; when it is out of range the row
		// keeps its previous text.
		if (position<items.size()) {
			holder.nameView.setText(items.get(position).goods_name);
			// The price is shown as its value with 元 appended, e.g. a sale_price of 12.5 shows
			// 12.5元.
			holder.priceView.setText(items.get(position).sale_price+"元");
		}
		
		return convertView;
	}
	private class ShopProductionViewHolder {
		TextView nameView,priceView;
	}
}
