/*
 * Logs a user in by phone and password and prepares the chat session. validateAndLogin checks the
 * form, and loginRequest RSA-encrypts the parameters and queues the login call. The other
 * package-visible final methods queue signed requests for user info, the chat token and chat-index
 * data, connect the RongIM client, set its current user and close the page. Each request gets
 * listener classes built with this activity, and the methods share the user id stored in
 * CampusApplication.preferences.
 */
package com.campus.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.util.ToastUtil;
import app.util.ValidateUtil;
import com.campus.model.UserRequestInfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
	static final String TAG = LoginActivity.class.getSimpleName();
	
	EditText phoneEdit;
	EditText pwdEdit;
	private TextView forgetPwdView; //忘记密码
	private Button registerButton; //注册按钮
	private Button loginButton; //登录按钮
	/**
	 * Replaced with a fresh instance each time loadUserInfo runs, so values from an earlier load
	 * are not carried over.
	 */
	UserRequestInfo requestInfo = new UserRequestInfo();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		bindViews();
		setListeners();
	}

	
	private void bindViews() {
		phoneEdit = (EditText) findViewById(R.id.etUserName_activity_login);
		pwdEdit = (EditText) findViewById(R.id.etUserPwd_activity_login);
		forgetPwdView = (TextView) findViewById(R.id.tvForgetPwd_activity_login);
		registerButton = (Button) findViewById(R.id.btnRegister_activity_login);
		loginButton = (Button) findViewById(R.id.btnLogin_activity_login);
	}
	
	private void setListeners() {
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
		forgetPwdView.setOnClickListener(new LoginForgetPwdClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}
	
	/**
	 * Rules are checked in order: non-blank phone, valid phone format, non-blank password, then
	 * password length. Only the first failure is reported.
	 */
	final void validateAndLogin() {
		/**
		 * 验证登陆信息合法性之后再进行登陆
		 */
		// 判断字符串是否为空
		if (phoneEdit.getText().toString().trim().equals("")) {
			// 手机号码为空时提示
			ToastUtil.showShort(LoginActivity.this, "请输入手机号");
		} else {
			if (!ValidateUtil.isValidPhone(phoneEdit.getText().toString().trim())) {
				ToastUtil.showShort(LoginActivity.this, "请输入正确手机号");
			} else {
				if (pwdEdit.getText().toString().trim().equals("")) {
					// 密码为空时提示
					ToastUtil.showShort(LoginActivity.this, "请输入密码");
				} else {
					// Length is measured after trimming: "12345" (5) is rejected, "123456" (6)
					// passes, and 33 characters are rejected.
					if (pwdEdit.getText().toString().trim().length() < 6 || pwdEdit.getText().toString().trim().length() > 32) {
						ToastUtil.showShort(LoginActivity.this, "密码长度在6到32位之间，请重新输入");
					} else {
						loginRequest(); //登陆验证成功，开始请求
					}
				}
				
			}
		}
	}
	
	
	/*
	 * 登录接口
	 */
	private void loginRequest() {
		// Declared raw because it is reassigned to the map that RsaUtil.encryptSensitiveParams
		// returns.
		Map map = new HashMap<String, String>();
		
		map.put("phone", phoneEdit.getText().toString().trim());
		map.put("password", pwdEdit.getText().toString().trim());
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		
		// An encryption failure shows a retry toast and returns early, so the login request is
		// never queued.
		try {
			map = RsaUtil.encryptSensitiveParams(map);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showShort(LoginActivity.this, "登录失败，请重试");
			return;
		}
		// 只记录参数名，不记录密码等参数值
		LogUtil.logDebug(TAG, ": " + map.keySet().toString());
		SignedJsonObjectRequest jsonRequest = 
				new SignedJsonObjectRequest(ApiEndpoints.consumerLoginUrl, 
						new LoginRegisterResponseListener(this), 
						new LoginRegisterErrorListener(this), 
						map);
		CampusApplication.requestQueue.add(jsonRequest);
	}

	
	/**
	 * Needs a stored user id; when the id is empty it shows a toast and returns without sending
	 * anything.
	 */
	final void loadUserInfo() {
		requestInfo = new UserRequestInfo();
		if (CampusApplication.preferences.getString("user_id", "").equals("")) {
			ToastUtil.showShort(LoginActivity.this, "无法得到用户信息");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.consumerUserInfoUrl, 
				new LoginUserInfoResponseListener(this), 
				new LoginUserInfoErrorListener(this), 
				map);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	final void fetchRongToken() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// The chat service id is the stored user id prefixed with "user_", so id 42 becomes
		// "user_42". setRongUserInfo builds the same form.
		map.put("user_id", "user_" + CampusApplication.preferences.getString("user_id", ""));
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.rongYunTokenUrl, 
				new LoginTokenResponseListener(this), 
				new LoginTokenErrorListener(this), 
				map);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	/**
	 * Connects only when the current process name equals the package name, which is the main
	 * process. A secondary process named like "package:remote" does not match and skips the
	 * connection.
	 */
	final void connectRongIM(String token) {
		/**
		 * 连接融云服务器，仅在主进程中连接
		 */
		if (getApplicationInfo().packageName.equals(CampusApplication.getCurrentProcessName(getApplicationContext()))) {
			RongIM.connect(token, new LoginConnectCallback(this));
		}
	}
	
	/**
	 * The avatar URI is ApiEndpoints.uploadUrl joined by plain string concatenation with the
	 * current user's face path.
	 */
	final void setRongUserInfo() {
		/**
		 * 设置融云当前用户信息（名称和头像）
		 */
		RongIM.getInstance().setCurrentUserInfo(
				new UserInfo("user_" + CampusApplication.preferences.getString("user_id", ""), 
						UserManager.getCurrentUser().nick, 
						Uri.parse(ApiEndpoints.uploadUrl + UserManager.getCurrentUser().face)));
	}
	
	/**
	 * Sends only the user id, with no signature entry. The reply goes to the friend response
	 * listener or the shared error listener.
	 */
	final void fetchUserDetail() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		
		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.chatIndexUrl, 
				new LoginFriendResponseListener(this), 
				new LoginErrorListener(this), 
				map);
		CampusApplication.requestQueue.add(jsonRequest);
	}
	
	/**
	 * Exposed so that listener classes holding this activity can close the page.
	 */
	final void closePage() {
		finish();
	}

}
