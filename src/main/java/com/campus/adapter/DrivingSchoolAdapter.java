/*
 * Lists DrivingSchoolInfo records in drivingschool_item rows: cover image, image count, name,
 * grade badge, star rating, student count and tuition. Rows are inflated only when no recycled
 * view is offered, with their child views cached in a holder on the tag. Values are bound as text
 * from the record's fields, except the rating, which is parsed from a string with a zero fallback.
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

import com.campus.R;
import com.campus.model.DrivingSchoolInfo;
import app.config.ApiEndpoints;
import app.util.ImageLoader;

import java.util.ArrayList;

public class DrivingSchoolAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DrivingSchoolInfo> schools;

	/**
	 * Keeps the list by reference; getCount reads its size, so it must not be null.
	 */
	public DrivingSchoolAdapter(Context context,
			ArrayList<DrivingSchoolInfo> schools) {
		super();
		this.context = context;
		this.schools = schools;
	}

	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrivingSchoolHolder holder = null;
		// A new row looks up its seven child views once; recycled rows get them from the tag.
		if (convertView == null) {
			holder = new DrivingSchoolHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater
					.inflate(R.layout.drivingschool_item, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.ivSchoolImg_drivingschool_item);
			holder.imageCount = (TextView) convertView
					.findViewById(R.id.tvSchoolImgNums_drivingschool_item);
			holder.name = (TextView) convertView
					.findViewById(R.id.tvSchoolName_drivingschool_item);
			holder.grade = (ImageView) convertView
					.findViewById(R.id.ivGrade_drivingschool_item);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.rbService_drivingschool_item);
			holder.studentsNum = (TextView) convertView
					.findViewById(R.id.tvStudentsNum_drivingschool_item);
			holder.tuition = (TextView) convertView
					.findViewById(R.id.tvTuition_drivingschool_item);
			convertView.setTag(holder);
		} else {
			holder = (DrivingSchoolHolder) convertView.getTag();
		}
		if (schools != null && schools.size() > 0) {

			// The record's img path is appended to the upload base URL and loaded by loadImageAlt.
			String imgUrl = ApiEndpoints.uploadUrl
					+ schools.get(position).img;
			ImageLoader.loadImageAlt(context,imgUrl,holder.image);
			// The image count is wrapped in count words, so an img_num of 5 shows as the
			// total-five-pictures label.
			holder.imageCount.setText("共" + schools.get(position).img_num
					+ "张");
			holder.name.setText(schools.get(position).name);
			// Every row gets the same grade drawable; no record field selects it.
			holder.grade.setImageResource(R.drawable.grade_one);
			// avg_stars is a string, for example "4.5" sets a rating of 4.5; a non-numeric value
			// is caught and shows zero stars instead of failing the bind.
			try {
				holder.ratingBar.setRating(Float.parseFloat(schools.get(
						position).avg_stars));
			} catch (NumberFormatException e) {
				holder.ratingBar.setRating(0.0f);
			}
			holder.studentsNum.setText(schools.get(position).people_num);
			// Tuition is shown as received with a yuan sign in front.
			holder.tuition.setText("￥" + schools.get(position).price);

		}

		return convertView;
	}

	private class DrivingSchoolHolder {
		ImageView image;
		TextView imageCount;
		TextView name;
		ImageView grade;
		RatingBar ratingBar;
		TextView studentsNum;
		TextView tuition;
	}
}
