/*
 * Runs a form for applying to open a shop in a dormitory, with phone verification. onCreate binds
 * the views, sets the title and attaches click listeners to the back, verify and submit controls.
 * validatePhone checks the phone field and then asks the server for a code at editVerifyUrl.
 * validateForm checks every field, compares the entered code with the verifyCode field, and only
 * then posts the application to applicationShopUrl. Both requests go through the shared
 * application request queue, and their results are handled by listener objects that hold this
 * activity.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

/**
 * 
 * <b>功能描述：申请宿舍开店</b>
 */
public class OpeanDormitoryActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private TextView rightView;
	private EditText villageInput;
	private EditText buildingInput;
	private EditText nameInput;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private EditText phoneInput;
	Button verifyButton;
	EditText verifyCodeInput;
	private TextView submitView;

	/**
	 * Null until something assigns it; onDestroy cancels it only when set.
	 */
	Timer timer;

	/**
	 * Starts at 60.
	 */
	int countdown = 60;

	/**
	 * validateForm requires the trimmed code the user typed to equal this value exactly, checked
	 * after the non-empty check.
	 */
	String verifyCode = "";

	/**
	 * The handler is given this activity; the annotation only silences lint's handler-leak
	 * warning.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new DormitoryCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opeandormitory);

		// initViews must run first, because initData and initListeners dereference the view fields
		// it assigns.
		initViews();
		initData();
		initListeners();

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightView = (TextView) findViewById(R.id.tvRight_base_title);
		villageInput = (EditText) findViewById(R.id.etVillage_activity_opeandormitory);
		buildingInput = (EditText) findViewById(R.id.etBuilding_activity_opeandormitory);
		nameInput = (EditText) findViewById(R.id.etName_activity_opeandormitory);
		maleRadio = (RadioButton) findViewById(R.id.rbMale_activity_opeandormitory);
		femaleRadio = (RadioButton) findViewById(R.id.rbFemale_activity_opeandormitory);
		phoneInput = (EditText) findViewById(R.id.etPhone_activity_opeandormitory);
		verifyButton = (Button) findViewById(R.id.btnGetVerify_activity_opeandormitory);
		verifyCodeInput = (EditText) findViewById(R.id.etVerifyCode_activity_opeandormitory);
		submitView = (TextView) findViewById(R.id.tvSubmit_activity_opeandormitory);
	}

	private void initData() {
		titleView.setText("我要开店");
		rightView.setVisibility(View.INVISIBLE);
	}

	private void initListeners() {
		backButton.setOnClickListener(new OpenDormitoryBackClickListener(this));
		verifyButton.setOnClickListener(new DormitoryActionClickListener(this));
		submitView.setOnClickListener(new DormitoryVerifyClickListener(this));
	}

	// 校验手机号
	final void validatePhone() {
		// Input is trimmed, so a phone field holding only spaces gets the "enter a number" toast
		// rather than the "invalid number" toast.
		if (phoneInput.getText().toString().trim().equals("")) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "请输入手机号码");
		} else if (!ValidateUtil.isValidPhone(phoneInput.getText().toString().trim())) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "请输入正确的手机号码");
		} else {
			requestVerifyCode();// 点击获取验证码
		}
	}

	// 校验表单
	final void validateForm() {
		// Checks run in a fixed order; the first failing field shows its toast and nothing is
		// sent, so only a fully valid form reaches submitApplication.
		if (villageInput.getText().toString().trim().equals("")) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "请输入区域");
		} else if (buildingInput.getText().toString().trim().equals("")) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "请输入楼栋");
		} else if (nameInput.getText().toString().trim().equals("")) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "请输入您的姓名");
		} else if (phoneInput.getText().toString().trim().equals("")
				|| !ValidateUtil.isValidPhone(phoneInput.getText().toString()
						.trim())) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "请输入正确的手机号");
		} else if (verifyCodeInput.getText().toString().trim().equals("")) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "验证码不能为空");
		} else if (!verifyCode.equals(verifyCodeInput.getText().toString()
				.trim())) {
			ToastUtil.showShort(OpeanDormitoryActivity.this, "验证码错误");
		} else {
			submitApplication();
		}
	}

	// 提交申请宿舍开店请求
	private void submitApplication() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("area", villageInput.getText().toString().trim());
		// The building field is sent under the key "proposer".
		map.put("proposer", buildingInput.getText().toString().trim());
		map.put("name", nameInput.getText().toString().trim());
		// If neither radio button is checked, the "sex" key is left out of the request.
		if (maleRadio.isChecked()) {
			map.put("sex", "1");
		} else if (femaleRadio.isChecked()) {
			map.put("sex", "2");
		}
		map.put("phone", phoneInput.getText().toString().trim());
		map.put("verify", verifyCodeInput.getText().toString().trim());
		// The trimmed form values become the request parameters, and success and error are routed
		// to separate listeners bound to this activity.
		SignedJsonObjectRequest jsObjRequest = new SignedJsonObjectRequest(
				ApiEndpoints.applicationShopUrl, new DormitoryResponseListener(
						OpeanDormitoryActivity.this),
				new DormitoryErrorListener(OpeanDormitoryActivity.this), map);
		// Adding to the queue returns at once; the response arrives later through the listeners.
		CampusApplication.requestQueue.add(jsObjRequest);
	}

	private void requestVerifyCode() {
		Map<String, String> map = new HashMap<String, String>();
		// Only the trimmed phone number is sent with the code request.
		map.put("phone", phoneInput.getText().toString().trim());
		SignedJsonObjectRequest jsObjRequest = new SignedJsonObjectRequest(
				ApiEndpoints.editVerifyUrl, new VerifyCodeResponseListener(
						OpeanDormitoryActivity.this),
				new DormitoryVerifyErrorListener(OpeanDormitoryActivity.this),
				map);
		CampusApplication.requestQueue.add(jsObjRequest);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops any tasks still scheduled on the timer, so they do not keep running
		// after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
	}

}
