/*
 * Shared setup for each screen that extends it. Every such screen is portrait-only with no title
 * bar. Its keyboard starts hidden and the window resizes for it. Its volume keys control music,
 * and it is kept in ActivityStack from onCreate until onDestroy.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.campus.ActivityStack;
import com.campus.CampusApplication;

public class BaseActivity extends FragmentActivity {

	protected CampusApplication app;

	@SuppressLint("CommitPrefEdits")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window settings are applied here, after super.onCreate but before subclasses call
		// setContentView, which requestWindowFeature requires.
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 默认隐藏输入法，并自动调整窗口大小
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
								| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 设置竖屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 将每个Activity加入到任务栈中
		ActivityStack.getInstance().push(this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Keeps a typed reference to the application object for subclasses.
		app = (CampusApplication) getApplication();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在销毁activity的时候从任务栈中移除
		ActivityStack.getInstance().getActivities().remove(this);
	}

	/**
	 * These lifecycle overrides only pass through to the superclass.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
