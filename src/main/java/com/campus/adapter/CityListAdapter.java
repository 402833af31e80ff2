/*
 * Builds a city picker list: the first row shows the current city, the second a grid of hot
 * cities, and each later row one city from the full list. All rows share one layout holding three
 * sections, and getView shows one section per position and hides the others. This matters because
 * recycled rows keep whatever visibility they had. Full-list rows map to cities[position - 2], and
 * a letter header appears only on the first city of each first_letter group.
 */
package com.campus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ProvinceInfo;
import com.campus.view.FullGirdView;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    private ProvinceInfo currentCity;
    private ArrayList<ProvinceInfo> hotCities;
    private ArrayList<ProvinceInfo> cities;
    private HotCityAdapter hotCityAdapter;
    /**
     * Package-private rather than private, so classes in this package can read them. Each stays
     * null until its setter is called.
     */
    OnLetterClickListener letterListener;
    OnHeaderClickListener headerListener;

    public interface OnLetterClickListener {
        void onLetterClick(int pos);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick();
    }

    public void setLetterListener(OnLetterClickListener letterListener) {
        this.letterListener = letterListener;
    }

    public void setHeaderListener(OnHeaderClickListener headerListener) {
        this.headerListener = headerListener;
    }

    public CityListAdapter(Context context, ProvinceInfo currentCity, ArrayList<ProvinceInfo> hotCities, ArrayList<ProvinceInfo> allCities) {
        this.context = context;
        this.currentCity = currentCity;
        this.cities = allCities;
        this.hotCities = hotCities;
    }

    @Override
    public int getCount() {
        // Two fixed rows precede the cities. With 3 cities, getCount is 5 and positions 2 to 4
        // show cities[0] to cities[2].
        return cities.size()+2;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CityListViewHolder holder = null;
        if (convertView == null) {
            holder = new CityListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_item, null);

            holder.currentCityLayout = (LinearLayout) convertView.findViewById(R.id.llCurrentCity_city_item);
            holder.currentCityName = (TextView) convertView.findViewById(R.id.tvName_city_item);

            holder.hotCityLayout = (LinearLayout) convertView.findViewById(R.id.llHotCity_city_item);
            holder.hotCityGrid = (FullGirdView) convertView.findViewById(R.id.fgvHot_city_item);

            holder.allCityLayout = (LinearLayout) convertView.findViewById(R.id.llAllCity_city_item);
            holder.titleView=(TextView) convertView.findViewById(R.id.tvTitle_city_item);
            holder.alphaView = (TextView) convertView.findViewById(R.id.tvAlpha_city_item);
            holder.cityNameView = (TextView) convertView.findViewById(R.id.tvCityName_city_item);

            convertView.setTag(holder);
        } else {
            holder = (CityListViewHolder) convertView.getTag();
        }
        if (position == 0) {
            holder.currentCityLayout.setVisibility(View.VISIBLE);
            holder.hotCityLayout.setVisibility(View.GONE);
            holder.allCityLayout.setVisibility(View.GONE);
            // Row 0 needs a non-null currentCity. Its name gets a ForwardClickListener built
            // around this adapter.
            holder.currentCityName.setText(currentCity.name);
            holder.currentCityName.setOnClickListener(new ForwardClickListener(this));
        } else if (position == 1) {
            holder.currentCityLayout.setVisibility(View.GONE);
            holder.hotCityLayout.setVisibility(hotCities != null ? View.VISIBLE : View.GONE);
            holder.allCityLayout.setVisibility(View.GONE);
            if (hotCities != null) {
                // A new HotCityAdapter is built each time row 1 is bound. With hotCities null, the
                // whole section is hidden and the grid keeps whatever adapter it had.
                hotCityAdapter = new HotCityAdapter(context, hotCities);
                holder.hotCityGrid.setAdapter(hotCityAdapter);
                holder.hotCityGrid.setOnItemClickListener(new ForwardItemClickListener(this));
            }
        } else {
            holder.currentCityLayout.setVisibility(View.GONE);
            holder.hotCityLayout.setVisibility(View.GONE);
            holder.allCityLayout.setVisibility(View.VISIBLE);
            if (cities.size() > 0 && cities != null) {
                if (position == 2) {
                    // The all-cities title is shown only above the first city row, position 2.
                    holder.titleView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }
                // Worked example with first_letter values A, A, B. Row 2 (index 0) finds A first
                // at 0 and shows it. Row 3 (index 1) finds A at 0 and hides its header. Row 4
                // (index 2) finds B at 2 and shows it.
                holder.cityNameView.setText(cities.get(position-2).name);

                // 判断是否首次出现首字母，是：显示，否：隐藏
                if(position-2==getPositionOfLetter(getLetterAt(position-2 ))){
                    holder.alphaView.setVisibility(View.VISIBLE);
                    holder.alphaView.setText(cities.get(position - 2).first_letter);
                }else{
                    holder.alphaView.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Returns the first character of first_letter as its char code, so "B" gives 66, for
     * comparison in getPositionOfLetter. An empty first_letter throws
     * StringIndexOutOfBoundsException.
     */
    public int getLetterAt(int position) {
        return cities.get(position).first_letter.charAt(0);
    }

    /**
     * A linear scan that returns the first index whose upper-cased first_letter starts with the
     * given char code, or -1 if none does. Only the scanned side is upper-cased, so a lower-case
     * letter passed in never matches. Headers group visually only when cities is sorted by
     * first_letter.
     */
    @SuppressLint("DefaultLocale")
    public int getPositionOfLetter(int letter) {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).first_letter.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Holds the three sections of city_item. Each field is looked up once, when a row is inflated.
     */
    private class CityListViewHolder {
        LinearLayout currentCityLayout;
        TextView currentCityName;

        LinearLayout hotCityLayout;
        FullGirdView hotCityGrid;

        LinearLayout allCityLayout;
        TextView titleView;
        TextView alphaView;
        TextView cityNameView;
    }
}
