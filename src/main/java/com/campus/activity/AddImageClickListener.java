/*
 * On click, opens the system picker for images in external media storage and waits for the result
 * on PublishActivityActivity.
 */
package com.campus.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the activity image from the gallery; the pick returns under request code 5634 and goes on
 * to cropping.
 */
class AddImageClickListener implements View.OnClickListener {

	final PublishActivityActivity activity;

	AddImageClickListener(PublishActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The activity's onActivityResult must test for this same code, 5634, to recognise the
		// picked image.
		activity.startActivityForResult(intent, 5634);
	}
}
