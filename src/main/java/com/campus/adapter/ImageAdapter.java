/*
 * Shows one remote image per ImageInfo. Each URL is built from the upload base URL and the item's
 * relative url, then loaded through ImageLoader's no-cache call into a single image view.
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

import java.util.ArrayList;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

public class ImageAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<ImageInfo> images;

    public ImageAdapter(Context context, ArrayList<ImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ImageInfo itself.
        return images.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.schoolimg_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivItem_schoolimg_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position past the end skips loading, and the row is returned as it was.
        if (position < images.size()) {
            // The load starts on every bind, so a recycled row is pointed at the new item's image
            // rather than keeping the old one.
            ImageLoader.loadImageNoCache(context, ApiEndpoints.uploadUrl + images.get(position).url, holder.imageView);
        }
        return convertView;
    }

    /**
     * Holds the row's image view once inflated.
     */
    private class ViewHolder {
        ImageView imageView;
    }

}
