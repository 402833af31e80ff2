/*
 * Shows district names as a selectable list. One index, zero until changed, is drawn with orange
 * text on white; the rest use black text on a transparent background.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.DistrictInfo;

import java.util.ArrayList;

public class SelectableDistrictAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<DistrictInfo> districts;

    /**
     * Index of the highlighted row. It is not checked against the list size, so an index outside
     * the list highlights no row.
     */
    private int selectedPosition = 0;// 选中的位置

    public SelectableDistrictAdapter(Context context, ArrayList<DistrictInfo> districts) {
        this.context = context;
        this.districts = districts;
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only stores the index; rows pick it up when they are next bound, such as after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.malltype2_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvTypeName_malltype2_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < districts.size() && null != districts) {
            holder.nameView.setText(districts.get(position).name);
            // Both branches set text color and background because a recycled row may carry the
            // highlight of the row it showed before. With position 2 selected, a view reused from
            // row 0 is turned back to black on transparent.
            if (selectedPosition == position) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
        return convertView;
    }

    private class ViewHolder {
        TextView nameView;
    }
}
