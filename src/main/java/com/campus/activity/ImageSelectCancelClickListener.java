/*
 * Returns RESULT_CANCELED to the caller and closes the image picker.
 */
package com.campus.activity;

import android.app.Activity;
import android.view.View;

/**
 * 取消
 *
 */
class ImageSelectCancelClickListener implements View.OnClickListener {

	final ImageSelectActivity activity;

	ImageSelectCancelClickListener(ImageSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}

}
