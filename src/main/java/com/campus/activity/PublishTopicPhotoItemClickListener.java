/*
 * Handles taps in the publish-topic photo grid. The cell just after the last picked image opens
 * the image selector, and any other cell opens PhotoActivity at that image's position.
 */
package com.campus.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.config.AppConstants;

class PublishTopicPhotoItemClickListener implements AdapterView.OnItemClickListener {

	final PublishTopicActivity activity;
	
	PublishTopicPhotoItemClickListener(PublishTopicActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// position equals the list size only for the extra trailing cell; for example, with 3
		// images that cell is position 3.
		if (position == AppConstants.PUBLISH_IMAGE_LIST.size()) {
			int pic_size = 9;
			// The total is capped at 9, so with PAGE_INDEX at 4 the selector may add 9 - 4 = 5
			// more.
			int max_select_count = pic_size - AppConstants.PAGE_INDEX;
			Intent intent = new Intent(activity, ImageSelectActivity.class);  
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", max_select_count);
			intent.putExtra("select_count_mode", 1);  
			// Request codes 2 and 1 let the activity's onActivityResult tell the selector's result
			// from the viewer's.
			activity.startActivityForResult(intent, 2);
		} else {
			Intent intent = new Intent(activity, PhotoActivity.class);
			intent.putExtra("ID", position);
			Log.i("asdfasdfasdfasdf", position+ "");
			activity.startActivityForResult(intent, 1);
		}
	}

}
