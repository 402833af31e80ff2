/*
 * Supplies ViewPager pages of district goods images. Each page is one ImageView stretched with
 * FIT_XY and loaded from the upload base URL plus img_path. The view returned by instantiateItem
 * is also the page key: isViewFromObject matches it by identity and destroyItem removes it from
 * the container.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.campus.CampusApplication;
import com.campus.model.DistrictGoodsInfo;

import android.support.v4.view.PagerAdapter;

import app.config.ApiEndpoints;

import java.util.ArrayList;

public class DistrictImagePagerAdapter extends PagerAdapter {
    private ArrayList<DistrictGoodsInfo> items;
    private Context context;

    public DistrictImagePagerAdapter(Context context, ArrayList<DistrictGoodsInfo> districtGoods) {
        this.items = districtGoods;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public DistrictGoodsInfo getItemAt(int position) {
        // Wraps the position with modulo, so 5 items and position 7 give index 2. An empty list
        // makes the modulo throw ArithmeticException.
        return items.get(position % items.size());
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        if (items.size() > 0) {
            // getCount keeps positions below size, so this modulo changes only positions beyond
            // it.
            position = position % items.size();
            DistrictGoodsInfo info = items.get(position);
            String url;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            if (info != null) {
                url = ApiEndpoints.uploadUrl + info.img_path;
                view.setLayoutParams(params);
                CampusApplication.imageLoader.displayImage(url, view, CampusApplication.displayOptions);
            }
            // The view is added even when the entry is null, leaving a blank page, and skipped
            // when the list is empty.
            container.addView(view, params);
        }
        return view;
    }
}
