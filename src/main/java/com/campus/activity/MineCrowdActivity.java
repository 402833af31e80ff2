/*
 * Offers four crowdfunding tiers and turns a confirmed choice into a paid order. Tapping a tier
 * calls selectTier, which stores its label and index and asks for confirmation. The dialog's
 * positive button calls onClick, which sends the tier and channel to the pay API. startPay then
 * builds an order string from the returned serial and runs payment on a new thread. The two apply
 * buttons are handled entirely by their listener classes.
 */
package com.campus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

/**
 * 众筹：选一档并确认后下单（payApi 返回 pay_sn），再用支付宝支付；也可申请成为校园或区域合伙人
 */
public class MineCrowdActivity extends BaseActivity implements DialogInterface.OnClickListener {
	static final String TAG = MineCrowdActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView, rightView;
	private TextView tier1000View, tier10000View, tier100000View, tier2000000View;
	private Button applyButton, applyDistrictButton;

	/**
	 * 选中的档位（0 至 3）与支付渠道
	 */
	String payType;
	String payChannel = "alipay";
	private String tierText;

	Handler handler = new MineCrowdPayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minecrowd);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightView = (TextView) findViewById(R.id.tvRight_base_title);
		tier1000View = (TextView) findViewById(R.id.tvTier1000_activity_minecrowd);
		tier10000View = (TextView) findViewById(R.id.tvTier10000_activity_minecrowd);
		tier100000View = (TextView) findViewById(R.id.tvTier100000_activity_minecrowd);
		tier2000000View = (TextView) findViewById(R.id.tvTier2000000_activity_minecrowd);
		applyButton = (Button) findViewById(R.id.btnApply_activity_minecrowd);
		applyDistrictButton = (Button) findViewById(R.id.btnApplyDistrict_activity_minecrowd);

		titleView.setText("众筹");
		rightView.setVisibility(View.INVISIBLE);

		backButton.setOnClickListener(new MineCrowdBackClickListener(this));
		tier1000View.setOnClickListener(new MineCrowdTier1000ClickListener(this));
		tier10000View.setOnClickListener(new MineCrowdTier10000ClickListener(this));
		tier100000View.setOnClickListener(new MineCrowdTier100000ClickListener(this));
		tier2000000View.setOnClickListener(new MineCrowdTier2000000ClickListener(this));
		applyButton.setOnClickListener(new MineCrowdApplyClickListener(this));
		applyDistrictButton.setOnClickListener(new MineCrowdApplyDistrictClickListener(this));
	}

	/**
	 * 选中一档，确认后下单
	 */
	final void selectTier(String text, int index) {
		// selectTier must run before onClick and startPay, because tierText and payType are set
		// only here and both of those read them. For example, index 2 is later sent as type "2".
		tierText = text;
		payType = String.valueOf(index);
		new AlertDialog.Builder(this).setMessage(text).setPositiveButton("支持", this)
				.setNegativeButton("取消", new MineCrowdDialogDismissListener(this)).show();
	}

	/**
	 * Only the dialog's positive button is wired to this listener, so every call is a confirmation
	 * and which is not checked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("type", payType);
		params.put("channel", payChannel);
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.payApiUrl,
				new MineCrowdOrderResponseListener(this), new MineCrowdOrderErrorListener(this), params));
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void startPay(String paySn, String payType, String payChannel) {
		// Each value is wrapped in quotes. subject is the tier label saved in selectTier, while
		// body and payment_type come from the parameters, which shadow the fields of the same
		// names.
		String orderInfo = "out_trade_no=\"" + paySn + "\"&subject=\"" + tierText + "\"&body=\"" + payType
				+ "\"&payment_type=\"" + payChannel + "\"";
		// Payment runs off the main thread. The runnable receives this activity and the order
		// string.
		new Thread(new MineCrowdPayRunnable(this, orderInfo)).start();
	}
}
