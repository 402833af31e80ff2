/*
 * Returns the chosen image paths to the caller under "select_result" with RESULT_OK.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 确定
 *
 */
class ImageSelectConfirmClickListener implements View.OnClickListener {

	final ImageSelectActivity activity;

	ImageSelectConfirmClickListener(ImageSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no selection, the tap does nothing and the picker stays open.
		if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("select_result", activity.selectedImages);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
