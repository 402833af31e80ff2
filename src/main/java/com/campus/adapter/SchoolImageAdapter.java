/*
 * Shows ImageInfo pictures in schoolimg_item rows, reusing each row's ImageView through a holder
 * kept in the view tag. Each picture is loaded through ImageLoader.loadImageAlt, using
 * ApiEndpoints.uploadUrl followed by the entry's url path. getItem returns the ImageInfo itself,
 * so a click handler can read the tapped entry without indexing the list.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.campus.R;
import com.campus.model.ImageInfo;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

public class SchoolImageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImageInfo> images;

    public SchoolImageAdapter(Context context, ArrayList<ImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record and throws IndexOutOfBoundsException for a position outside the list.
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.schoolimg_item, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ivItem_schoolimg_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }


        // Loads only for a position inside the list: with a prefix U and url "s1.jpg", the request
        // is U + "s1.jpg".
        if (position<images.size()) {
            ImageLoader.loadImageAlt(context, new StringBuilder(String.valueOf(ApiEndpoints.uploadUrl)).append(images.get(position).url).toString(), viewHolder.imageView);
        }


        return convertView;
    }

    /**
     * Keeps the single ImageView found when the row was inflated.
     */
    private class ImageViewHolder {
        ImageView imageView;
    }

}
