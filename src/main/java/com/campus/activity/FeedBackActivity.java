/*
 * Lets the user type feedback and submit it together with their user id from preferences. The
 * submit listener calls validateAndSubmit, which rejects empty text and otherwise queues one
 * signed request; the listeners passed with that request handle the reply.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
	static final String TAG = FeedBackActivity.class.getSimpleName();

	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	private ImageView rightImage;
	/**
	 * 反馈内容
	 */
	EditText contentEdit;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		rightImage = (ImageView) findViewById(R.id.ivRight_base_title);
		contentEdit = (EditText) findViewById(R.id.etContent_activity_feedback);
		submitButton = (Button) findViewById(R.id.btnSubmit_activity_feedback);

		titleText.setText("意见反馈");
		// The shared title bar's right-side text and image are unused here. The text is removed
		// from the layout, while the image keeps its space.
		rightText.setVisibility(View.GONE);
		rightImage.setVisibility(View.INVISIBLE);

		backImage.setOnClickListener(new FeedBackBackClickListener(this));
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
	}

	final void validateAndSubmit() {
		// Text made only of spaces trims to empty and counts as missing. The same trimmed text is
		// what gets sent.
		if (contentEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入反馈内容");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		map.put("content", contentEdit.getText().toString().trim());
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.addFeedbackUrl,
				new FeedBackSubmitListener(this), new FeedBackErrorListener(this), map);
		CampusApplication.requestQueue.add(request);
	}
}
