/*
 * Lets the user pick a bank from a list supplied by the server. initData hands the empty
 * accountList to an adapter and requests the list immediately. The success and error listeners are
 * built with this activity, and row taps go to a separate item listener.
 */
package com.campus.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.BankAccountListAdapter;
import com.campus.model.BankAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

/**
 * 选择银行
 */
public class BankChooseActivity extends BaseActivity {

	static final String TAG = BankChooseActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView, rightTitleView;

	private ListView listView;

	/**
	 * The same list object is given to the adapter, so it should be updated in place rather than
	 * replaced.
	 */
	ArrayList<BankAccountInfo> accountList;

	BankAccountListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankchoose);

		initViews();
		initData();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);

		listView = (ListView) findViewById(R.id.lvContent_activity_bankchoose);
	}

	private void initData() {
		titleView.setText("选择银行");
		rightTitleView.setVisibility(View.INVISIBLE);

		accountList = new ArrayList<BankAccountInfo>();
		adapter = new BankAccountListAdapter(this, accountList);
		listView.setAdapter(adapter);

		// The request is sent after the adapter is attached, so the empty list is already on
		// screen while it loads.
		loadAccounts();
	}

	private void bindListeners() {
		backButton.setOnClickListener(new BankChooseBackClickListener(this));
		listView.setOnItemClickListener(new BankChooseItemClickListener(this));
	}

	private void loadAccounts() {
		Map<String, String> params = new HashMap<String, String>();
		// Only the signature is sent, so the request carries nothing about the current user.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		Log.i("asdfasdfasdfasdf", params.toString());
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.allCardListUrl, new BankChooseSuccessListener(this),
				new BankChooseErrorListener(this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}
}
