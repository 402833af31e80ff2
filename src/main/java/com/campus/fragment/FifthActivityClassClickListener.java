/*
 * Opens ActivityClassActivity for the fifth entry of the fragment's classList, passing that
 * entry's ac_id as activity_class_id and its name as activity_class_title.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ActivityClassActivity;

/**
 * Opens the activity class held at index 4.
 */
class FifthActivityClassClickListener implements View.OnClickListener {

	final ActivityFragment fragment;

	FifthActivityClassClickListener(final ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), ActivityClassActivity.class);
		final Bundle b = new Bundle();
		// Needs at least five entries in classList, or get(4) throws.
		b.putString("activity_class_id", this.fragment.classList.get(4).ac_id);
		b.putString("activity_class_title", this.fragment.classList.get(4).name);
		// Both values come from the same entry, read at tap time, so the current classList decides
		// what opens.
		intent.putExtras(b);
		this.fragment.startActivity(intent);
	}
}
