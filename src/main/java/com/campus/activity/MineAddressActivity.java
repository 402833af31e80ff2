/*
 * Address management screen: addresses are shown in a swipe list whose adapter receives the swipe
 * area width. Every onResume asks the server for the user's addresses. Delete and set-default
 * requests go out by address id, and each request has its own response and error listeners built
 * around this activity. Without a logged-in user the activity opens LoginActivity with request
 * code 6400, then finishes or reloads depending on the outcome.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.AddressAdapter;
import com.campus.model.AddressInfo;
import com.campus.view.SwipeListView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * isMineAddress is read from the launching intent only when a user is logged in; otherwise it
 * stays false.
 */
public class MineAddressActivity extends BaseActivity {
	
	static final String TAG = MineAddressActivity.class.getSimpleName();
	
	// 视图 控件 ---------------------------------------------------------------------------------
	private ImageView backButton;
	private TextView titleText, rightText;
	private Button addAddressButton;
	private SwipeListView addressList;
	
	// 用户地址 属性 ---------------------------------------------------------------------------------
	ArrayList<AddressInfo> addresses;
	
	// 用户地址 适配器 ---------------------------------------------------------------------------------
	AddressAdapter addressAdapter;
	
	// 此地址界面 是从哪里跳转来的
	boolean isMineAddress;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_mineaddress);
		
		// isMineAddress is reset on every creation, so a missing extra always means false.
		isMineAddress = false;
		
		// 加载视图
		initViews();
		
		// 初始化列表
		initList();
		
		// 设置监听器
		setListeners();
		
		// Login is checked after the views and listeners are set up, so the screen exists while
		// LoginActivity is open.
		if (UserManager.getCurrentUser() == null)
			startActivityForResult(new Intent(this, LoginActivity.class), 6400);
		
		else if(getIntent() != null && getIntent().hasExtra("isMineAddress")) {
			
			isMineAddress = getIntent().getBooleanExtra("isMineAddress", false);
			
		}
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// onResume runs after onCreate and again each time the screen returns to the foreground,
		// so the list is reloaded on every return.
		loadAddresses();
		
	}
	
	/**
	 * 加载视图
	 */
	private void initViews() {
		
		// 公用地址管理头部
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		
		// 新增地址按钮
		addAddressButton = (Button) findViewById(R.id.btnAddAddress_activity_mineaddress);
		
		// 用户地址列表
		addressList = (SwipeListView) findViewById(R.id.slvContent_activity_mineaddress);
		
	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		
		// 公用地址管理头部
		titleText.setText("地址管理");
		rightText.setVisibility(View.INVISIBLE);
		
		// 用户地址集合 和 适配器
		addresses = new ArrayList<AddressInfo>();
		// The adapter receives the width of the swipe list's right-hand area, which it uses for
		// each row.
		addressAdapter = new AddressAdapter(this, addresses, addressList.getRightViewWidth());
		addressList.setAdapter(addressAdapter);
		
	}
	
	/**
	 * 设置监听器
	 */
	private void setListeners() {
		
		// 公用地址管理头部
		backButton.setOnClickListener(new MineAddressBackClickListener(this));
		
		// 界面底部 新增地址 按钮
		addAddressButton.setOnClickListener(new MineAddressAddClickListener(this));
		
		// 自定义 点击事件回调
		addressAdapter.setListener(new MineAddressItemCallback(this));
		
	}
	
	/**
	 * 网络请求 刷新地址
	 */
	final void loadAddresses() {
		
		Map<String, String> params = new HashMap<String, String>();
		// Every request in this class sends the same signature constant together with its own id
		// parameter.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.addressListUrl,
																		new MineAddressPageResponseListener(this),
																			new MineAddressPageErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
		
	}
	
	/**
	 * 删除 地址信息
	 * @param addressId
	 */
	final void deleteAddress(String addressId) {
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// Only the address id is sent; the response listener takes care of what follows.
		params.put("address_id", addressId);
		
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.deleteAddressUrl,
																		new MineAddressDeleteResponseListener(this),
																			new MineAddressDeleteErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
		
	}
	
	/**
	 * 修改默认 地址
	 * @param addressId
	 */
	final void setDefaultAddress(String addressId) {
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("address_id", addressId);
		
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.selectDefaultAddressUrl,
																		new MineAddressSetDefaultResponseListener(this),
																			new MineAddressSetDefaultErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
		
	}

	/**
	 * 登陆 事件
	 */
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		
			case 6400:
				
				// Abandoning login closes the screen; a successful login reloads the address list.
				if (UserManager.getCurrentUser() == null)
					finish();
				else
					loadAddresses();

			default:
				break;
		}
		
	}
	
}
