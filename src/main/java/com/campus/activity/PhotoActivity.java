/*
 * Shows a full-screen pager over the shared image list in AppConstants.PUBLISH_IMAGE_LIST, opened
 * at the index passed as the ID extra, and lets the user delete the image being shown. Each page
 * decodes the item's url as a local file path, downsampled so that neither side exceeds 1000
 * pixels. deletePhoto removes the image from the shared list and decrements the shared PAGE_INDEX,
 * so other screens using these statics see the change. The adapter reports POSITION_NONE for every
 * page, so the pager rebuilds its pages after each removal.
 */
package com.campus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

import app.config.AppConstants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PhotoActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	private TextView deleteText;

	private ViewPager viewPager;
	/**
	 * Defaults to 0 when the intent has no ID extra, and is not checked against the list size.
	 */
	private int startIndex; // 开始浏览的图片下标
	// 当前页面 从0开始，
	public int pageIndex;

	private PhotoPagerAdapter adapter;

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
		deleteText = (TextView) findViewById(R.id.tvRight_base_title);
	}

	private void initViewState() {
		titleText.setText("照片浏览");
		deleteText.setVisibility(View.VISIBLE);
		deleteText.setText("删除");

		adapter = new PhotoPagerAdapter();
		viewPager.setAdapter(adapter);
		// 设置当前item
		currentIndex = startIndex;
		viewPager.setCurrentItem(startIndex);
	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(pageChangeListener);
		backButton.setOnClickListener(new PhotoCloseClickListener(this));
		deleteText.setOnClickListener(new PhotoConfirmClickListener(this));
	}

	/**
	 * Index of the image that deletePhoto removes. It starts at startIndex and is only read, never
	 * updated, by the code in this class.
	 */
	int  currentIndex;
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);

	final void deletePhoto() {
		Log.i("asdfasdfasdfasdfasdf", currentIndex + "");
		// Removes by value: List.remove(Object) drops the first element equal to the one at
		// currentIndex.
		AppConstants.PUBLISH_IMAGE_LIST.remove(AppConstants.PUBLISH_IMAGE_LIST.get(currentIndex));
		AppConstants.PAGE_INDEX--;

		// finish does not return early, so notifyDataSetChanged below still runs on the emptied
		// list.
		if (AppConstants.PUBLISH_IMAGE_LIST.size() == 0) {
			AppConstants.PAGE_INDEX = 0;
			finish();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 照相浏览页面的适配器
	 *
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		public PhotoPagerAdapter() {
		}

		@Override
		public int getCount() {
			return AppConstants.PUBLISH_IMAGE_LIST.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes ViewPager discard and re-instantiate every page on
			// notifyDataSetChanged, so a deleted image does not stay on screen.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {

			ImageView iv = new ImageView(PhotoActivity.this);
			try {
				iv.setBackgroundColor(Color.BLACK);

				// Any exception while decoding or adding the view is printed and swallowed, and
				// the ImageView is still returned as the page key.
				iv.setImageBitmap(loadSampledBitmap(AppConstants.PUBLISH_IMAGE_LIST.get(position).url));
				((ViewPager) container).addView(iv);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return iv;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the key, so an identity comparison is
			// enough.
			return view == object;
		}
	}

	public Bitmap loadSampledBitmap(String imgPath) throws IOException {

		// read image bounds only
		BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(imgPath)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated. That read uses up the stream, so the file is reopened for the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);
		stream.close();

		// find scale size so that both sides fit the size limit
		int scale = 0;
		int size = 1000;
		// Finds the smallest power of two that brings both sides to 1000 or less. For a 3000 by
		// 2000 image, scale 1 gives 1500 by 1000, still too wide; scale 2 gives 750 by 500, so
		// inSampleSize becomes 4.
		while (options.outWidth >> scale > size || options.outHeight >> scale > size) {
			scale++;
		}

		// decode again, with inSampleSize
		stream = new BufferedInputStream(new FileInputStream(new File(imgPath)));
		options.inSampleSize = (int) Math.pow(2, scale);
		options.inJustDecodeBounds = false;

		try {
			return BitmapFactory.decodeStream(stream, null, options);
		} finally {
			// The finally block closes the second stream even if decoding throws.
			stream.close();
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
