/*
 * Feeds a list widget with rows for a list of ActivityInfo entries, each showing an image, title,
 * praise count and view count. getView reuses recycled rows through a view holder stored as the
 * row's tag. It then binds the entry at the given position and starts an image load from the
 * upload base URL plus the entry's img path.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.ActivityInfo;

import app.config.ApiEndpoints;

import java.util.ArrayList;

public class ActivityListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ActivityInfo> activities;

    public ActivityListAdapter(Context context, ArrayList<ActivityInfo> activities) {
        this.context = context;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    /**
     * Returns the position itself, not the ActivityInfo, so getItem(3) yields 3.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder = null;
        if (convertView == null) {
            holder = new ActivityViewHolder();
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with a
            // null parent means the layout params of the item XML's root are not applied.
            convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.fragment_activity_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.ivActivityImg_fragment_activity_item);
            holder.title = (TextView) convertView.findViewById(R.id.tvActivityName_fragment_activity_item);
            holder.praiseNum = (TextView) convertView.findViewById(R.id.tvZimbaNum_fragment_activity_item);
            holder.viewNum = (TextView) convertView.findViewById(R.id.tvViewNum_fragment_activity_item);
            // Keeping the holder as the tag lets a recycled row skip the four findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }
        if (activities != null && activities.size() > 0) {
            // The local drawable is set first so a recycled row does not keep the previous entry's
            // picture while the new image loads.
            holder.image.setImageResource(R.drawable.activity_item);
            holder.title.setText(activities.get(position).title);
            holder.praiseNum.setText(activities.get(position).praise_num);
            holder.viewNum.setText(activities.get(position).view_num);

            String imageUrl = ApiEndpoints.uploadUrl + activities.get(position).img;
            CampusApplication.imageLoader.displayImage(imageUrl, holder.image, CampusApplication.displayOptions);
        }
        return convertView;
    }

    private class ActivityViewHolder {
        ImageView image;
        TextView praiseNum;
        TextView title;
        TextView viewNum;
    }
}
