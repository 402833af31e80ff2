/*
 * Lists the current user's bound bank cards and offers links for records, withdrawals and adding a
 * card. loadBankCards runs on every onResume, so the list is fetched again each time the screen
 * comes to the front. renderBankCards rebuilds the card rows from the package-private bankList.
 * Each row gets its own click listener that carries that card.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.BindingBankInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

/**
 * 银行卡页面
 */
public class BankActivity extends BaseActivity {

	static final String TAG = BankActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView, rightTitleView;
	private TextView recordedView;
	private TextView withdrawView;
	private LinearLayout bankItemContainer;
	private TextView addBankView;

	/**
	 * Created empty in setupViews. renderBankCards draws one row for each entry.
	 */
	ArrayList<BindingBankInfo> bankList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);

		initViews();
		setupViews();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);

		recordedView = (TextView) findViewById(R.id.tvRecorded_activity_bank);
		withdrawView = (TextView) findViewById(R.id.tvWithdraw_activity_bank);
		bankItemContainer = (LinearLayout) findViewById(R.id.llBankItemContent_activity_bank);
		addBankView = (TextView) findViewById(R.id.tvAddBank_activity_bank);
	}

	private void setupViews() {
		titleView.setText("银行卡");
		rightTitleView.setVisibility(View.INVISIBLE);

		bankList = new ArrayList<BindingBankInfo>();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refetches the cards every time the activity
		// resumes.
		loadBankCards();
	}

	private void bindListeners() {
		backButton.setOnClickListener(new BankBackClickListener(this));
		recordedView.setOnClickListener(new BankRecordClickListener(this));
		withdrawView
				.setOnClickListener(new BankWithdrawRecordClickListener(this));
		addBankView.setOnClickListener(new BankBindCardClickListener(this));
	}

	final void renderBankCards() {
		// Clearing first keeps repeated renders from stacking duplicate rows.
		bankItemContainer.removeAllViews();
		for (BindingBankInfo bankCard : bankList) {
			View view = View.inflate(this, R.layout.bindingbank_item, null);
			LinearLayout bankContainer = (LinearLayout) view
					.findViewById(R.id.llBankContent_bindingbank_item);
			ImageView bankLogoView = (ImageView) view
					.findViewById(R.id.ivBankLogo_bindingbank_item);
			TextView bankStatusView = (TextView) view
					.findViewById(R.id.tvBankStatus_bindingbank_item);
			TextView bankUserView = (TextView) view
					.findViewById(R.id.tvBankUser_bindingbank_item);
			TextView bankNameView = (TextView) view
					.findViewById(R.id.tvBankName_bindingbank_item);

			// The logo URL is the upload base URL with the card type's icon path appended.
			CampusApplication.displayImage(ApiEndpoints.uploadUrl
					+ bankCard.AccountType.icon, bankLogoView);
			// Status 0 shows under review and 1 shows approved. Any other value, including unknown
			// codes, shows failed.
			if (bankCard.status.equals("0")) {
				bankStatusView.setText("正在审核");
			} else if (bankCard.status.equals("1")) {
				bankStatusView.setText("审核通过");
			} else {
				bankStatusView.setText("审核失败");
			}
			bankUserView.setText(bankCard.truename);
			// Shows the bank name followed by the last four characters of the account. For
			// example, a ten-character account gives substring(6, 10). This requires an account of
			// at least four characters.
			int length = bankCard.account.length();
			bankNameView.setText(bankCard.AccountType.account_name + "  尾号:"
					+ bankCard.account.substring(length - 4, length));
			// The card is stored both as the view's tag and in the listener, so either can
			// identify the clicked row.
			bankContainer.setTag(bankCard);
			bankContainer.setOnClickListener(new BankItemClickListener(this,
					bankCard, bankContainer));
			bankItemContainer.addView(bankContainer);
		}
	}

	// 查看银行卡状态
	private void loadBankCards() {
		Map<String, String> params = new HashMap<String, String>();
		// object_id comes from the stored user_id and is empty if none has been saved.
		params.put("object_id",
				CampusApplication.preferences.getString("user_id", ""));
		params.put("type", "user");
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		LogUtil.logDebug(TAG, params.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.customerCashCardListUrl,
				new BankPageSuccessListener(this), new BankPageErrorListener(
						this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}
}
