/*
 * Collects a parcel sender's address, a courier and a weight, and submits a send-parcel order.
 * During creation it requests the courier list with an empty parameter map. An AddressInfo arrives
 * through onActivityResult with request code 6405; it fills addressInfo and the three sender text
 * views. showExpressPicker shows expressNames on a wheel in a bottom popup and hands that wheel to
 * the confirm listener. submit checks the sender and courier fields before it builds the order
 * from addressInfo, expressId, the selected type radio and the displayed price. expressList,
 * expressNames, expressId, priceText and the radios are package-visible, so listener classes in
 * this package can reach them.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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

public class SendExpressActivity extends BaseActivity {

	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	private RelativeLayout addressLayout;
	private TextView nameText;
	private TextView phoneText;
	private TextView addressText;
	TextView expressCompanyText;
	private EditText weightEdit;
	RadioButton type1Radio;
	RadioButton type2Radio;
	TextView priceText;
	private Button submitButton;

	/**
	 * expressNames is the array that showExpressPicker passes to the wheel adapter. It is null
	 * until something in this package assigns it.
	 */
	ArrayList<ExpressInfo> expressList;
	String[] expressNames;
	PopupWindow popupWindow;

	private AddressInfo addressInfo;

	/**
	 * Id of the chosen courier, sent as "express_id". It stays "" until a selection assigns it.
	 */
	String expressId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sendexpress);
		findViews();
		initView();
		bindListeners();
	}

	private void findViews() {
		backImage = (ImageView) this.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);
		addressLayout = (RelativeLayout) this
				.findViewById(R.id.rlAddress_activity_sendexpress);
		nameText = (TextView) this
				.findViewById(R.id.tvName_activity_sendexpress);
		phoneText = (TextView) this
				.findViewById(R.id.tvPhone_activity_sendexpress);
		addressText = (TextView) this
				.findViewById(R.id.tvAddress_activity_sendexpress);
		expressCompanyText = (TextView) this
				.findViewById(R.id.tvExpressCo_activity_sendexpress);
		weightEdit = (EditText) this
				.findViewById(R.id.etWeight_activity_sendexpress);
		type1Radio = (RadioButton) this
				.findViewById(R.id.rbtn1_activity_sendexpress);
		type2Radio = (RadioButton) this
				.findViewById(R.id.rbtn2_activity_sendexpress);
		priceText = (TextView) this
				.findViewById(R.id.tvPrice_activity_sendexpress);
		submitButton=(Button)this.findViewById(R.id.btnSubmit_activity_sendexpress);
	}

	private void initView() {
		titleText.setText("我要寄件");
		rightText.setVisibility(View.GONE);

		expressList = new ArrayList<ExpressInfo>();
		// The courier list is requested once, during creation. Its reply goes to
		// SendExpressResponseListener, and a failure goes to SendExpressCompanyErrorListener.
		loadExpressList();
	}

	private void bindListeners() {
		backImage.setOnClickListener(new SendExpressBackListener(this));
		addressLayout.setOnClickListener(new SendExpressAddressListener(this));
		expressCompanyText.setOnClickListener(new SendExpressClickListener(this));
		type1Radio.setOnClickListener(new SendExpressPriceLowListener(this));
		type2Radio.setOnClickListener(new SendExpressPriceHighListener(this));
		submitButton.setOnClickListener(new SendExpressSubmitListener(this));
	}

	private void loadExpressList() {
		Map<String, String> params = new HashMap<String, String>();
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.expressIndexUrl,
				new SendExpressResponseListener(this),
				new SendExpressCompanyErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * The checks run in order and stop at the first empty field, so each tap shows at most one
	 * toast. For example, a filled name with an empty phone shows the sender toast, and no request
	 * is sent.
	 */
	final void submit() {
		Map<String, String> params = new HashMap<String, String>();
		if(nameText.getText().toString().trim().equals("")){
			ToastUtil.showShort(this, "请选择寄件人信息");
		}else if(phoneText.getText().toString().trim().equals("")){
			ToastUtil.showShort(this, "请选择寄件人信息");
		}else if(addressText.getText().toString().trim().equals("")){
			ToastUtil.showShort(this, "请选择寄件人信息");
		}else if(expressCompanyText.getText().toString().trim().equals("")){
			ToastUtil.showShort(this, "请选择快递公司");
		}else{
			// An empty weight is sent as "0". Any other text is sent trimmed and unparsed, so
			// "1.5" is sent as "1.5".
			params.put("weight", !weightEdit.getText().toString().trim().equals("")?weightEdit.getText().toString().trim():"0");
			// type_id is "2" whenever the first radio is not checked, including when neither radio
			// is checked.
			if(type1Radio.isChecked()){
				params.put("type_id", "1");
			}else{
				params.put("type_id", "2");
			}
			// The order takes its values from addressInfo, not from the text views. addressInfo is
			// assigned only in onActivityResult.
			params.put("name", addressInfo.name);
			params.put("phone", addressInfo.phone);
			params.put("address", addressInfo.address);
			params.put("express_id", this.expressId);
			// price is whatever priceText currently shows, trimmed, with no parsing.
			params.put("price", priceText.getText().toString().trim());
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			params.put("genre_id", "1");
			
			SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.expressAddOrderUrl, new SendExpressOrderResponseListener(this), 
					new SendExpressErrorListener(this), params);
			CampusApplication.requestQueue.add(request);
		}
	}

	/**
	 * Acts as a toggle. A tap while the popup is showing dismisses it and clears the field.
	 * Otherwise a new popup is built. Each call inflates a fresh layout, and the wheel and the
	 * confirm listener are set up in both branches.
	 */
	final void showExpressPicker(View view) {
		// 获取快递公司选择布局express_company_choose.xml的视图
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View publishTypeView = inflater.inflate(
				R.layout.express_company_choose, null);

		TextView titleText = (TextView) publishTypeView
				.findViewById(R.id.tvTitle_express_company_choose);
		TextView sureText = (TextView) publishTypeView
				.findViewById(R.id.tvSure_express_company_choose);
		WheelView wheelView = (WheelView) publishTypeView
				.findViewById(R.id.wvExpress_express_company_choose);

		titleText.setText("请选择快递公司");

		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		} else {
			// The activity window is dimmed to alpha 0.5 while the popup is shown. The dismiss
			// listener receives this activity.
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 0.5f;
			getWindow().setAttributes(params);
			// 创建一个PopuWidow对象
			popupWindow = new PopupWindow(publishTypeView,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);

			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			// Setting a background drawable is what lets an outside touch or the back key close a
			// PopupWindow on older Android versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setAnimationStyle(R.style.Popwindow);
			popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			popupWindow
					.setOnDismissListener(new SendExpressDismissListener(this));
		}

		// The wheel wraps around from the last courier to the first and shows 5 rows at a time.
		wheelView.setCyclic(true);

		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this,
				expressNames));

		// The confirm listener receives the wheel instance built in this call.
		sureText.setOnClickListener(new SendExpressPickerListener(this, wheelView));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// addressInfo is replaced only for request code 6405 with RESULT_OK and non-null data. A
		// cancelled pick leaves the previous address and the text views unchanged.
		if (requestCode == 6405) {
			if (data != null && resultCode == Activity.RESULT_OK) {
				addressInfo = (AddressInfo) data.getExtras().getSerializable(
						"addressInfo");
				fillAddress();
			}
		}
	}

	/**
	 * Copies the three address fields into the text views that submit later checks for emptiness.
	 */
	private void fillAddress() {
		nameText.setText(addressInfo.name);
		phoneText.setText(addressInfo.phone);
		addressText.setText(addressInfo.address);
	}

}
