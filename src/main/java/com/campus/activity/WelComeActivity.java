/*
 * Has no layout of its own: it opens ChangeSchoolActivity with isWel set to true and finishes at
 * once, so pressing back does not return here.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 欢迎页面 
 */
public class WelComeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openChangeSchool();
	}
	
	
	/**
	 * 跳转到切换校园页面
	 */
	private void openChangeSchool() {
		Intent intent = new Intent(this, ChangeSchoolActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isWel", true);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}
}
