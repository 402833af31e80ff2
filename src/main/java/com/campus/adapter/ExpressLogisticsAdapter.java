/*
 * Feeds a list view with shipment tracking entries from a caller-owned list of
 * ExpressLogisticsInfo, one row per entry. getView inflates search_express_item only when no
 * recycled row is given, keeps the row's three text views in a holder stored as the view tag, and
 * on later calls reuses that holder. Each bind writes the entry's date, clock time and content
 * text. The adapter keeps a reference to the caller's list rather than a copy.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ExpressLogisticsInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 搜快递物流运输列表适配器
 * 
 */
public class ExpressLogisticsAdapter extends BaseAdapter {

    private ArrayList<ExpressLogisticsInfo> logistics;

    private Context context;

    public ExpressLogisticsAdapter(Context context, ArrayList<ExpressLogisticsInfo> logistics){

        this.context = context;
        this.logistics = logistics;
    }

    @Override
    public int getCount() {
        return this.logistics.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, so callers can cast the result to ExpressLogisticsInfo.
        return this.logistics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ExpressLogisticsViewHolder holder;

        if (convertView == null) {

            holder = new ExpressLogisticsViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_express_item, null);

            holder.startTimeView = (TextView) convertView
                    .findViewById(R.id.tvYTime_search_express_item);
            holder.endTimeView = (TextView) convertView
                    .findViewById(R.id.tvHTime_search_express_item);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tvAddress_search_express_item);

            convertView.setTag(holder);
        } else {

            holder = (ExpressLogisticsViewHolder) convertView.getTag();
        }

        // Guards against a position past the end of the list; such a row keeps whatever text its
        // recycled view last showed.
        if (position < logistics.size()) {
            // time holds seconds since the epoch as a decimal string, and multiplying by 1000
            // gives the milliseconds SimpleDateFormat expects, so "90" becomes 90000 ms. Both
            // formats use the device's default time zone, and the same value is parsed twice for
            // the date and the clock time.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(Long
                    .parseLong(this.logistics.get(position).time) * 1000);
            String time = new SimpleDateFormat("HH:mm").format(Long
                    .parseLong(this.logistics.get(position).time) * 1000);

            holder.startTimeView.setText(date);
            holder.endTimeView.setText(time);
            holder.addressView.setText(this.logistics.get(position).content);
        }

        return convertView;
    }

    private class ExpressLogisticsViewHolder {

        TextView startTimeView;

        TextView endTimeView;

        TextView addressView;
    }
}
