/*
 * Binds CoachInfo records to coach rows showing avatar, name, booked count, star rating, booking
 * time and remaining slots, plus a book button. Each bind attaches a new BookClickListener
 * carrying that row's position. The listener reads the adapter's listener field only when tapped,
 * so setOnCoachActionListener may be called before or after rows exist. Text fields are rewritten
 * on every bind because recycled rows keep the previous coach's values.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.CoachInfo;
import com.campus.view.CircleImageView;

import app.config.ApiEndpoints;

import java.util.ArrayList;

public class CoachAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<CoachInfo> coaches;

    /**
     * Package-visible so BookClickListener can read it; while it is null, taps on book are
     * ignored.
     */
    OnCoachActionListener listener;

    public void setOnCoachActionListener(OnCoachActionListener listener) {
        this.listener = listener;
    }

    public interface OnCoachActionListener {
        /**
         * @param position The position of the item within adapter's data set of
         *                 the item clicked.
         */
        void onBookClick(int position);

    }

    public CoachAdapter(Context context, ArrayList<CoachInfo> coaches) {
        this.context = context;
        this.coaches = coaches;
    }

    @Override
    public int getCount() {
        return coaches.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike most adapters in this package, returns the CoachInfo itself.
        return coaches.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.coach_item, null);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.civIcon_coach_item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName_coach_item);
            holder.bookedNumView = (TextView) convertView.findViewById(R.id.tvBookedNum_coach_item);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rbStars_coach_item);
            holder.starNumView = (TextView) convertView.findViewById(R.id.tvStarNum_coach_item);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvTime_coach_item);
            holder.bookNumView = (TextView) convertView.findViewById(R.id.tvBookNum_coach_item);
            holder.bookView = (TextView) convertView.findViewById(R.id.tvBook_coach_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Guards against a position past the end of the list; such a row is returned without
        // rebinding.
        if (position < coaches.size()) {
            // The avatar URL is the upload base URL followed by the coach's face path.
            CampusApplication.displayImage(ApiEndpoints.uploadUrl + coaches.get(position).face, holder.avatarView);
            holder.nameView.setText(coaches.get(position).name);
            holder.bookedNumView.setText("已预约:" + coaches.get(position).bespeak_num);
            if (coaches.get(position).DrivingCoachComment.avg_stars != null) {
                try {
                    // The average is truncated to whole stars: "4.7" shows four stars and the text
                    // "4". A null or unparseable average shows 0.
                    holder.ratingBar.setRating((int) Float.parseFloat(coaches.get(position).DrivingCoachComment.avg_stars));
                    holder.starNumView.setText(String.valueOf((int) Float
                            .parseFloat(coaches.get(position).DrivingCoachComment.avg_stars)));
                } catch (NumberFormatException e) {
                    holder.ratingBar.setRating(0);
                    holder.starNumView.setText("0");
                }
            } else {
                holder.ratingBar.setRating(0);
                holder.starNumView.setText("0");
            }

            holder.timeView.setText(coaches.get(position).bespeak_time);
            // Remaining slots are total minus booked: "10" and "3" show 7. A null or non-numeric
            // value shows as zero.
            try {
                holder.bookNumView.setText(String.valueOf(Integer.parseInt(coaches.get(position).bespeak_sum)
                        - Integer.parseInt(coaches.get(position).bespeak_num)));
            } catch (NumberFormatException e) {
                holder.bookNumView.setText("0");
            }

            // A new listener per bind replaces the one left on a recycled row, so a tap reports
            // the position this row currently shows.
            holder.bookView.setOnClickListener(new BookClickListener(this, position));
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when the row is first inflated.
     */
    private class ViewHolder {
        // 头像
        private CircleImageView avatarView;
        // 教练姓名
        private TextView nameView;
        // 已预约
        private TextView bookedNumView;
        // 星级评比
        private RatingBar ratingBar;
        // 星数
        private TextView starNumView;
        // 预约时间
        private TextView timeView;
        // 可预约数目
        private TextView bookNumView;
        // 预约按钮
        private TextView bookView;
    }
}
