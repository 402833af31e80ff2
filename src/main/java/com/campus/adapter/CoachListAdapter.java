/*
 * Binds CoachInfo records to rows, one row per coach, by inflating drivingschool_coach_item and
 * caching its child views in a CoachViewHolder stored as the row's tag. getView fills in the
 * avatar, name, star rating, score text, working years and teaching count. The avatar is loaded
 * through CampusApplication.displayImage, using ApiEndpoints.uploadUrl followed by the coach's
 * face path. The adapter keeps the caller's list reference rather than a copy, so edits to that
 * list appear once the host calls notifyDataSetChanged.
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

/**
 * 教练列表适配器
 */
public class CoachListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CoachInfo> coaches;

	public CoachListAdapter(Context context, ArrayList<CoachInfo> coaches) {
		this.context = context;
		this.coaches = coaches;
	}

	@Override
	public int getCount() {
		return coaches.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the CoachInfo, so a caller that wants the record must
		// index its own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachViewHolder viewHolder = null;
		// A new row inflates the layout and looks up its views once. A recycled row takes the
		// holder from its tag, so each field below has to be written again on every call.
		if (convertView == null) {
			viewHolder = new CoachViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.drivingschool_coach_item,
					null);
			viewHolder.coachImage = (CircleImageView) convertView
					.findViewById(R.id.civCoachImg_drivingschool_coach_item);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tvCoachName_drivingschool_coach_item);
			viewHolder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.rbStars_drivingschool_coach_item);
			viewHolder.scoreText = (TextView) convertView
					.findViewById(R.id.tvToatleScore_drivingschool_coach_item);
			viewHolder.yearsText = (TextView) convertView
					.findViewById(R.id.tvCoachYears_drivingschool_coach_item);
			viewHolder.teachNumText = (TextView) convertView
					.findViewById(R.id.tvTeachNum_drivingschool_coach_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CoachViewHolder) convertView.getTag();
		}

		if (coaches != null && coaches.size() > 0) {
			// The URL is uploadUrl with face appended and no separator added, e.g. a prefix U and
			// face "c1.png" give U + "c1.png".
			CampusApplication
					.displayImage(
							new StringBuilder(String.valueOf(ApiEndpoints.uploadUrl))
									.append(coaches.get(position).face)
									.toString(), viewHolder.coachImage);
			viewHolder.nameText.setText(coaches.get(position).name);
			// avg_stars is text: "4.5" yields 4.5 stars. A non-numeric value such as "n/a" throws
			// NumberFormatException and sets the bar to 0, so a recycled row does not keep the
			// previous coach's stars.
			try {
				viewHolder.ratingBar.setRating(Float
						.parseFloat(coaches.get(position).avg_stars));
			} catch (NumberFormatException e) {
				viewHolder.ratingBar.setRating(0);
			}
			// The raw avg_stars text is shown unchanged, even when parsing it failed above.
			viewHolder.scoreText.setText("综合评分:"
					+ coaches.get(position).avg_stars);
			viewHolder.yearsText.setText(coaches.get(position).work_time);
			viewHolder.teachNumText.setText(coaches.get(position).people_num);
		}

		return convertView;
	}

	/**
	 * Holds a row's child views so findViewById runs only when that row is first inflated.
	 */
	private class CoachViewHolder {
		CircleImageView coachImage;
		TextView nameText, scoreText, yearsText, teachNumText;
		RatingBar ratingBar;
	}

}
