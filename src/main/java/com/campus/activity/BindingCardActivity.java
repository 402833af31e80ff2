/*
 * Binds a bank card to the current user. The user enters a name, card number, branch, ID number
 * and SMS code; the phone number comes from stored preferences. The bank arrives through
 * onActivityResult, which sets both selectedAccount and the bank name text. validateAndSubmit
 * checks the fields in order, then calls submitCard, which encrypts every value with RsaUtil and
 * posts it. Click listeners are built with this activity and can reach the package-private
 * validateAndSubmit, requestVerifyCode and countdown fields.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.BankAccountInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.RsaUtil;
import app.util.ToastUtil;

/**
 * 绑定银行卡
 */
public class BindingCardActivity extends BaseActivity {

	static final String TAG = BindingCardActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView, rightTitleView;

	private EditText userNameInput;
	private EditText cardNumInput;
	private TextView bankNameView;
	private EditText bankAddressInput;
	private EditText idCardInput;
	private TextView phoneView;
	/**
	 * Package-private, like timer, countdown and handler, so classes in this package can reach it.
	 */
	Button getVerifyButton;
	private EditText verifyCodeInput;
	private Button addCardButton;
	Timer timer;

	/**
	 * Stays null until onActivityResult receives a bank. submitCard reads its id.
	 */
	private BankAccountInfo selectedAccount;

	/**
	 * Starts at 60 and is not changed anywhere inside this class.
	 */
	int countdown = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindingcard);

		initViews();
		initData();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);

		userNameInput = (EditText) findViewById(R.id.etCardUser_activity_bindingcard);
		cardNumInput = (EditText) findViewById(R.id.etCardNum_activity_bindingcard);
		bankNameView = (TextView) findViewById(R.id.tvBankName_activity_bindingcard);
		bankAddressInput = (EditText) findViewById(R.id.etBankName_activity_bindingcard);
		idCardInput = (EditText) findViewById(R.id.etIdCardNum_activity_bindingcard);
		phoneView = (TextView) findViewById(R.id.tvPhoneNum_activity_bindingcard);
		getVerifyButton = (Button) findViewById(R.id.btnGetVerify_activity_bindingcard);
		verifyCodeInput = (EditText) findViewById(R.id.etVerifyNum_activity_bindingcard);
		addCardButton = (Button) findViewById(R.id.btnAddCard_activity_bindingcard);
	}

	private void initData() {
		titleView.setText("绑定银行卡");
		rightTitleView.setVisibility(View.INVISIBLE);
		// The phone is shown from preferences and is empty if none was stored.
		phoneView.setText(CampusApplication.preferences
				.getString("phone", ""));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new BindingCardBackClickListener(this));
		bankNameView.setOnClickListener(new BindingCardChooseBankClickListener(
				this));
		getVerifyButton
				.setOnClickListener(new BindingCardVerifyCodeClickListener(this));
		addCardButton
				.setOnClickListener(new BindingCardSubmitClickListener(this));
	}

	/**
	 * 验证并提交
	 */
	final void validateAndSubmit() {
		// Checks run in form order and stop at the first empty field. Whitespace-only input counts
		// as empty.
		if (userNameInput.getText().toString().trim().equals("")) {
			// 提示输入真实姓名
			ToastUtil.showShort(BindingCardActivity.this, "请输入真实姓名");
			return;
		}
		if (cardNumInput.getText().toString().trim().equals("")) {
			// 提示输入银行卡号
			ToastUtil.showShort(BindingCardActivity.this, "请输入银行卡号");
			return;
		}
		// Within this class the bank name text is set only together with selectedAccount, so
		// passing this check is what lets submitCard read selectedAccount.id.
		if (bankNameView.getText().toString().trim().equals("")) {
			// 提示请选择所在银行
			ToastUtil.showShort(BindingCardActivity.this, "请选择所在银行");
			return;
		}
		if (bankAddressInput.getText().toString().trim().equals("")) {
			// 提示输入所在开户行全称
			ToastUtil.showShort(BindingCardActivity.this, "请输入所在开户行全称");
			return;
		}
		if (idCardInput.getText().toString().trim().equals("")) {
			// 提示输入身份证号
			ToastUtil.showShort(BindingCardActivity.this, "请输入您的身份证号");
			return;
		}

		if (verifyCodeInput.getText().toString().trim().equals("")) {
			// 提示输入验证码
			ToastUtil.showShort(BindingCardActivity.this, "请输入短信验证码");
			return;
		}

		submitCard();
	}

	final void requestVerifyCode() {
		Map<String, String> params = new HashMap<String, String>();
		// The code is requested for the stored phone number, with no format check.
		params.put("phone", phoneView.getText().toString().trim());
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		Log.i("asdfasdfasdfasdf", params.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.phoneVerifyCodeUrl,
				new BindingCardVerifyCodeSuccessListener(this),
				new BindingCardVerifyCodeErrorListener(this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new BindingCardCountdownHandler(this);

	private void submitCard() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("object_id",
				CampusApplication.preferences.getString("user_id", ""));
		params.put("type", "user");
		params.put("account_type_id", selectedAccount.id);
		params.put("account", cardNumInput.getText().toString().trim());
		params.put("truename", userNameInput.getText().toString().trim());
		params.put("id_card_number", idCardInput.getText().toString().trim());
		params.put("bank_address", bankAddressInput.getText().toString().trim());
		params.put("verify_code", verifyCodeInput.getText().toString().trim());
		params.put("phone", phoneView.getText().toString());
		try {
			// Every value is replaced by its encrypted form. If encryption throws, a toast appears
			// and no request is sent.
			params = RsaUtil.encryptAllParams(params);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showShort(BindingCardActivity.this, "提交失败，请稍后重试");
			return;
		}
		// Added after encryption, so the signature is the one value sent unencrypted.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		Log.i("asdfasdfasdfasdf", params.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.addCardUrl,
				new BindingCardSubmitSuccessListener(this),
				new BindingCardSubmitErrorListener(this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops any scheduled timer tasks after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择银行后返回
		if (resultCode == RESULT_OK && requestCode == 6416) {
			// This expects data to carry a BankAccountInfo under the bankInfo extra whenever the
			// result is OK.
			selectedAccount = (BankAccountInfo) data.getExtras()
					.getSerializable("bankInfo");
			bankNameView.setText(selectedAccount.account_name);
		}
	}
}
