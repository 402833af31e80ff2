/*
 * Lists a shop's income records page by page. The shop comes from the shop_id preference, and a
 * hidden footer view sits under the list. loadRecords runs once at creation for page 1 and posts
 * the current page and pageSize. The list's scroll listener is a separate class that gets this
 * activity and can reach the package-private page, footerView and loadRecords.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.IncomeAdapter;
import com.campus.model.IncomeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordedActivity extends BaseActivity {
	
	private ImageView ivBack;
	private TextView tvTitle,tvRight;
	ListView listView;
	LinearLayout footerView;
	
	ArrayList<IncomeInfo> records;
	IncomeAdapter recordAdapter;
	
	/**
	 * Page number sent to the server, starting at 1. loadRecords reads it but never changes it.
	 */
	int page = 1;
	private int pageSize = 10;
	
	static final String TAG = RecordedActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recorded);
		
		initViews();
		initData();
		initListeners();
	}
	
	private void initViews(){
		this.ivBack = (ImageView)findViewById(R.id.ivBack_base_title);
		this.tvTitle = (TextView)findViewById(R.id.tvTitle_base_title);
		this.tvRight = (TextView)findViewById(R.id.tvRight_base_title);
		
		this.footerView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.footer, null);
		this.listView = (ListView)findViewById(R.id.lvContent_activity_recorded);
	}
	
	private void initData(){
		this.tvTitle.setText("入帐明细");
		this.tvRight.setVisibility(View.INVISIBLE);
		// The footer is added before setAdapter, which ListView on older platforms requires, and
		// it stays hidden until shown elsewhere.
		this.listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		this.records = new ArrayList<IncomeInfo>();
		this.recordAdapter = new IncomeAdapter(this, records);
		this.listView.setAdapter(recordAdapter);
		loadRecords();
	}
	
	private void initListeners(){
		this.ivBack.setOnClickListener(new RecordedCloseClickListener(this));
		this.listView.setOnScrollListener(new RecordedScrollListener(this));
	}
	
	/**
	 * Each call posts the current page with limit set to pageSize, for example page 2 with limit
	 * 10, and type is always shop.
	 */
	final void loadRecords(){
		final Map<String, String> map = new HashMap<String, String>();
		// Falls back to an empty string when no shop_id is stored.
		map.put("object_id", CampusApplication.preferences.getString("shop_id", ""));
		map.put("limit", String.valueOf(pageSize));
		map.put("page", String.valueOf(page));
		map.put("type", "shop");
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		
		// the signature key is left out of the log
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("signature");
		LogUtil.logDebug(TAG, logMap.toString());
		
		final SignedJsonObjectRequest postRequest = new SignedJsonObjectRequest(
				ApiEndpoints.customerIncomeListUrl, new RecordedListResponseListener(this),
				new RecordedErrorListener(this), map);
		CampusApplication.requestQueue.add(postRequest);
		
		
	}
}
