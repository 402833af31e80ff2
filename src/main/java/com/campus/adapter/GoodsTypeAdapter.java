/*
 * Category list adapter with single-selection highlighting: the row at selectedPosition (0 at
 * first) shows orange text on white, all other rows black text on a transparent background.
 * setSelectedPosition only stores the index, so rows already on screen repaint only after they are
 * bound again, for example after notifyDataSetChanged.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.GoodsTypeInfo;

import java.util.ArrayList;

/**
 * 商品分类适配器
 * 
 */
public class GoodsTypeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GoodsTypeInfo> types;
	/**
	 * Index of the highlighted row; starts at 0 so the first category is highlighted before any
	 * selection is made.
	 */
	private int selectedPosition = 0;

	public GoodsTypeAdapter(Context context, ArrayList<GoodsTypeInfo> types) {
		super();
		this.context = context;
		this.types = types;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the GoodsTypeInfo itself rather than the position, unlike the other adapters in
		// this package.
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 设置选中的position,getView中据此切换文字和背景颜色
	 * @param position
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsTypeHolder holder = null;
		if (convertView == null) {
			holder = new GoodsTypeHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.type_item, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.tvTpye_type_item);
			convertView.setTag(holder);
		} else {
			holder = (GoodsTypeHolder) convertView.getTag();
		}

		// A position at or past the list size skips binding and leaves the row as it was.
		if (position < types.size()) {
			holder.label.setText(types.get(position).name);
			// 选中的位置高亮显示
			if (selectedPosition == position) {
				holder.label.setTextColor(context.getResources().getColor(
						R.color.orange));
				holder.label.setBackgroundColor(context.getResources()
						.getColor(R.color.white));
			} else {
				holder.label.setTextColor(context.getResources().getColor(
						R.color.text_black));
				holder.label.setBackgroundColor(context.getResources()
						.getColor(R.color.transparent));
			}
		}

		return convertView;
	}

	private class GoodsTypeHolder {
		TextView label;
	}
}
