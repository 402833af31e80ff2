/*
 * Opens ImageSelectActivity with the camera option on and select_count_mode set to 0, and asks for
 * the result under request code 6408.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ImagePickClickListener implements View.OnClickListener {
	final MineMessageActivity activity;

	ImagePickClickListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ImageSelectActivity.class);
		intent.putExtra("show_camera", true);
		// 最大图片选择数量
		intent.putExtra("select_count_mode", 0);
		// The activity's onActivityResult must check for 6408 to pick up this result.
		activity.startActivityForResult(intent, 6408);
	}
}
