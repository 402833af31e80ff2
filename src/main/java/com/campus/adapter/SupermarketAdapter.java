/*
 * Renders MallShopInfo entries as schoolbuilding_item rows showing logo, name, address, goods
 * count and a status line. New rows are inflated once, and their five views are kept in a
 * MallShopViewHolder tag. Every bind reloads the logo from the upload base plus shop_logo and
 * rewrites the texts from the shop at that position. The address is wrapped in parentheses, so
 * "North Gate" shows as "(North Gate)". The status text and its light-gray color are fixed and do
 * not depend on any shop field.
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
import com.campus.model.MallShopInfo;

import java.util.ArrayList;

/**
 * 校内商家逛逛适配器
 * 
 */
public class SupermarketAdapter extends BaseAdapter {

    /**
     * The caller's list, shared rather than copied; getCount and getView read it fresh on each
     * call.
     */
    private ArrayList<MallShopInfo> shops;

    /**
     * Needed for the inflater in getView and for resolving the status color.
     */
    private Context context;

    public SupermarketAdapter(Context context, ArrayList<MallShopInfo> shops) {

        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return this.shops.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike most adapters here, this returns the MallShopInfo element itself.
        return this.shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as id, so ids move when shops are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MallShopViewHolder holder;

        if (convertView == null) {

            holder = new MallShopViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.schoolbuilding_item, null);

            holder.logoView = (ImageView) convertView
                    .findViewById(R.id.ivShopLogo_schoolbuilding_item);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tvShopName_schoolbuilding_item);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tvShopAddress_schoolbuilding_item);
            holder.goodsView = (TextView) convertView
                    .findViewById(R.id.tvShopGoods_schoolbuilding_item);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.tvShopStatus_schoolbuilding_item);

            // Stores the holder so the else branch can recover it from a recycled row.
            convertView.setTag(holder);

        } else {

            holder = (MallShopViewHolder) convertView.getTag();
        }

        // Positions come from getCount, so this check passes for every row the list requests.
        if (position < this.shops.size()) {

            // 异步显示logo
            CampusApplication.displayImage(app.config.ApiEndpoints.uploadUrl
                    + this.shops.get(position).shop_logo, holder.logoView);

            // 显示名称
            holder.nameView.setText(this.shops.get(position).shop_name);

            // 显示地址
            holder.addressView.setText("("
                    + this.shops.get(position).shop_address + ")");

            // 显示商品个数
            holder.goodsView.setText("共" + shops.get(position).goods_num + "件商品");

            // 显示 正在营业
            holder.statusView.setText("正在营业");
            // Text and color are reapplied on every bind even though they are the same for all
            // shops.
            holder.statusView.setTextColor(context.getResources().getColor(
                    R.color.text_light_gray));
        }

        return convertView;
    }

    /**
     * Caches the five row views so a recycled row is rebound without lookups.
     */
    private class MallShopViewHolder {

        ImageView logoView;

        TextView nameView;

        TextView addressView;

        TextView goodsView;

        TextView statusView;
    }
}
