/*
 * Opens ActivityTypeActivity from a click in the ActivityFragment, passing a Bundle whose
 * "is_home" flag is always true.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ActivityTypeActivity;

class ActivityTypeClickListener implements View.OnClickListener {

	final ActivityFragment fragment;

	ActivityTypeClickListener(final ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), ActivityTypeActivity.class);  
		final Bundle b = new Bundle();
		b.putBoolean("is_home", true);
		intent.putExtras(b);
		this.fragment.startActivity(intent);
	}
}
