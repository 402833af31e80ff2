/*
 * Shows search results as name-only cells from searchcommodity_fullgridview_item, one cell per
 * SearchInfo in the caller's list, and reuses recycled cells through a holder kept in the tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.SearchInfo;

import java.util.ArrayList;

public class SearchGoodsAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<SearchInfo> goods;
	
	public SearchGoodsAdapter(Context context, ArrayList<SearchInfo> goods){
		this.context = context;
		this.goods = goods;
	}
	
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the SearchInfo itself, unlike getItemId, which returns only the position.
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder holder = null;
		if(convertView == null){
			holder = new SearchViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.searchcommodity_fullgridview_item, null);
			//init holder
			holder.nameText = (TextView) convertView.findViewById(R.id.tvName_searchcommodity_fullgridview_item);
		
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}
		
		// Prefers goods_name and falls back to shop_name. An entry with goods_name "Pen" shows
		// Pen, and one with an empty goods_name and shop_name "Books" shows Books. If both are
		// null or empty, the text is not set, so a recycled cell keeps its earlier name.
		if(position < goods.size()){
			if(goods.get(position).goods_name != null && !goods.get(position).goods_name.equals(""))
				holder.nameText.setText(goods.get(position).goods_name);
			else if(goods.get(position).shop_name != null && !goods.get(position).shop_name.equals("")){
				holder.nameText.setText(goods.get(position).shop_name);
			}
		}
		
		return convertView;
	}

	private class SearchViewHolder{
		TextView nameText;
	}
}
