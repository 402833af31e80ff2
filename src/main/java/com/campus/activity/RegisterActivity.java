/*
 * Runs the first step of sign-up. It checks the phone number, requests a verification code for it,
 * and then hands the phone and typed code to RegisterNextActivity. The button and submit clicks go
 * through listener classes that call the package-private sendVerifyCode and submit. The timer,
 * countdown and handler are also package-private, and onDestroy cancels any timer that was set.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import com.campus.CampusApplication;
import com.campus.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class RegisterActivity extends BaseActivity {

	private ImageView ivBack;
	private TextView tvTitle,tvRight;
	private ImageView ivRight;
	private EditText etPhone,etVerify;
	Button verifyCodeButton;
	private TextView tvSubmit;
	
	Timer timer;
	/**
	 * Starts at 60. Like timer and handler, it is package-private so helper classes in this
	 * package can reach it.
	 */
	int countdown = 60;
	
	/**
	 * Suppresses the lint warning about a non-static Handler; the handler is a separate class that
	 * is given this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterCountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		initViews();
		initData();
		initListeners();
	}
	
	private void initViews(){
		this.ivBack = (ImageView)findViewById(R.id.ivBack_base_title);
		this.tvTitle = (TextView)findViewById(R.id.tvTitle_base_title);
		this.tvRight = (TextView)findViewById(R.id.tvRight_base_title);
		this.ivRight = (ImageView)findViewById(R.id.ivRight_base_title);
		this.etPhone = (EditText)findViewById(R.id.etPhone_activity_register);
		this.etVerify = (EditText)findViewById(R.id.etVerify_activity_register);
		this.verifyCodeButton = (Button)findViewById(R.id.btnGetVerify_activity_register);
		this.tvSubmit = (TextView)findViewById(R.id.tvSubmit_activity_register);
	}
	
	private void initData(){
		this.tvTitle.setText("注册");
		this.tvRight.setVisibility(View.GONE);
		this.ivRight.setVisibility(View.INVISIBLE);
	}
	
	private void initListeners(){
		this.ivBack.setOnClickListener(new RegisterCloseClickListener(this));
		this.verifyCodeButton.setOnClickListener(new RegisterActionClickListener(this));
		this.tvSubmit.setOnClickListener(new RegisterSubmitClickListener(this));
	}
	
	/**
	 * 发送验证码
	 */
	final void sendVerifyCode(){
		// The empty check runs before the format check so a blank field gets its own message. A
		// code is requested only when both checks pass.
		if (etPhone.getText().toString().trim().equals("")) {
			ToastUtil.showShort(RegisterActivity.this, "请输入手机号码");
			return;
		}else if (!ValidateUtil.isValidPhone(etPhone.getText().toString().trim())) {
			ToastUtil.showShort(RegisterActivity.this, "请输入正确的手机号码");
			return;
		}else {
			requestVerifyCode();
		}
	}
	
	/**
	 * 提交数据
	 */
	final void submit(){
		// Only the code field is checked here. The phone and code go to RegisterNextActivity, and
		// this screen finishes so Back does not return to it.
		if (etVerify.getText().toString().trim().equals("")) {
			ToastUtil.showShort(RegisterActivity.this, "请输入手机验证码");
			return;
		}else {
			Intent intent = new Intent(RegisterActivity.this, RegisterNextActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("phone", etPhone.getText().toString().trim());
			bundle.putString("verify", etVerify.getText().toString().trim());
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
		}
	}
	
	
	private void requestVerifyCode(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", etPhone.getText().toString().trim());
		// The phone and signature key are posted, and both the response and error listeners are
		// given this activity.
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.phoneVerifyCodeUrl, new RegisterSendCodeResponseListener(this), new RegisterSendCodeErrorListener(this),map);
		CampusApplication.requestQueue.add(request);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer stays null until something assigns it. Cancelling it here stops it from running
		// after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
	}
}
