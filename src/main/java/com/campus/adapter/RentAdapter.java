/*
 * Supplies rows for a rental listing from a caller-owned list of RentInfo, one row per entry.
 * getView inflates rent_item when no recycled view is given and stores a fresh RentViewHolder as
 * its tag; a recycled view gets its holder back from the tag. The view is returned without any
 * RentInfo field written into it, so each row shows only what the layout itself contains.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.RentInfo;

import java.util.ArrayList;

/**
 * （找寝室界面）出租列表adapter
 * 
 */
public class RentAdapter extends BaseAdapter {

    private ArrayList<RentInfo> rents;

    private Context context;

    public RentAdapter(Context context, ArrayList<RentInfo> rents) {
        this.context = context;
        this.rents = rents;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, so the list must be non-null when the adapter is
        // asked.
        return rents.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the RentInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RentViewHolder holder;

        if (convertView == null) {

            holder = new RentViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null root means the layout is inflated without a parent's layout params.
            convertView = inflater.inflate(R.layout.rent_item, null);

            convertView.setTag(holder);
        } else {

            holder = (RentViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private class RentViewHolder {

        ImageView rentImage;
        TextView titleView;
        TextView addressView;
        TextView priceView;
        TextView timeView;
        TextView stateView;
        TextView contactView;
        TextView countView;
    }
}
