/*
 * Shows ProvinceInfo names, one hotcity_item row each, with the row's TextView cached in a holder
 * kept as the view tag. The caller's list is stored directly, so getCount follows its current
 * size. getItem and getItemId both return the position.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ProvinceInfo;

import java.util.ArrayList;

public class HotCityAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ProvinceInfo> provinces;

    public HotCityAdapter(Context context, ArrayList<ProvinceInfo> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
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
        HotCityViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new HotCityViewHolder();
            // Inflating with a null root means the row's own root layout params are not applied
            // against the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.hotcity_item, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvName_hotcity_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotCityViewHolder) convertView.getTag();
        }

        // Only the province name is bound, and only for a position inside the list.
        if (position<provinces.size() && provinces!=null) {
            viewHolder.nameText.setText(provinces.get(position).name);
        }

        return convertView;
    }

    /**
     * Caches the single name view of a row.
     */
    private class HotCityViewHolder {
        TextView nameText;
    }
}
