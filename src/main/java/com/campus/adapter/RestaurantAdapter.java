/*
 * Lists shops for orders, showing each one's logo, name, grade icon and two star ratings for
 * service and quality. getView inflates restaurant_item for new rows and caches its views in a
 * holder tag. It then fills the row from the RestaurantInfo at that position. The ratings come
 * from text fields parsed as floats, and the divider and delete controls in the layout are hidden
 * on every row.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.RestaurantInfo;

import java.util.ArrayList;

/**
 * 订单商家列表适配器
 * 
 */
public class RestaurantAdapter extends BaseAdapter {

    private ArrayList<RestaurantInfo> restaurants;

    private Context context;

    public RestaurantAdapter(Context context, ArrayList<RestaurantInfo> restaurants) {

        this.context = context;
        this.restaurants = restaurants;
    }

    @Override
    public int getCount() {
        return restaurants.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the RestaurantInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RestaurantViewHolder holder;

        if (convertView == null) {

            holder = new RestaurantViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.restaurant_item, null);

            holder.logoView = (ImageView) convertView
                    .findViewById(R.id.ivRestaurantIcon_restaurant_item);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tvRestaurantName_restaurant_item);
            holder.gradeView = (ImageView) convertView
                    .findViewById(R.id.ivRestaurantGrade_restaurant_item);
            holder.serviceBar = (RatingBar) convertView
                    .findViewById(R.id.rbService_restaurant_item);
            holder.qualityBar = (RatingBar) convertView
                    .findViewById(R.id.rbQuality_restaurant_item);
            holder.dividerView = convertView.findViewById(R.id.viewDevid_restaurant_item);
            holder.deleteView = (ImageView) convertView
                    .findViewById(R.id.ivDelete_restaurant_item);

            convertView.setTag(holder);
        } else {

            holder = (RestaurantViewHolder) convertView.getTag();
        }

        // Rows are filled only when the list has entries; the position is taken as in range.
        if (this.restaurants.size() > 0 && this.restaurants != null) {

            RestaurantInfo restaurant = this.restaurants.get(position);

            // 异步加载
            CampusApplication.displayImage(app.config.ApiEndpoints.uploadUrl
                    + restaurant.shop_logo, holder.logoView);

            holder.nameView.setText(restaurant.shop_name);

            // Every row gets the same grade_one drawable, whatever the shop's data.
            holder.gradeView.setImageResource(R.drawable.grade_one);

            // 评分不是数字时（如空字符串）显示0分
            try {
                // Strings such as "4.5" parse directly to a rating. If either string fails to
                // parse, both bars are reset to 0, including service even when its value parsed.
                holder.serviceBar.setRating(Float
                        .parseFloat(restaurant.comment_service));
                holder.qualityBar.setRating(Float
                        .parseFloat(restaurant.comment_quality));

            } catch (NumberFormatException e) {

                holder.serviceBar.setRating(0);
                holder.qualityBar.setRating(0);
            }

            // 隐藏分隔线和删除按钮
            holder.dividerView.setVisibility(View.GONE);
            // These are hidden on each bind, so a recycled row never shows them.
            holder.deleteView.setVisibility(View.GONE);

        }

        return convertView;
    }

    private class RestaurantViewHolder {

        ImageView logoView;
        TextView nameView;
        View dividerView;
        ImageView deleteView;

        ImageView gradeView;
        RatingBar serviceBar;
        RatingBar qualityBar;
    }
}
