/*
 * Lists saved shops using the restaurant row layout: logo, name, a grade icon, service and quality
 * star bars, and a delete icon. The row container reports taps through StoreItemClickListener and
 * the delete icon through StoreDeleteClickListener. Each carries the bound position and checks the
 * adapter's listener field when tapped. Ratings come from strings on the shop record and fall back
 * to zero stars when they cannot be parsed.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.CollectionStoreInfo;

import java.util.ArrayList;

import app.config.ApiEndpoints;
import app.util.ImageLoader;

public class CollectionStoreAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<CollectionStoreInfo> stores;

    /**
     * Read by StoreItemClickListener and StoreDeleteClickListener at tap time; while it is null,
     * both taps do nothing.
     */
    OnStoreActionListener listener;

    public void setOnStoreActionListener(OnStoreActionListener listener) {
        this.listener = listener;
    }

    public interface OnStoreActionListener {

        /**
         * @param position The position of the item within adapter's data set of
         *                 the item clicked.
         */
        void onItemClick(int position);

        /**
         * @param position The position of the item within adapter's data set of
         *                 the item clicked.
         */
        void onDeleteClick(int position);
    }

    public CollectionStoreAdapter(Context context, ArrayList<CollectionStoreInfo> shops) {
        this.context = context;
        this.stores = shops;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the CollectionStoreInfo.
        return position;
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
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.restaurant_item,
                    null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.llItem_restaurant_item);
            holder.logo = (ImageView) convertView.findViewById(R.id.ivRestaurantIcon_restaurant_item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvRestaurantName_restaurant_item);
            holder.gradeView = (ImageView) convertView.findViewById(R.id.ivRestaurantGrade_restaurant_item);
            holder.serviceBar = (RatingBar) convertView.findViewById(R.id.rbService_restaurant_item);
            holder.qualityBar = (RatingBar) convertView.findViewById(R.id.rbQuality_restaurant_item);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.ivDelete_restaurant_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When stores is null or empty, the inflated row is returned unbound.
        if (null != stores && stores.size() > 0) {
            CollectionStoreInfo store = stores.get(position);
            // The logo URL is the upload base URL plus the shop's logo path.
            ImageLoader.loadImageAlt(context, ApiEndpoints.uploadUrl + store.Shop.shop_logo, holder.logo);
            // 餐厅名称
            holder.nameView.setText(store.Shop.shop_name);
            // 餐厅等级
            holder.gradeView.setImageResource(R.drawable.grade_one);
            // 服务星级评定
            try {
                // Ratings are not rounded: "4.5" sets four and a half stars. If the service value
                // parses but quality does not, the catch resets both bars to zero, so the two are
                // shown together or not at all.
                holder.serviceBar.setRating(Float.parseFloat(store.Shop.comment_service));
                // 质量星级评定
                holder.qualityBar.setRating(Float.parseFloat(store.Shop.comment_quality));
            } catch (NumberFormatException | NullPointerException e) {
                // A null rating string also lands here, because Float.parseFloat throws
                // NullPointerException for it, which is caught as well.
                holder.serviceBar.setRating(0);
                holder.qualityBar.setRating(0);
            }
            // 餐厅条目根布局
            holder.container.setOnClickListener(new StoreItemClickListener(this, position));

            // 删除收藏按钮
            holder.deleteView.setOnClickListener(new StoreDeleteClickListener(this, position));
        }

        return convertView;
    }

    /**
     * Caches the child views of one restaurant row so lookups happen only at inflation.
     */
    private class ViewHolder {
        // 餐厅条目根布局
        LinearLayout container;
        // 餐厅图标
        ImageView logo;
        // 餐厅名称
        TextView nameView;
        // 餐厅等级
        ImageView gradeView;
        // 服务星级
        RatingBar serviceBar;
        // 质量星级
        RatingBar qualityBar;
        // 删除
        ImageView deleteView;
    }
}
