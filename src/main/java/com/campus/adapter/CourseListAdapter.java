/*
 * Shows CourseInfo records as drivingschool_course_item rows with name, price, car and
 * practice-time text. It also reports register-button taps through OnCourseClickListener. Each
 * getView call binds one row and attaches a new CourseClickHandler carrying that row's position.
 * The handler reads the package-private listener field only when clicked, so setListener may run
 * before or after rows are bound.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.CourseInfo;

import java.util.ArrayList;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CourseInfo> courses;
	/**
	 * Package-private so CourseClickHandler can read it; while it is null, register clicks do
	 * nothing.
	 */
	OnCourseClickListener listener;

	public void setListener(OnCourseClickListener listener) {
		this.listener = listener;
	}

	public CourseListAdapter(Context context, ArrayList<CourseInfo> coaches) {
		this.context = context;
		this.courses = coaches;
	}

	@Override
	public int getCount() {
		return courses.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the CourseInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CourseViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.drivingschool_course_item,
					null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tvCourseNmae_drivingschool_course_item);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.tvCoursePrice_drivingschool_course_item);
			viewHolder.carText = (TextView) convertView
					.findViewById(R.id.tvCarName_drivingschool_course_item);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tvTrainTime_drivingschool_course_item);
			viewHolder.registerButton = (TextView) convertView
					.findViewById(R.id.tvDoRegistration_drivingschool_course_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CourseViewHolder) convertView.getTag();
		}

		if (courses != null && courses.size() > 0) {
			CourseInfo info = courses.get(position);
			// Type and class names are joined with no separator, and String.valueOf turns a null
			// type_name into the text "null".
			viewHolder.nameText.setText(new StringBuilder(String.valueOf(info.type_name))
					.append(info.class_name).toString());
			viewHolder.priceText.setText("￥" + info.price);
			viewHolder.carText.setText(info.car_name);
			// Each practice_time code from "1" to "4" selects one fixed label; any other code
			// leaves timeText as it was.
			if (info.practice_time.equals("1")) {
				viewHolder.timeText.setText("随到随学");
			} else if (info.practice_time.equals("2")) {
				viewHolder.timeText.setText("周一到周五");
			} else if (info.practice_time.equals("3")) {
				viewHolder.timeText.setText("周一到周末");
			} else if (info.practice_time.equals("4")) {
				viewHolder.timeText.setText("周末");
			}

			// A new handler is set on each bind because a recycled button now belongs to a
			// different position, and it replaces the handler from the previous bind.
			viewHolder.registerButton.setOnClickListener(new CourseClickHandler(
					this, position));
		}

		return convertView;
	}

	private class CourseViewHolder {
		TextView nameText, timeText, carText, priceText, registerButton;
	}

	/**
	 * Implemented by the host to receive the position of the row whose register button was tapped.
	 */
	public interface OnCourseClickListener {
		public void onItemClick(int position);
	}
}
