package com.campus.activity;

import android.view.View;

class DormitoryBackClickListener2 implements View.OnClickListener {

	final OpeanDormitoryActivity activity;

	DormitoryBackClickListener2(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}
