/*
 * Uses the same pager layout and shared-list handling as PhotoActivity, but each page loads its
 * image through CampusApplication.displayImage using the item's url as given, with no local
 * downsampling. The right title text is hidden but keeps its space. deletePhoto still removes the
 * image from the shared AppConstants.PUBLISH_IMAGE_LIST and decrements PAGE_INDEX, just as
 * PhotoActivity does.
 */
package com.campus.activity;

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

/**
 * 功能描述：图片查看
 */

public class PhotoDetailActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	private TextView rightText;

	private ViewPager viewPager;
	private int startIndex; // 开始浏览的图片下标
	// 当前页面 从0开始，
	public int pageIndex;

	private PhotoDetailPagerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo);

		startIndex = getIntent().getIntExtra("ID", 0);

		initViews();
		initViewState();
		bindListeners();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
	}

	private void initViewState() {
		titleText.setText("照片浏览");
		rightText.setVisibility(View.VISIBLE);
		// The second call wins: the text ends up INVISIBLE, so it still takes layout space but
		// cannot be seen.
		rightText.setVisibility(View.INVISIBLE);

		adapter = new PhotoDetailPagerAdapter();
		viewPager.setAdapter(adapter);
		// 设置当前item
		currentIndex = startIndex;
		viewPager.setCurrentItem(startIndex);
	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(pageChangeListener);
		backButton.setOnClickListener(new PhotoDetailCloseClickListener(this));
		rightText.setOnClickListener(new PhotoDetailConfirmClickListener(this));
	}

	int currentIndex;
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoDetailPageChangeListener(this);

	final void deletePhoto() {
		Log.i("asdfasdfasdfasdfasdf", currentIndex + "");
		// This is by-value removal, so the first element equal to the current one is dropped.
		// PAGE_INDEX is decremented every time, and the empty-list check then resets it to 0.
		AppConstants.PUBLISH_IMAGE_LIST.remove(AppConstants.PUBLISH_IMAGE_LIST.get(currentIndex));
		AppConstants.PAGE_INDEX--;

		if (AppConstants.PUBLISH_IMAGE_LIST.size() == 0) {
			AppConstants.PAGE_INDEX = 0;
			finish();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 照相浏览页面的适配器
	 */
	class PhotoDetailPagerAdapter extends PagerAdapter {

		public PhotoDetailPagerAdapter() {
		}

		@Override
		public int getCount() {
			return AppConstants.PUBLISH_IMAGE_LIST.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE forces every page to be rebuilt after notifyDataSetChanged, so removed
			// images disappear from the pager.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {

			ImageView iv = new ImageView(PhotoDetailActivity.this);
			try {
				iv.setBackgroundColor(Color.BLACK);

				// Loading is handed to the application helper, which fills iv itself; any
				// exception thrown here is printed and the view is still returned.
				CampusApplication.displayImage( AppConstants.PUBLISH_IMAGE_LIST.get(position).url,iv);
				((ViewPager) container).addView(iv);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return iv;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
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
