/*
 * Shows a paged list of users to choose from, with a search box in the list header and a footer
 * that starts hidden. setupList creates attentionList and the adapter over it, then requests the
 * first page. The refresh handler, scroll listener, selection listener and search button are
 * separate objects built with this activity, so they can reach its package-private fields and
 * loadAttentionList. page is the state loadAttentionList reads and resets.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.AttentionAdapter;
import com.campus.model.AttentionInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

public class AttentionActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView, rightTitleView;

	/**
	 * Package-private, like listView, footerView, attentionList, adapter and page, so classes in
	 * this package can reach them.
	 */
	PtrClassicFrameLayout ptrLayout;
	ListView listView;

	private LinearLayout headerView;
	private EditText searchInput;
	private TextView searchButton;

	LinearLayout footerView;

	ArrayList<AttentionInfo> attentionList;

	AttentionAdapter adapter;

	String TAG = AttentionActivity.class.getSimpleName();

	/**
	 * 1-based page number, sent only when the search box is empty.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention);

		initViews();
		setupList();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTitleView = (TextView) findViewById(R.id.tvRight_base_title);

		ptrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_attention);
		listView = (ListView) findViewById(R.id.lvContent_activity_attention);

		// Inflated with no parent because the view is attached to the list as a header rather than
		// to a layout.
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.attention_header, null);
		searchInput = (EditText) headerView
				.findViewById(R.id.etSearch_activity_attention);
		searchButton = (TextView) headerView
				.findViewById(R.id.tvSearch_activity_attention);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footer, null);
	}

	private void setupList() {
		titleView.setText("选择关注人");
		rightTitleView.setVisibility(View.INVISIBLE);
		// Header and footer are added before setAdapter; on older Android versions, adding a
		// header after the adapter is set throws.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// The footer is attached but hidden until something makes it visible.
		footerView.setVisibility(View.GONE);
		attentionList = new ArrayList<AttentionInfo>();
		adapter = new AttentionAdapter(this, attentionList);
		listView.setAdapter(adapter);
		// This runs before bindListeners, while the search box is still empty, so the first
		// request asks for page 1.
		loadAttentionList();

		ptrLayout.setLastUpdateTimeRelateObject(this);
		ptrLayout.setResistance(1.7f);
		ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrLayout.setDurationToClose(200);
		ptrLayout.setDurationToCloseHeader(1000);
		ptrLayout.setPullToRefresh(false);
		ptrLayout.setKeepHeaderWhenRefresh(true);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new AttentionCloseListener(this));
		ptrLayout.setPtrHandler(new AttentionRefreshHandler(this));
		listView.setOnScrollListener(new AttentionScrollListener(this));
		adapter.setListener(new AttentionSelectListener(this));
		searchButton.setOnClickListener(new AttentionRetryListener(this));
	}

	final void loadAttentionList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// Search text switches the request from paging to a phone lookup. For example, with page
		// at 3 and text typed, only phone is sent and page drops back to 1.
		if (searchInput.getText().toString().trim().equals("")) {
			params.put("page", page + "");
		} else {
			page = 1;
			params.put("phone", searchInput.getText().toString().trim());
		}
		SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.consumerUserListUrl,
				new AttentionSuccessListener(this), new AttentionErrorListener(
						this), params);
		CampusApplication.requestQueue.add(jsonObjectRequest);
	}
}
