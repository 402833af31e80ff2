/*
 * Pages full-screen through the topic images held in the static list
 * AppConstants.TOPIC_IMAGE_LIST, starting at the index passed as the ID extra. PhotoPagerAdapter
 * reads that list on every call, so removeCurrentPhoto can delete from it and refresh the pager in
 * place. Page changes, the back button and the right-hand text go to listener objects built with
 * this activity.
 */
package com.campus.activity;

import app.config.ApiEndpoints;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import app.config.AppConstants;
import app.config.AppConstants;

// 照片浏览
public class TopicPhotoDetailActivity extends BaseActivity {

	/**
	 * 返回按钮
	 */
	private ImageView backImage;

	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 右侧文字
	 */
	private TextView rightText;

	private ViewPager photoPager;

	private PhotoPagerAdapter pagerAdapter;

	/**
	 * currentIndex and startIndex are package-visible. startIndex begins as the launch index, and
	 * it is the position removeCurrentPhoto deletes at.
	 */
	public int currentIndex;

	private int intentIndex;

	int startIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		intentIndex = getIntent().getIntExtra("ID", 0);
		initViews();
		setupViews();
		setListeners();
	}

	private void initViews() {
		photoPager = (ViewPager) findViewById(R.id.viewpager);

		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
	}

	private void setupViews() {
		titleText.setText("照片浏览");
		rightText.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.INVISIBLE);

		pagerAdapter = new PhotoPagerAdapter();
		photoPager.setAdapter(pagerAdapter);
		startIndex = intentIndex;
		photoPager.setCurrentItem(intentIndex);
	}

	private void setListeners() {
		photoPager.setOnPageChangeListener(pageChangeListener);
		backImage.setOnClickListener(new TopicPhotoDetailCloseListener(this));
		rightText.setOnClickListener(new TopicPhotoDetailSubmitListener(this));
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new TopicPhotoDetailPageListener(
			this);

	/**
	 * Adapter
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return AppConstants.TOPIC_IMAGE_LIST.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page,
			// which is how a deletion shows at once.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View view, int index, Object object) {
			((ViewPager) view).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View view, int position) {
			ImageView imageView = new ImageView(TopicPhotoDetailActivity.this);
			// Any failure, such as an index past the end of the list, is printed, and an ImageView
			// is still returned without having been added to the pager.
			try {
				imageView.setBackgroundColor(Color.BLACK);
				CampusApplication.displayImage(
						ApiEndpoints.uploadUrl
								+ AppConstants.TOPIC_IMAGE_LIST.get(position).img, imageView);
				((ViewPager) view).addView(imageView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	// 删除照片
	final void removeCurrentPhoto() {
		Log.i("asdfasdfasdfasdfasdf", startIndex+"");
		// remove(Object) deletes the first element equal to the one at startIndex. For example,
		// with three images and startIndex 1 the list shrinks to two, and PAGE_INDEX drops by one.
		AppConstants.TOPIC_IMAGE_LIST.remove(AppConstants.TOPIC_IMAGE_LIST.get(startIndex));
		AppConstants.PAGE_INDEX--;
		// When the last image goes, PAGE_INDEX is reset to 0 and the screen finishes, and
		// notifyDataSetChanged still runs on the now empty adapter.
		if (AppConstants.TOPIC_IMAGE_LIST.size() == 0) {
			AppConstants.PAGE_INDEX = 0;
			finish();
		}
		pagerAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
