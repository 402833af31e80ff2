/*
 * Shows the system settings screen, whose two buttons lead to changing the login and payment
 * passwords, and only for a logged-in user. onCreate binds the views and listeners first. It then
 * either fills the title bar or, when app.getCurrentUser() is null, opens LoginActivity under
 * request code 6400. onActivityResult checks the user again for that code, and either closes the
 * screen or fills the title bar then.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

public class SystemSettingActivity extends BaseActivity {

	/**
	 * 返回按钮
	 */
	private ImageView backImage;

	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 右侧文字
	 */
	private TextView rightText;

	/**
	 * 设置新的登录密码
	 */
	private Button updatePwdButton;

	/**
	 * 设置新的交易密码
	 */
	private Button updatePayPwdButton;

	/**
	 * 右侧图片
	 */
	private ImageView rightImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemsetting);

		initViews();
		setListeners();
		// 未登录时先跳转登录页面
		if (app.getCurrentUser() == null) {
			// Listeners are already attached at this point, but setupViews waits until a user
			// exists, so the title bar stays unfilled while the login screen is open.
			startActivityForResult(new Intent(this, LoginActivity.class), 6400);
		} else {
			setupViews();
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		rightImage = (ImageView) findViewById(R.id.ivRight_base_title);
		updatePwdButton = (Button) findViewById(R.id.btnUpdatePwd_activity_systemsetting);
		updatePayPwdButton = (Button) findViewById(R.id.btnUpdatePayPwd_activity_systemsetting);
	}

	/**
	 * 装载视图
	 */
	private void setupViews() {
		titleText.setText("系统设置");
		rightText.setVisibility(View.GONE);
		rightImage.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		backImage.setOnClickListener(new SystemSettingFinishClickListener(this));
		updatePwdButton.setOnClickListener(new SettingForgetPwdListener(this));
		updatePayPwdButton
				.setOnClickListener(new SettingForgetPayPwdListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 6400:
			/** 此处为登录返回 */
			if (app.getCurrentUser() == null) {
				finish();
			} else {
				setupViews();
			}
			break;
		}
	}
}
