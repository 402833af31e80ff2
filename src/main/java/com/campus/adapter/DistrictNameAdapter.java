/*
 * Shows each DistrictInfo's name in the shared city/school row layout. The name view is kept in a
 * holder stored in the tag, so recycled rows skip the lookup.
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

public class DistrictNameAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<DistrictInfo> districts;

    public DistrictNameAdapter(Context context, ArrayList<DistrictInfo> districts) {
        this.context = context;
        this.districts = districts;
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself; callers read the DistrictInfo from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated. A recycled row already has a holder in its tag, because each
        // row inflated here gets one.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cityschool_item,
                    null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvCitySchoolName_cityschool_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (districts.size() > 0 && null != districts) {
            DistrictInfo item = districts.get(position);
            // The name is rewritten on each bind since a recycled row still shows the previous
            // district.
            holder.nameView.setText(item.name);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView nameView;
    }
}
