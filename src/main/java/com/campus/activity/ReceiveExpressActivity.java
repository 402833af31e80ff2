/*
 * Builds an order asking someone to collect a parcel, made up of recipient details, courier
 * company, a labour fee and remarks. The recipient's name, phone and address arrive through
 * onActivityResult as an AddressInfo. The company is picked from a bottom wheel popup built from
 * companyNames. The courier list is requested at creation, and the submit click runs
 * submitExpressOrder, which validates the fields in turn and posts the order.
 */
package com.campus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import com.campus.view.wheelview.ArrayWheelAdapter;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.AddressInfo;
import com.campus.model.ExpressInfo;
import com.campus.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReceiveExpressActivity extends BaseActivity {
	
	private ImageView ivBack;
	private TextView tvTitle,tvRight;
	
	private RelativeLayout rlAddress;
	private TextView tvName,tvPhone,tvAddress;
	TextView tvExpressCompany;
	PopupWindow companyPopup;
	private EditText etPrice,etRemark;
	private Button btnSubmit;
	
	ArrayList<ExpressInfo> expressList;
	/**
	 * Nothing in this class assigns it, and showCompanyPicker returns early without showing
	 * anything while it is null.
	 */
	String companyNames[];
	
	private AddressInfo addressInfo;
	/**
	 * Nothing in this class assigns it. It is sent as express_id, while validation looks only at
	 * the company label's text.
	 */
	String expressId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiveexpress);
		
		initViews();
		initData();
		initListeners();
	}
	
	private void initViews(){
		this.ivBack = (ImageView)findViewById(R.id.ivBack_base_title);
		this.tvTitle = (TextView)findViewById(R.id.tvTitle_base_title);
		this.tvRight = (TextView)findViewById(R.id.tvRight_base_title);
		this.rlAddress = (RelativeLayout)findViewById(R.id.rlAddress_activity_receiveexpress);
		this.tvName = (TextView)findViewById(R.id.tvName_activity_receiveexpress);
		this.tvPhone = (TextView)findViewById(R.id.tvPhone_activity_receiveexpress);
		this.tvAddress = (TextView)findViewById(R.id.tvAddress_activity_receiveexpress);
		this.tvExpressCompany = (TextView)findViewById(R.id.tvExpressCo_activity_receiveexpress);
		this.etPrice = (EditText)findViewById(R.id.etPrice_activity_receiveexpress);
		this.etRemark = (EditText)findViewById(R.id.etRemark_activity_receiveexpress);
		this.btnSubmit = (Button)findViewById(R.id.btnSubmit_activity_receiveexpress);
	}
	
	private void initData(){
		this.tvTitle.setText("帮我代领");
		this.tvRight.setVisibility(View.GONE);
		this.expressList = new ArrayList<ExpressInfo>();
		
		// Requested once, at creation.
		loadExpressCompanies();
	}
	
	private void initListeners(){
		this.ivBack.setOnClickListener(new ReceiveExpressCloseClickListener(this));
		this.rlAddress.setOnClickListener(new ReceiveExpressAddressClickListener(this));
		this.tvExpressCompany.setOnClickListener(new ReceiveExpressPickerClickListener(this));
		this.btnSubmit.setOnClickListener(new ReceiveExpressSubmitClickListener(this));
	}
	
	private void loadExpressCompanies(){
		Map<String, String> map = new HashMap<String, String>();
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.expressIndexUrl, new ReceiveExpressListResponseListener(this), new ReceiveExpressListErrorListener(this), map);
		CampusApplication.requestQueue.add(request);
	}
	
	/**
	 * Stops at the first empty field. Name, phone and address share one message because they are
	 * filled together from one AddressInfo. The company label and the fee are checked next, and
	 * remarks may be empty.
	 */
	final void submitExpressOrder(){
		if (tvName.getText().toString().trim().equals("")) {
			ToastUtil.showShort(ReceiveExpressActivity.this, "请选择收货人信息");
		}else if (tvPhone.getText().toString().trim().equals("")) {
			ToastUtil.showShort(ReceiveExpressActivity.this, "请选择收货人信息");
		}else if (tvAddress.getText().toString().trim().equals("")) {
			ToastUtil.showShort(ReceiveExpressActivity.this, "请选择收货人信息");
		}else if (tvExpressCompany.getText().toString().trim().equals("")) {
			ToastUtil.showShort(ReceiveExpressActivity.this, "请选择快递公司");
		}else if (etPrice.getText().toString().trim().equals("")) {
			ToastUtil.showShort(ReceiveExpressActivity.this, "请输入劳务费");
		}else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", tvName.getText().toString().trim());
			map.put("phone", tvPhone.getText().toString().trim());
			map.put("address", tvAddress.getText().toString().trim());
			map.put("express_id", expressId);
			map.put("price", etPrice.getText().toString().trim());
			// user_id falls back to an empty string when it is not stored, and genre_id is always
			// sent as 2.
			map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			map.put("remarks", etRemark.getText().toString().trim());
			map.put("genre_id", "2");
			SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.expressAddOrderUrl, new ReceiveExpressMessageResponseListener(ReceiveExpressActivity.this), new ReceiveExpressMessageErrorListener(ReceiveExpressActivity.this), map);
			CampusApplication.requestQueue.add(request);
		}
	}
	
	/**
	 * Works as a toggle. A call while the popup is showing dismisses it and clears the field.
	 * Otherwise the window is dimmed to half opacity and a new popup is shown at the bottom of
	 * parentView.
	 */
	final void showCompanyPicker(View parentView){
		if (companyNames == null) {
			return;
		}
		// A fresh content view and wheel are inflated on every call, so each popup starts with a
		// new wheel.
		View contentView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.express_company_choose, null);
		TextView tvTitle = (TextView)contentView.findViewById(R.id.tvTitle_express_company_choose);
		TextView tvSure = (TextView)contentView.findViewById(R.id.tvSure_express_company_choose);
		final WheelView wVCompany = (WheelView)contentView.findViewById(R.id.wvExpress_express_company_choose);
		
		tvTitle.setText("请选择快递公司");
		if (companyPopup != null && companyPopup.isShowing()) {
			companyPopup.dismiss();
			companyPopup = null;
		}else {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.5f;
			getWindow().setAttributes(params);
			companyPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			companyPopup.setFocusable(true);
			companyPopup.setOutsideTouchable(true);
			companyPopup.update();
			// The empty BitmapDrawable gives the popup a background, which PopupWindow relies on
			// to dismiss itself on an outside touch.
			companyPopup.setBackgroundDrawable(new BitmapDrawable());
			companyPopup.setAnimationStyle(R.style.Popwindow);
			companyPopup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
			// The dismiss listener is attached to each newly created popup.
			companyPopup.setOnDismissListener(new ReceiveExpressDismissListener(ReceiveExpressActivity.this));
		}
		
		
		// The wheel wraps around and shows five rows, and the confirm listener is handed this
		// wheel.
		wVCompany.setCyclic(true);
		wVCompany.setVisibleItems(5);
		ArrayWheelAdapter<String> wheelAapter = new ArrayWheelAdapter<String>(this, companyNames);
		wVCompany.setViewAdapter(wheelAapter);
		
		tvSure.setOnClickListener(new ReceiveExpressConfirmClickListener(ReceiveExpressActivity.this,wVCompany));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code and the presence of data are checked, not resultCode. The returned
		// AddressInfo fills the three recipient fields that submitExpressOrder validates.
		if (requestCode == 6406 && data != null) {
			addressInfo = (AddressInfo)data.getSerializableExtra("addressInfo");
			fillAddress();
		}
	}
	
	private void fillAddress(){
		tvName.setText(addressInfo.name);
		tvPhone.setText(addressInfo.phone);
		tvAddress.setText(addressInfo.address);
	}
}
