/*
 * Shows each CityInfo's name in a single-text row. Recycled rows are reused through a holder
 * stored in the view's tag, so the text view is looked up only once per inflated row.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.CityInfo;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter
{

    private Context context;

    private ArrayList<CityInfo> cities;

    public CityAdapter(Context context, ArrayList<CityInfo> citys)
    {
        this.context = context;
        this.cities = citys;
    }

    @Override
    public int getCount()
    {
        return cities.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the index itself rather than the CityInfo, so callers that need the city read it
        // from their own list by that index.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A null convertView means there is no row to recycle: the layout is inflated, the name
        // view is found once and the holder is kept in the tag. A recycled row reuses that holder.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cityschool_item,
                    null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvCitySchoolName_cityschool_item);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        if (cities.size() > 0 && null != cities)
        {
            CityInfo item = cities.get(position);
            holder.nameView.setText(item.name);
        }
        return convertView;
    }

    private class ViewHolder
    {
        TextView nameView;
    }
}
