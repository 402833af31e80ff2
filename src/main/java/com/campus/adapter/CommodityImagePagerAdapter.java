/*
 * Supplies ViewPager pages that each show one commodity's index image, stretched to the page with
 * FIT_XY. instantiateItem creates an ImageView, adds it to the container, and returns that same
 * view as the page key. isViewFromObject compares keys by identity, and destroyItem removes the
 * view.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.campus.CampusApplication;
import com.campus.model.CommodityInfo;

import android.support.v4.view.PagerAdapter;

import app.config.ApiEndpoints;

import java.util.ArrayList;

public class CommodityImagePagerAdapter extends PagerAdapter {
    private ArrayList<CommodityInfo> items;
    private Context context;

    public CommodityImagePagerAdapter(Context context, ArrayList<CommodityInfo> commodities) {
        this.items = commodities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public CommodityInfo getItemAt(int position) {
        // Positions wrap with modulo, so with 3 items position 4 maps to index 1. With an empty
        // list, the modulo throws ArithmeticException.
        return items.get(position % items.size());
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        if (items.size() > 0) {
            position = position % items.size();
            CommodityInfo info = items.get(position);
            String url;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // A null entry still gets an empty ImageView added as a blank page. With no items at
            // all, nothing is added and a detached view is returned.
            if (info != null) {
                url = ApiEndpoints.uploadUrl + info.goods_index_img;
                view.setLayoutParams(params);
                CampusApplication.displayImage(url, view);
            }
            container.addView(view, params);
        }
        return view;
    }
}
