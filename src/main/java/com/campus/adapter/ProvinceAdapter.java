/*
 * Shows each ProvinceInfo's name in the shared city/school row layout, reusing rows through a
 * holder stored in the view's tag.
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

public class ProvinceAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<ProvinceInfo> provinces;

    public ProvinceAdapter(Context context, ArrayList<ProvinceInfo> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the ProvinceInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cityschool_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvCitySchoolName_cityschool_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The index check keeps an out-of-range position from reaching get; such a row is returned
        // unchanged.
        if (position < provinces.size() && null != provinces) {
            // The name is set on every bind so recycled rows drop the previous province.
            holder.nameView.setText(provinces.get(position).name);
        }
        return convertView;
    }

    /**
     * Caches the name view found at inflation.
     */
    private class ViewHolder {
        TextView nameView;
    }

}
