/*
 * Lets the user withdraw balance to the bank card passed in as the BindingBankInfo extra.
 * setupViews shows the card, the current user's money and the saved phone number. Clicks go to
 * listener objects built with this activity; requestVerifyCode and validateAndWithdraw are the
 * package-visible entry points, and the latter hands off to submitWithdraw. The withdrawal
 * parameters are RSA-encrypted as a whole before the signature is added. Both requests are queued
 * on the shared request queue, and onDestroy cancels the countdown timer.
 */
package com.campus.activity;

import app.config.ApiEndpoints;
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
import com.campus.model.BindingBankInfo;

import app.config.AppConstants;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 功 能 描 述：提交提现页面
 */
public class WithdrawActivity extends BaseActivity {
	static final String TAG = WithdrawActivity.class.getSimpleName();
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
	 * 银行LOGO
	 */
	private ImageView bankLogo;

	/**
	 * 持卡人
	 */
	private TextView cardUserText;

	/**
	 * 银行名称
	 */
	private TextView bankNameText;

	/**
	 * 卡号
	 */
	private TextView cardNumText;

	/**
	 * 可提现
	 */
	private TextView canGrabMoneyText;

	/**
	 * 提现金额
	 */
	private EditText grabMoneyEdit;

	/**
	 * 手机号
	 */
	private TextView phoneNumText;

	/**
	 * 获取验证码
	 */
	Button getVerifyButton;

	/**
	 * 验证码
	 */
	private EditText verifyEdit;

	/**
	 * 登录密码
	 */
	private EditText passwordEdit;

	/**
	 * 立即提现
	 */
	private Button grabMoneyButton;

	/**
	 * 绑定银行卡传递的参数信息
	 */
	private BindingBankInfo bindingBankInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.bindingBankInfo = (BindingBankInfo) extras
					.getSerializable("BindingBankInfo");
		}

		initViews();
		setupViews();
		setListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);

		bankLogo = (ImageView) findViewById(R.id.ivBankLogo_activity_withdraw);
		cardUserText = (TextView) findViewById(R.id.tvCardUser_activity_withdraw);
		bankNameText = (TextView) findViewById(R.id.tvBankName_activity_withdraw);
		cardNumText = (TextView) findViewById(R.id.tvCardNum_activity_withdraw);
		canGrabMoneyText = (TextView) findViewById(R.id.tvCanGrabMoney_activity_withdraw);
		grabMoneyEdit = (EditText) findViewById(R.id.etGrabMoney_activity_withdraw);
		phoneNumText = (TextView) findViewById(R.id.tvPhoneNum_activity_withdraw);
		getVerifyButton = (Button) findViewById(R.id.btnGetVerify_activity_withdraw);
		verifyEdit = (EditText) findViewById(R.id.etVerify_activity_withdraw);
		passwordEdit = (EditText) findViewById(R.id.etPassword_activity_withdraw);
		grabMoneyButton = (Button) findViewById(R.id.btnGrabMoney_activity_withdraw);
	}

	/**
	 * 装载视图
	 */
	private void setupViews() {
		titleText.setText("提取现金");
		rightText.setVisibility(View.INVISIBLE);

		loadBankInfo(); // 加载银行卡信息
	}

	// 加载银行卡信息
	private void loadBankInfo() {
		// bindingBankInfo, its AccountType and the current user must all be non-null, since they
		// are dereferenced with no check; without the extra, onCreate leaves bindingBankInfo null.
		CampusApplication.displayImage(ApiEndpoints.uploadUrl
				+ bindingBankInfo.AccountType.icon, bankLogo);
		cardUserText.setText(bindingBankInfo.truename);
		bankNameText.setText(bindingBankInfo.AccountType.account_name);
		cardNumText.setText(bindingBankInfo.account);
		// The balance shown is the current user's money field followed by 元.
		canGrabMoneyText.setText(CampusApplication
				.getInstance().getCurrentUser().money + "元");
		phoneNumText.setText(CampusApplication.preferences
				.getString("phone", ""));
	}

	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		backImage.setOnClickListener(new WithdrawCloseListener(this));
		getVerifyButton.setOnClickListener(new WithdrawSubmitListener(this));
		grabMoneyButton.setOnClickListener(new WithdrawFetchListener(this));
	}

	// 校验数据，提交提现请求
	final void validateAndWithdraw() {
		// Only emptiness after trimming is checked, in the order amount, code, password. The first
		// empty field gets its toast and nothing is sent; for example, a filled amount with an
		// empty code shows 请输入短信验证码.
		if (grabMoneyEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入申请提现金额");
		} else if (verifyEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入短信验证码");
		} else if (passwordEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入登录密码");
		} else {
			submitWithdraw();
		}
	}

	// 请求验证码
	final void requestVerifyCode() {
		Map<String, String> params = new HashMap<String, String>();
		// The phone is read back from the label that loadBankInfo filled from the phone saved in
		// preferences.
		params.put("phone", phoneNumText.getText().toString().trim());
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// 只记录参数名，不记录签名等敏感值
		LogUtil.logDebug(TAG, params.keySet().toString());

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.cashVerifyUrl,
				new WithdrawCodeResponseListener(this),
				new WithdrawCodeErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	// 提交提现
	private void submitWithdraw() {
		// Values are added in plain form first, and the whole map is then replaced by the result
		// of encryptAllParams.
		Map params = new HashMap<String, String>();
		params.put("type", "user");
		params.put("object_id",
				CampusApplication.preferences.getString("user_id", ""));
		params.put("object_name", bindingBankInfo.truename);// 真实姓名
		params.put("password", passwordEdit.getText().toString().trim());
		params.put("money", grabMoneyEdit.getText().toString().trim());
		params.put("verify_code", verifyEdit.getText().toString().trim());
		params.put("account_type_id", bindingBankInfo.account_type_id);
		params.put("account", bindingBankInfo.account); // 卡号
		params.put("phone", phoneNumText.getText().toString().trim());
		// If encryption throws, a toast is shown and no request is queued.
		try {
			params = RsaUtil.encryptAllParams(params);
		} catch (Exception e2) {
			e2.printStackTrace();
			ToastUtil.showShort(this, "提现请求失败，请稍后重试");
			return;
		}
		// The signature goes in after encryption, so it is not passed through encryptAllParams.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// 只记录参数名，不记录密码、签名等敏感值
		LogUtil.logDebug(TAG, ": " + params.keySet().toString());

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.customerCashSubmitUrl,
				new WithdrawSubmitResponseListener(this),
				new WithdrawSubmitErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * 重新获取验证码的计时器
	 */
	Timer verifyTimer;

	/**
	 * 重新获取验证码的剩余秒
	 */
	int countdownSeconds = 60;

	/**
	 * The handler is built by a field initializer, so it exists before onCreate runs;
	 * countdownSeconds starts at 60.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new WithdrawCountdownHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// verifyTimer stays null until it is assigned, hence the check; cancel discards any
		// still-scheduled timer tasks once the screen is destroyed.
		if (verifyTimer != null) {
			verifyTimer.cancel();
		}
	}
}
