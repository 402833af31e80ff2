/*
 * Resets the login password with an SMS verification code. The layout is the same as on the
 * payment-password page: bound views, a title, and click listeners that call back into
 * validatePhoneAndSendCode and validateAndResetPwd. In this version, both requests add the
 * AppConstants.SIGNATURE_MD5_KEY entry. The reset request also passes its parameters through
 * RsaUtil.encryptSensitiveParams before queuing. The timer, countdown value and handler are
 * package-visible, for use by the helper classes built with this activity, and onDestroy cancels
 * the timer when one exists.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import app.config.AppConstants;
import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/*
 * 忘记登录密码页
 */
public class ForgetPwdActivity extends BaseActivity {
	static final String TAG = ForgetPayPwdActivity.class.getSimpleName();
	
	private ImageView backButton; //返回按钮
	private TextView titleView; //标题
	private TextView rightTextView; //标题右侧文本
	private ImageView rightImageView; //标题右侧图标
	private EditText phoneEdit; //手机号
	private EditText newPwdEdit; //新密码
	private EditText reNewPwdEdit; //确认新密码
	private EditText verifyEdit; //验证码
	Button getVerifyButton; //获取验证码
	private Button commitButton; //确定按钮
	
	//计时器
	Timer timer;
	/**
	 * Starts at 60 and is not modified inside this class.
	 */
	int countdownSeconds = 60;
	/**
	 * Constructed with this activity so the handler can reach the package-visible fields above.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ForgetPwdCountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		
		// Order matters: initTitle and setListeners use the view fields that bindViews assigns.
		bindViews();
		initTitle();
		setListeners();
	}
	
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTextView = (TextView) findViewById(R.id.tvRight_base_title);
		rightImageView = (ImageView) findViewById(R.id.ivRight_base_title);
		phoneEdit = (EditText) findViewById(R.id.etUserPhone_activity_forgetpwd);
		verifyEdit = (EditText) findViewById(R.id.etVerify_activity_forgetpwd);
		newPwdEdit = (EditText) findViewById(R.id.etNewPwd_activity_forgetpwd);
		reNewPwdEdit = (EditText) findViewById(R.id.etReNewPwd_activity_forgetpwd);
		getVerifyButton = (Button) findViewById(R.id.btnGetVerify_activity_forgetpwd);
		commitButton = (Button) findViewById(R.id.btnCommit_activity_forgetpwd);
	}
	
	private void initTitle() {
		titleView.setText("重置登录密码");
		rightTextView.setVisibility(View.GONE);
		rightImageView.setVisibility(View.INVISIBLE);
	}
	
	private void setListeners() {
		backButton.setOnClickListener(new ForgetPwdFinishClickListener(this));
		
		getVerifyButton.setOnClickListener(new ForgetPwdNextClickListener(this));
		commitButton.setOnClickListener(new ForgetPwdActionClickListener(this));
	}
	
	/**
	 * Blank phone, then badly formatted phone, are rejected with a toast; only a valid number
	 * triggers requestVerifyCode.
	 */
	final void validatePhoneAndSendCode() {
		if (phoneEdit.getText().toString().trim().equals("")) {
			// 手机号码为空时提示
			ToastUtil.showShort(ForgetPwdActivity.this, "请输入手机号");
		} else {
			// The format check receives the untrimmed text, while the blank check and the request
			// itself use the trimmed value.
			if (!ValidateUtil.isValidPhone(phoneEdit.getText().toString())) {
				ToastUtil.showShort(ForgetPwdActivity.this, "请输入正确手机号");
			} else {
				/**
				 * 验证通过后开始请求网络，发送验证码
				 */
				requestVerifyCode();
			}
		}
	}
	
	/**
	 * Validation stops at the first failing rule, so at most one toast is shown, and
	 * submitResetPwd runs only when every field passes.
	 */
	final void validateAndResetPwd() {
		if (newPwdEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入新密码");
		} else if (reNewPwdEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请重复密码");
		} else if (!newPwdEdit.getText().toString().trim().equals(reNewPwdEdit.getText().toString().trim())) {
			ToastUtil.showShort(this, "两次密码不一致");
		} else if (verifyEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入验证码");
		} else {
			submitResetPwd();
		}
	}
	
	private void submitResetPwd() {
		// Declared raw because the variable is reassigned to whatever
		// RsaUtil.encryptSensitiveParams returns, and that returned map is what is sent.
		Map map = new HashMap<String, String>();
		map.put("phone", phoneEdit.getText().toString().trim());
		map.put("password", newPwdEdit.getText().toString().trim());
		map.put("verify", verifyEdit.getText().toString().trim());
		// The signature entry is added before encryption, so it is part of the map handed to
		// RsaUtil.
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		
		// If encryption throws, the user sees a retry toast and the method returns, so no request
		// is queued with unencrypted parameters.
		try {
			map = RsaUtil.encryptSensitiveParams(map);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showShort(this, "提交失败，请重试");
			return;
		}
		// 只记录参数名，不记录密码、验证码等参数值
		LogUtil.logDebug(TAG, ": " + map.keySet().toString());
		
		
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.consumerFindPasswordUrl, 
				new ForgetPwdResponseListener(this), 
				new ForgetPwdErrorListener(this), 
				map);
		// Queued asynchronously; the outcome is handled only by the response and error listeners
		// passed above.
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	private void requestVerifyCode() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phoneEdit.getText().toString().trim());
		// Unlike the reset request, this map is not encrypted; only the phone and signature entry
		// are sent.
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.phoneVerifyCodeUrl, 
				new SendCodeResponseListener(this), 
				new SendCodeErrorListener(this), 
				map);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	/*
	 * 关闭页面
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is never assigned in this class, so this null check covers the case where no
		// countdown was started.
		if (timer != null) {
			timer.cancel();
		}
	}
}
