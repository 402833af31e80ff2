/*
 * Lets a user reset the payment password with an SMS verification code sent to a phone number.
 * onCreate binds the views, sets the title and attaches three click listeners, each built with
 * this activity. Those listeners call back into validatePhoneAndSendCode and
 * validateAndSubmitPayPwd. Each of these validates the form fields and only then queues a signed
 * request on the shared CampusApplication.requestQueue. The verification-code button, timer,
 * countdown value and handler are package-visible so the helper classes built with this activity
 * can reach them, and onDestroy cancels the timer if one was set.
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
import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/*
 * 忘记支付密码页
 */
public class ForgetPayPwdActivity extends BaseActivity {
	private ImageView backButton; //返回按钮
	private TextView titleView; //标题
	private TextView rightTextView; //标题右侧文本
	private ImageView rightImageView; //标题右侧图标
	private EditText phoneEdit; //手机号
	private EditText newPwdEdit; //支付密码
	private EditText reNewPwdEdit; //确认支付密码
	/**
	 * Package-visible rather than private, like getVerifyButton below, so the helper classes given
	 * this activity can use them.
	 */
	EditText verifyEdit; //验证码
	Button getVerifyButton; //获取验证码
	private Button commitButton; //确定按钮
	
	//计时器
	Timer timer;
	/**
	 * Starts at 60 and is never changed inside this class, so any countdown that reads or lowers
	 * it lives in the helper classes.
	 */
	int countdownSeconds = 60;
	/**
	 * The handler is built with this activity, so it can reach the package-visible fields above.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ForgetPayPwdCountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpaypwd);
		
		// Views must be bound first, because initTitle and setListeners dereference the fields
		// that bindViews fills.
		bindViews();
		initTitle();
		setListeners();
	}
	
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTextView = (TextView) findViewById(R.id.tvRight_base_title);
		rightImageView = (ImageView) findViewById(R.id.ivRight_base_title);
		phoneEdit = (EditText) findViewById(R.id.etUserPhone_activity_forgetpaypwd);
		verifyEdit = (EditText) findViewById(R.id.etVerify_activity_forgetpaypwd);
		newPwdEdit = (EditText) findViewById(R.id.etNewPwd_activity_forgetpaypwd);
		reNewPwdEdit = (EditText) findViewById(R.id.etReNewPwd_activity_forgetpaypwd);
		getVerifyButton = (Button) findViewById(R.id.btnGetVerify_activity_forgetpaypwd);
		commitButton = (Button) findViewById(R.id.btnCommit_activity_forgetpaypwd);
	}
	
	private void initTitle() {
		titleView.setText("支付密码");
		rightTextView.setVisibility(View.GONE);
		rightImageView.setVisibility(View.INVISIBLE);
	}
	
	private void setListeners() {
		backButton.setOnClickListener(new ForgetPayPwdCloseClickListener(this));
		getVerifyButton.setOnClickListener(new ForgetPayPwdSendCodeClickListener(this));
		commitButton.setOnClickListener(new ForgetPayPwdConfirmClickListener(this));
	}
	
	/**
	 * Called from the send-code listener; the phone field must be non-blank and pass
	 * ValidateUtil.isValidPhone before any network request is made.
	 */
	final void validatePhoneAndSendCode() {
		if (phoneEdit.getText().toString().trim().equals("")) {
			// 手机号码为空时提示
			ToastUtil.showShort(ForgetPayPwdActivity.this, "请输入手机号");
		} else {
			// The emptiness check trims, but the format check is given the untrimmed text, while
			// requestVerifyCode sends the trimmed value.
			if (!ValidateUtil.isValidPhone(phoneEdit.getText().toString())) {
				ToastUtil.showShort(ForgetPayPwdActivity.this, "请输入正确手机号");
			} else {
				/**
				 * 验证通过后开始请求网络，发送验证码
				 */
				requestVerifyCode();
			}
		}
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, showing one toast, so only a
	 * fully valid form reaches submitPayPwd.
	 */
	final void validateAndSubmitPayPwd() {
		if (newPwdEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入新密码");
		} else if (reNewPwdEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请重复密码");
		} else if (!newPwdEdit.getText().toString().trim().equals(reNewPwdEdit.getText().toString().trim())) {
			ToastUtil.showShort(this, "两次密码不一致");
		} else if (verifyEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入验证码");
		} else {
			submitPayPwd();
		}
	}
	
	/**
	 * Sends the phone, new payment password, verification code and stored user id as a plain
	 * parameter map, without RSA encryption or a signature entry.
	 */
	private void submitPayPwd() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phoneEdit.getText().toString().trim());
		map.put("pay_password", newPwdEdit.getText().toString().trim());
		map.put("verify", verifyEdit.getText().toString().trim());
		// If no user id is stored, an empty string is sent rather than the request being skipped.
		map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		
		SignedJsonObjectRequest jsonRequest = 
				new SignedJsonObjectRequest(ApiEndpoints.editPayPasswordUrl, 
						new ForgetPayPwdResetSuccessListener(this), 
						new ForgetPayPwdResetErrorListener(this), 
						map);
		// The request runs asynchronously; the result arrives only through the success or error
		// listener given above.
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	/**
	 * Only the trimmed phone is sent; the result is handled by the send-code success listener or
	 * the shared error listener.
	 */
	private void requestVerifyCode() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phoneEdit.getText().toString().trim());
		SignedJsonObjectRequest jsonRequest = 
				new SignedJsonObjectRequest(ApiEndpoints.editVerifyUrl, 
						new ForgetPayPwdSendCodeSuccessListener(this), 
						new ForgetPayPwdErrorListener(this), 
						map);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	/*
	 * 关闭页面
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is only set outside this class, so it may still be null here; cancelling stops
		// any pending timer tasks once the page is gone.
		if (timer != null) {
			timer.cancel();
		}
	}
}
