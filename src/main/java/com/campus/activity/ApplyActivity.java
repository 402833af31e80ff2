/*
 * Collects an application to open a campus site or a district agency, and the isDistrict extra
 * decides which one. initTexts relabels the shared form for that mode and hides the school fields
 * for a district. Clicks go to listener objects built with this activity; those objects can reach
 * the package-private submit and validatePhone. submit checks the fields in form order, then takes
 * one of two paths. A site application is posted through submitApply. A district application only
 * shows success and closes. validatePhone gates the verification-code request.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import app.util.ValidateUtil;

/**
 * 申请开通站点或区县代理
 */
public class ApplyActivity extends BaseActivity {

	static final String TAG = ApplyActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView, rightTitleView;

	private TextView districtLabel;
	private EditText districtInput;
	private LinearLayout schoolPartLayout;
	private EditText shortNameInput;
	private EditText schoolNumInput;
	private EditText schoolWebInput;
	private EditText schoolAddressInput;
	private EditText nameInput;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private EditText phoneInput;
	/**
	 * Package-private, like timer, countdown and handler, so classes in this package that are
	 * built with this activity can reach it.
	 */
	Button getVerifyButton;
	private EditText verifyCodeInput;
	private TextView submitView;
	/**
	 * Stays null until something assigns it, which is why onDestroy checks it before cancelling.
	 */
	Timer timer;

	/**
	 * Starts at 60 and is not changed anywhere inside this class.
	 */
	int countdown = 60;
	/**
	 * Defaults to false, so an intent without the extra opens the site form.
	 */
	private boolean isDistrict = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply);
		// 是否是申请区县代理
		if (getIntent() != null && getIntent().hasExtra("isDistrict")) {
			isDistrict = getIntent().getBooleanExtra("isDistrict", false);
		}
		// The views must be looked up first, because initTexts and bindListeners both dereference
		// them.
		initViews();
		initTexts();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);
		districtLabel = (TextView) findViewById(R.id.tvDistrict_activity_apply);
		districtInput = (EditText) findViewById(R.id.etDistrict_activity_apply);
		schoolPartLayout = (LinearLayout) findViewById(R.id.llSchoolPart_activity_apply);
		shortNameInput = (EditText) findViewById(R.id.etShort_activity_apply);
		schoolNumInput = (EditText) findViewById(R.id.etNum_activity_apply);
		schoolWebInput = (EditText) findViewById(R.id.etSchoolWeb_activity_apply);
		schoolAddressInput = (EditText) findViewById(R.id.etSchoolAddress_activity_apply);
		nameInput = (EditText) findViewById(R.id.etName_activity_apply);
		maleRadio = (RadioButton) findViewById(R.id.rbMale_activity_apply);
		femaleRadio = (RadioButton) findViewById(R.id.rbFemale_activity_apply);
		phoneInput = (EditText) findViewById(R.id.etPhone_activity_apply);
		getVerifyButton = (Button) findViewById(R.id.btnGetVerify_activity_apply);
		verifyCodeInput = (EditText) findViewById(R.id.etVerifyCode_activity_apply);
		submitView = (TextView) findViewById(R.id.tvSubmit_activity_apply);
	}

	private void initTexts() {
		// Site mode asks for a campus and shows the school block. District mode asks for a region
		// and removes the school block from the layout with GONE.
		if (!isDistrict) {
			titleView.setText("申请开通站点");
			districtLabel.setText("申请校区:");
			districtInput.setHint("请输入申请校区");
			schoolPartLayout.setVisibility(View.VISIBLE);
		} else {
			titleView.setText("申请区县代理");
			districtLabel.setText("申请区域:");
			districtInput.setHint("请输入申请区域");
			schoolPartLayout.setVisibility(View.GONE);
		}
		// INVISIBLE hides the right-hand title but keeps its space in the title bar.
		rightTitleView.setVisibility(View.INVISIBLE);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ApplyCloseListener(this));
		getVerifyButton.setOnClickListener(new ApplyVerifyClickListener(this));
		submitView.setOnClickListener(new ApplySubmitClickListener(this));
	}

	/**
	 * 提交申请
	 */
	final void submit() {
		// Checks stop at the first empty field, so the user sees one message at a time. trim makes
		// whitespace-only input count as empty. For example, a site form complete except for the
		// website shows only the website prompt.
		if (!isDistrict) {
			if (districtInput.getText().toString().trim().equals("")) {
				// 提示校区
				ToastUtil.showShort(ApplyActivity.this, "请输入校区");
				return;
			}
			if (shortNameInput.getText().toString().trim().equals("")) {
				// 提示校区简称
				ToastUtil.showShort(ApplyActivity.this, "请输入校区简称");
				return;
			}
			if (schoolNumInput.getText().toString().trim().equals("")) {
				// 提示校区人数
				ToastUtil.showShort(ApplyActivity.this, "请输入校区人数");
				return;
			}
			if (schoolWebInput.getText().toString().trim().equals("")) {
				// 提示学校官网
				ToastUtil.showShort(ApplyActivity.this, "请输入学校官网");
				return;
			}
			if (schoolAddressInput.getText().toString().trim().equals("")) {
				// 提示学校地址
				ToastUtil.showShort(ApplyActivity.this, "请输入学校地址");
				return;
			}
		} else {
			if (districtInput.getText().toString().trim().equals("")) {
				// 提示区域
				ToastUtil.showShort(ApplyActivity.this, "请输入区域");
				return;
			}
		}

		// Name and verification code are required in both modes. The phone field is not checked
		// here; only validatePhone checks it.
		if (nameInput.getText().toString().trim().equals("")) {
			// 提示联系人姓名
			ToastUtil.showShort(ApplyActivity.this, "请输入您的姓名");
			return;
		}
		if (verifyCodeInput.getText().toString().trim().equals("")) {
			// 提示输入验证码
			ToastUtil.showShort(ApplyActivity.this, "请输入验证码");
			return;
		}
		// District applications end here with no network request: a success toast appears, then
		// the activity finishes.
		if (!isDistrict) {
			submitApply();
		} else {
			ToastUtil.showShort(ApplyActivity.this, "提交成功");
			finish();
		}
	}

	private void submitApply() {
		Map<String, String> params = new HashMap<String, String>();
		// The signature parameter is included in every request this activity builds.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("campus", districtInput.getText().toString().trim());
		params.put("abbreviation", shortNameInput.getText().toString().trim());
		params.put("school_num", schoolNumInput.getText().toString().trim());
		params.put("school_url", schoolWebInput.getText().toString().trim());
		params.put("school_address", schoolAddressInput.getText().toString()
				.trim());
		params.put("user_name", nameInput.getText().toString().trim());
		params.put("verify_code", verifyCodeInput.getText().toString().trim());
		// Male sends 1 and female sends 2. With neither radio checked, user_sex is left out of the
		// request.
		if (maleRadio.isChecked()) {
			params.put("user_sex", "1");
		} else if (femaleRadio.isChecked()) {
			params.put("user_sex", "2");
		}
		params.put("phone", phoneInput.getText().toString().trim());
		// The result is handled by the two listener objects. This method returns as soon as the
		// request is queued.
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.consumerApplicationMasterUrl,
				new ApplySubmitSuccessListener(this), new ApplySubmitErrorListener(this),
				params);
		// All requests go through the single queue held statically on the application class.
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	/**
	 * 验证手机号码
	 */
	final void validatePhone() {
		// The empty check runs before the format check, so a blank field and a malformed number
		// get different messages.
		if (phoneInput.getText().toString().trim().equals("")) {
			// 提示输入手机号码
			ToastUtil.showShort(ApplyActivity.this, "请输入手机号码");
			return;
		}
		if (!ValidateUtil.isValidPhone(phoneInput.getText().toString().trim())) {
			// 提示输入正确的手机号码
			ToastUtil.showShort(ApplyActivity.this, "请输入正确的手机号码");
			return;
		}

		// Only a number that passes ValidateUtil.isValidPhone reaches the request.
		sendVerifyCode();
	}

	/**
	 * Created when the activity object is constructed, before onCreate runs. The annotation only
	 * silences the HandlerLeak lint check.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ApplyCountdownHandler(this);

	/**
	 * 请求发送验证码
	 */
	private void sendVerifyCode() {
		Map<String, String> params = new HashMap<String, String>();
		// The phone is read again here; its only caller, validatePhone, has already checked it.
		params.put("phone", phoneInput.getText().toString().trim());
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		Log.i("asdfasdfasdfasdf", params.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.phoneVerifyCodeUrl,
				new VerifyCodeSuccessListener(this),
				new VerifyCodeErrorListener(this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops any scheduled timer tasks from running after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
	}

}
