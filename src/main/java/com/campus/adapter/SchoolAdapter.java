/*
 * Lists schools by name for the user to pick one. getView inflates cityschool_item only for new
 * rows and keeps its single name TextView in a holder stored as the tag. Each bind then writes the
 * name of the SchoolInfo at that position from the caller-owned list.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.SchoolInfo;

import java.util.ArrayList;

/**
 * 切换学校列表适配器
 * 
 */
public class SchoolAdapter extends BaseAdapter {

    private ArrayList<SchoolInfo> schools;

    private Context context;

    public SchoolAdapter(Context context, ArrayList<SchoolInfo> schools) {
        this.context = context;
        this.schools = schools;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the SchoolInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder;

        if (convertView == null) {

            holder = new SchoolViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null root means the layout's own root layout params are not applied.
            convertView = inflater.inflate(R.layout.cityschool_item, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tvCitySchoolName_cityschool_item);

            convertView.setTag(holder);
        } else {

            holder = (SchoolViewHolder) convertView.getTag();
        }

        // Only the name is bound. The row layout is shared with ProvincePickerAdapter.
        if (schools.size() > 0 && schools != null) {

            // The position comes from getCount, so it indexes the same list whose size was
            // reported.
            SchoolInfo schoolInfo = schools.get(position);

            holder.nameView.setText(schoolInfo.name);
        }

        return convertView;
    }

    private class SchoolViewHolder {

        TextView nameView;
    }
}
