/*
 * Second step of sign-up: takes the phone and verification code passed from the previous screen,
 * then collects a nickname, a school, a person to follow and a password twice. The school name and
 * the followed person come back through onActivityResult from picker screens. checkInput validates
 * the fields and then calls submitRegister, which builds the parameter map, runs it through
 * RsaUtil, adds the user id and signature, and queues a signed request. The listener objects given
 * to that request receive this activity.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.AttentionInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册向导2
 */
public class RegisterNextActivity extends BaseActivity {

	/**
	 * Log tag used by submitRegister when it logs the parameter names.
	 */
	static final String TAG = RegisterNextActivity.class.getSimpleName();

	// 标题栏
	private ImageView backButton;
	private TextView titleView;
	private TextView rightTitleView;

	// 昵称输入框
	private EditText nickEdit;
	// 学校选择控件
	private TextView schoolView;
	// 关注人选择控件
	private TextView attentionView;
	// 密码输入框
	private EditText passwordEdit;
	// 确认密码输入框
	private EditText verifyPasswordEdit;
	// 提交按钮
	private TextView submitView;

	// 选中的关注人
	private AttentionInfo selectedUser;

	// 从上个页面接收数据
	private String phone = "";
	/**
	 * Both default to an empty string and are only replaced when the starting intent carries
	 * extras.
	 */
	private String verifyCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registernext);

		// 接收参数
		if (getIntent() != null && getIntent().getExtras() != null) {
			// Bundle.getString returns null for a missing key, so a bundle without "phone" or
			// "verify" leaves these fields null rather than empty.
			phone = getIntent().getExtras().getString("phone");
			verifyCode = getIntent().getExtras().getString("verify");
		}

		// initViews must run first, because initTitleBar and bindListeners dereference the view
		// fields it assigns.
		initViews();
		initTitleBar();
		bindListeners();

	}

	// 初始化控件
	private void initViews() {
		// 标题栏
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);
		// 昵称输入
		nickEdit = (EditText) findViewById(R.id.etNick_activity_registernext);
		schoolView = (TextView) findViewById(R.id.tvSchool_activity_registernext);
		attentionView = (TextView) findViewById(R.id.tvAttention_activity_registernext);
		passwordEdit = (EditText) findViewById(R.id.etPwd_activity_registernext);
		verifyPasswordEdit = (EditText) findViewById(R.id.etVerifyPwd_activity_registernext);
		submitView = (TextView) findViewById(R.id.tvSubmit_activity_registernext);
	}

	// 标题栏初始化
	private void initTitleBar() {
		titleView.setText("注册");
		rightTitleView.setVisibility(View.INVISIBLE);
	}

	// 绑定各类事件
	private void bindListeners() {
		// 返回按钮
		backButton.setOnClickListener(new RegisterNextCloseClickListener(this));
		// 选择操作
		schoolView.setOnClickListener(new RegisterNextSchoolClickListener(this));
		attentionView.setOnClickListener(new RegisterNextAttentionClickListener(
				this));
		// 提交
		submitView.setOnClickListener(new RegisterNextActionClickListener(this));

	}

	/**
	 * 检查输入
	 */
	final void checkInput() {
		// Checks run in a fixed order: nickname, school, password, followed person, password
		// length, confirmation, match. Only the first failing check shows a toast and returns, and
		// submitRegister runs only when every check passes.
		if (nickEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入昵称");
			return;
		}
		if (schoolView.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请选择学校");
			return;
		}
		if (passwordEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入登录密码");
			return;
		}

		if (attentionView.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请选择关注人");
			return;
		}
		// Length is measured after trimming: "  12345 " counts as 5 and is rejected, while 6 to 32
		// characters inclusive pass.
		if (passwordEdit.getText().toString().trim().length() < 6
				|| passwordEdit.getText().toString().trim().length() > 32) {
			ToastUtil.showShort(this, "密码长度为6-32位");
			return;
		}
		if (verifyPasswordEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请确认登录密码");
			return;
		}
		// Both sides are trimmed before comparing, so "abc123 " and "abc123" count as equal.
		if (!passwordEdit.getText().toString().trim()
				.equals(verifyPasswordEdit.getText().toString().trim())) {
			ToastUtil.showShort(this, "两次输入的密码不一致");
			return;
		}
		submitRegister();
	}

	/**
	 * 提交注册
	 */
	private void submitRegister() {
		// Password and nickname are sent trimmed; school_id comes from the same preferences store
		// that onActivityResult reads the school name from.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("phone", phone);
		parameters.put("password", passwordEdit.getText().toString().trim());
		parameters.put("verify", verifyCode);
		parameters.put("nick", nickEdit.getText().toString().trim());
		parameters.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));
		try {
			// The map is replaced with the value RsaUtil returns. Entries put after this step do
			// not go through that call.
			parameters = RsaUtil.encryptSensitiveParams(parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// selectedUser is set in onActivityResult together with the followed person's text, which
		// checkInput requires to be non-empty before it calls this method.
		parameters.put("user_id", selectedUser.id);
		parameters.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// 只记录参数名，不记录密码等参数值
		LogUtil.logDebug(TAG, ": " + parameters.keySet().toString());
		// The progress dialog is shown before the request is queued. The response is handled later
		// by the success or error listener built below.
		CampusApplication.showProgressDialog(this);
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.consumerRegisterUrl,
				new RegisterNextSuccessListener(this),
				new RegisterNextErrorListener(this), parameters);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 5640 with RESULT_OK and a non-null intent updates the school text from the
		// preferences key mschool_name, not from the returned intent.
		if (requestCode == 5640
				&& resultCode == Activity.RESULT_OK && data != null) {
			// 学校名称修改
			schoolView.setText(CampusApplication.preferences.getString(
					"mschool_name", ""));
		}

		// Request code 5641 reads an AttentionInfo from the "user_id" extra, keeps it for
		// submitRegister and shows its nick.
		if (requestCode == 5641
				&& resultCode == Activity.RESULT_OK && data != null) {
			// 接收数据 -- 关注人
			selectedUser = (AttentionInfo) data.getSerializableExtra("user_id");
			// 关注人名称修改
			attentionView.setText(selectedUser.nick);
		}
	}
}
