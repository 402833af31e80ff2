/*
 * Shows a plain list of strings, one TextView row per entry, reusing recycled rows through a
 * holder kept in each row's tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;

import java.util.ArrayList;

public class CitySchoolListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> cities;

    public CitySchoolListAdapter(Context context, ArrayList<String> cities) {
        this.context = context;
        // The caller's list is stored as is, so changes to it appear once the adapter is notified
        // that its data changed.
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the string; the text comes from the list passed to the
        // constructor.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CitySchoolViewHolder holder = null;
        if (convertView == null) {
            holder = new CitySchoolViewHolder();
            convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.cityschool_item, null);
            holder.cityName = (TextView) convertView.findViewById(R.id.tvCitySchoolName_cityschool_item);
            convertView.setTag(holder);
        } else {
            holder = (CitySchoolViewHolder) convertView.getTag();
        }
        if (cities.size() > 0 && cities != null) {
            // The cast to CharSequence only matches setText's signature, since each entry is
            // already a String.
            holder.cityName.setText((CharSequence) cities.get(position));
        }
        return convertView;
    }

    private class CitySchoolViewHolder {
        TextView cityName;
    }
}
