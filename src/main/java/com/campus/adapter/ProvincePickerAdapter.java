/*
 * Shows each ProvinceInfo's name in a cityschool_item row. getView gets the layout inflater from
 * the context's system services only when no recycled view is passed. It keeps the row's single
 * TextView in a ProvinceViewHolder tag and then writes the name of the province at that position.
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

/**
 * 城市定位适配器
 * 
 */
public class ProvincePickerAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list reference rather than a copy, so edits to that list show
     * after notifyDataSetChanged.
     */
    private ArrayList<ProvinceInfo> provinces;

    /**
     * Used only to obtain the layout inflater service in getView.
     */
    private Context context;

    public ProvincePickerAdapter(Context context, ArrayList<ProvinceInfo> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ProvinceInfo, so callers must index their own list to get
        // the element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, the same values getItem returns.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProvinceViewHolder holder;

        // With no recycled row, the layout is inflated and its TextView is looked up once, then
        // stored in the tag for later reuse.
        if (convertView == null) {

            holder = new ProvinceViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent leaves the row's root without the layout params
            // declared in XML.
            convertView = inflater.inflate(R.layout.cityschool_item, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tvCitySchoolName_cityschool_item);

            convertView.setTag(holder);
        } else {

            // A recycled row already carries the holder that was set when it was inflated.
            holder = (ProvinceViewHolder) convertView.getTag();
        }

        if (provinces.size() > 0 && provinces != null) {

            // position comes from the list's own getCount, so it lies within provinces as long as
            // the list has not changed since the last notifyDataSetChanged.
            ProvinceInfo cityInfo = provinces.get(position);

            holder.nameView.setText(cityInfo.name);
        }

        return convertView;
    }

    private class ProvinceViewHolder {

        /**
         * The only view a row needs, kept so a recycled row skips findViewById.
         */
        TextView nameView;
    }
}
