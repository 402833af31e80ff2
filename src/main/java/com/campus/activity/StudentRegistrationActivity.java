/*
 * Collects name, phone and ID number to enroll in the course passed as "school_course", then pays
 * for it with Alipay. onCreate shows the course and wires the submit button. validateAndSubmit
 * checks the fields and sends the enrollment request, whose reply goes to PayInfoResponseListener.
 * startPay turns a MineDrivingPayInfo into an Alipay order string and runs PayRunnable on a new
 * thread.
 */
package com.campus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.CourseInfo;
import com.campus.model.MineDrivingPayInfo;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 学员报名：为 "school_course" 课程填写姓名、手机号和身份证号，报名后用支付宝支付学费
 */
public class StudentRegistrationActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText, rightText;
	private TextView courseNameText, schoolNameText, priceText;
	private EditText nameEdit, phoneEdit, idCardEdit;
	private TextView submitButton;

	UserManager userManager = new UserManager();
	Handler handler = new PayResultHandler(this);
	/**
	 * Read in onCreate and again on submit for its driving_id and id, so the intent must carry it.
	 */
	CourseInfo course;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentregistration);
		course = (CourseInfo) getIntent().getSerializableExtra("school_course");

		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		courseNameText = (TextView) findViewById(R.id.tvCourseName_activity_studentregistration);
		schoolNameText = (TextView) findViewById(R.id.tvSchoolName_activity_studentregistration);
		priceText = (TextView) findViewById(R.id.tvPrice_activity_studentregistration);
		nameEdit = (EditText) findViewById(R.id.etName_activity_studentregistration);
		phoneEdit = (EditText) findViewById(R.id.etPhone_activity_studentregistration);
		idCardEdit = (EditText) findViewById(R.id.etIdCard_activity_studentregistration);
		submitButton = (TextView) findViewById(R.id.tvSubmit_activity_studentregistration);

		titleText.setText("学员报名");
		rightText.setVisibility(View.INVISIBLE);
		// The course line is the type name followed directly by the class name, with no separator.
		courseNameText.setText(course.type_name + course.class_name);
		schoolNameText.setText(course.driving_name);
		priceText.setText("￥" + course.price);

		backButton.setOnClickListener(new StudentRegistrationFinishClickListener(this));
		submitButton.setOnClickListener(new LoginCheckClickListener(this));
	}

	final void validateAndSubmit() {
		// Fields are trimmed, so input made only of spaces counts as empty.
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String idCard = idCardEdit.getText().toString().trim();
		// Checks run in order and only the first failure is shown. The request is sent only when
		// all three pass.
		if (name.equals("")) {
			ToastUtil.showShort(this, "请输入姓名");
		} else if (!ValidateUtil.isValidPhone(phone)) {
			ToastUtil.showShort(this, "请输入正确的手机号");
		} else if (!ValidateUtil.isIdCard(idCard)) {
			ToastUtil.showShort(this, "请输入正确的身份证号");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			params.put("driving_id", course.driving_id);
			params.put("class_id", course.id);
			params.put("name", name);
			params.put("phone", phone);
			params.put("id_card", idCard);
			CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.enrollUrl,
					new PayInfoResponseListener(this), new PayInfoErrorListener(this), params));
		}
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void startPay(MineDrivingPayInfo pay) {
		// Each value is quoted and the pairs are joined with &. For example, pay_sn "P9", title
		// "T", content "C" and pay_price "100" give
		// out_trade_no="P9"&subject="T"&body="C"&total_fee="100".
		String orderInfo = "out_trade_no=\"" + pay.pay_sn + "\"&subject=\"" + pay.title + "\"&body=\""
				+ pay.content + "\"&total_fee=\"" + pay.pay_price + "\"";
		new Thread(new PayRunnable(this, orderInfo)).start();
	}
}
