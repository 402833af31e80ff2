/*
 * Hosts ImageSelectorFragment under a title bar with a done action, passing the launching intent's
 * extras straight to the fragment. Cancel and confirm are handled by listener classes that receive
 * this activity.
 */
package com.campus.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.fragment.ImageSelectorFragment;

import java.util.ArrayList;

/**
 * 选择图片：ImageSelectorFragment 显示图片，"完成"返回所选路径 "select_result"。
 * Extras: show_camera, max_select_count, select_count_mode (0 single, 1 multiple).
 */
public class ImageSelectActivity extends BaseActivity {

	ArrayList<String> selectedImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageselect);

		ImageView backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		TextView titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		TextView rightText = (TextView) findViewById(R.id.tvRight_base_title);
		titleText.setText("选择图片");
		rightText.setText("完成");

		ImageSelectorFragment fragment = new ImageSelectorFragment();
		// The fragment always gets an arguments bundle, an empty one if the caller sent no extras.
		fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
		// This is a reference to the list object the fragment holds at this moment, not a copy.
		selectedImages = fragment.selectedImages;
		getSupportFragmentManager().beginTransaction()
				.add(R.id.flContent_activity_imageselect, fragment).commit();

		backImage.setOnClickListener(new ImageSelectCancelClickListener(this));
		rightText.setOnClickListener(new ImageSelectConfirmClickListener(this));
	}
}
