/*
 * Handles taps in the refund photo grid. The cell after the last cached image opens the image
 * selector, and any other cell opens PhotoActivity at that position.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.config.AppConstants;
import app.util.LogUtil;

class RefundPhotoItemClickListener implements AdapterView.OnItemClickListener {

	final RefundActivity activity;
	
	RefundPhotoItemClickListener(RefundActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (position == AppConstants.PUBLISH_IMAGE_CACHE_LIST.size()) {
			// The total is capped at 3, so the selector may add 3 minus PAGE_SIZE; for example, 2
			// when PAGE_SIZE is 1.
			int max_select_count = 3 - AppConstants.PAGE_SIZE;
			Intent intent = new Intent(this.activity, ImageSelectActivity.class);  
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", max_select_count);
			intent.putExtra("select_count_mode", 1);  
			// Request code 6409 marks the selector's result and 1 the viewer's, so
			// onActivityResult can tell them apart.
			this.activity.startActivityForResult(intent, 6409);
		} else {
			Intent intent = new Intent(this.activity, PhotoActivity.class);
			intent.putExtra("ID", position);
			LogUtil.logDebug(activity.TAG, new StringBuilder(String.valueOf(position))
					.toString());
			this.activity.startActivityForResult(intent, 1);
		}
	}

}
