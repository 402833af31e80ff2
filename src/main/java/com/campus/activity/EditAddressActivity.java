/*
 * Collects a delivery address and sends it to the server as either a new entry or an edit of an
 * existing one. The campus and building come from bottom popups whose lists are filled from the
 * area-list endpoint: first with the school id as parent, then with the chosen campus id. The
 * chosen ids live in districtId and buildingId. Listener classes receive this activity and call
 * back into showCampusPopup, showBuildingPopup and validateAndSubmit. At submit time, whether the
 * address field is null decides between add and edit.
 */
package com.campus.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.BuildingAdapter;
import com.campus.adapter.DistrictNameAdapter;
import com.campus.model.AddressInfo;
import com.campus.model.BuildingInfo;
import com.campus.model.DistrictInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新增或修改（"isEdit" 与 "addressInfo"）收货地址：收货人、电话、校区、建筑、详细地址
 */
public class EditAddressActivity extends BaseActivity {
	static final String TAG = EditAddressActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleText, rightText;
	private EditText nameInput, phoneInput, addressInput;
	TextView campusView, buildingView;
	private TextView saveView;

	PopupWindow campusPopup, buildingPopup;
	ArrayList<DistrictInfo> districts = new ArrayList<DistrictInfo>();
	ArrayList<BuildingInfo> buildings = new ArrayList<BuildingInfo>();
	DistrictNameAdapter campusAdapter;
	BuildingAdapter buildingAdapter;
	/**
	 * Empty means nothing has been chosen yet. validateAndSubmit refuses to send while either id
	 * is empty, and edit mode fills both from the passed address.
	 */
	String districtId = "";
	String buildingId = "";

	/**
	 * Non-null only in edit mode. validateAndSubmit relies on it to pick the edit endpoint and to
	 * send the address id.
	 */
	private AddressInfo address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editaddress);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		nameInput = (EditText) findViewById(R.id.etName_activity_editaddress);
		phoneInput = (EditText) findViewById(R.id.etPhone_activity_editaddress);
		campusView = (TextView) findViewById(R.id.tvCampus_activity_editaddress);
		buildingView = (TextView) findViewById(R.id.tvBuilding_activity_editaddress);
		addressInput = (EditText) findViewById(R.id.etAddress_activity_editaddress);
		saveView = (TextView) findViewById(R.id.tvSave_activity_editaddress);

		campusAdapter = new DistrictNameAdapter(this, districts);
		buildingAdapter = new BuildingAdapter(this, buildings);
		rightText.setVisibility(View.INVISIBLE);
		Bundle bundle = getIntent().getExtras();
		// With no extras, or with "isEdit" false, the form starts blank and address stays null, so
		// saving creates a new address.
		if (bundle != null && bundle.getBoolean("isEdit")) {
			titleText.setText("修改地址");
			address = (AddressInfo) bundle.getSerializable("addressInfo");
			nameInput.setText(address.name);
			phoneInput.setText(address.phone);
			campusView.setText(address.district_name);
			buildingView.setText(address.building_name);
			addressInput.setText(address.address);
			districtId = address.district_id;
			buildingId = address.building_id;
		} else {
			titleText.setText("新增地址");
		}

		backButton.setOnClickListener(new EditAddressBackClickListener(this));
		campusView.setOnClickListener(new EditAddressPickerClickListener(this));
		buildingView.setOnClickListener(new EditAddressBuildingPickClickListener(this));
		saveView.setOnClickListener(new EditAddressCancelClickListener(this));

		// 学校下的校区
		Map<String, String> params = new HashMap<String, String>();
		// The campus list is requested once at startup, with the school id from preferences as
		// parent. campusAdapter is already bound to districts, so the popup shows whatever has
		// arrived by the time it opens.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("pid", CampusApplication.preferences.getString("mschool_id", ""));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.areaListUrl,
				new EditAddressDistrictResponseListener(this), new EditAddressDistrictErrorListener(this), params));
	}

	/**
	 * Opens the campus list. Item selection and dismissal go to listener classes that receive this
	 * activity, and those listeners are where districtId and the campus view get updated.
	 */
	final void showCampusPopup(View view) {
		campusPopup = showPopup(view, "选择校区", campusAdapter);
		((ListView) campusPopup.getContentView().findViewById(R.id.lvContent_popchouse_layout))
				.setOnItemClickListener(new EditAddressDistrictSelectListener(this));
		campusPopup.setOnDismissListener(new EditAddressPopupDismissListener(this));
	}

	/**
	 * 所选校区的建筑
	 */
	final void showBuildingPopup(View view) {
		// Buildings are fetched anew each time this popup opens, using the current districtId as
		// parent. The popup is shown right away, so it displays what buildingAdapter holds until
		// the response listener changes it.
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("pid", districtId);
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.areaListUrl,
				new EditAddressBuildingResponseListener(this), new EditAddressBuildingErrorListener(this), params));
		buildingPopup = showPopup(view, "选择建筑", buildingAdapter);
		((ListView) buildingPopup.getContentView().findViewById(R.id.lvContent_popchouse_layout))
				.setOnItemClickListener(new EditAddressBuildingSelectListener(this));
		buildingPopup.setOnDismissListener(new EditAddressBuildingPopupDismissListener(this));
	}

	/**
	 * Inflates the shared picker layout, sets its title and list adapter, and shows it full width
	 * at the bottom of the window. The popup is returned so the caller can attach item and dismiss
	 * listeners.
	 */
	private PopupWindow showPopup(View view, String title, android.widget.BaseAdapter adapter) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.popchouse_layout, null);
		((TextView) contentView.findViewById(R.id.tvTitle_popchouse_layout)).setText(title);
		((ListView) contentView.findViewById(R.id.lvContent_popchouse_layout)).setAdapter(adapter);
		// Dims the whole activity to half opacity behind the popup. This method never restores the
		// alpha.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		PopupWindow popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A background drawable is set so that outside touches and the back key can dismiss the
		// popup on older Android releases, which ignore them when the background is null.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setAnimationStyle(R.style.Popwindow);
		popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		return popup;
	}

	/**
	 * 检查各项后新增或修改地址
	 */
	final void validateAndSubmit() {
		String name = nameInput.getText().toString().trim();
		String phone = phoneInput.getText().toString().trim();
		String detail = addressInput.getText().toString().trim();
		// Checks run in form order and stop at the first failure with a toast, so the user sees
		// one problem at a time. The trimmed values are the ones sent.
		if (name.equals("")) {
			ToastUtil.showShort(this, "请输入收货人姓名");
			return;
		}
		if (!ValidateUtil.isValidPhone(phone)) {
			ToastUtil.showShort(this, "请输入正确的手机号");
			return;
		}
		if (districtId.equals("") || buildingId.equals("")) {
			ToastUtil.showShort(this, "请选择校区和建筑");
			return;
		}
		if (detail.equals("")) {
			ToastUtil.showShort(this, "请输入详细地址");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("name", name);
		params.put("phone", phone);
		params.put("district_id", districtId);
		params.put("building_id", buildingId);
		params.put("address", detail);
		// A null address sends the fields to the add endpoint. Otherwise the same fields plus
		// address_id go to the edit endpoint, each with its own pair of listeners.
		if (address == null) {
			CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.addAddressUrl,
					new EditAddressPostResponseListener(this), new EditAddressLoadErrorListener(this), params));
		} else {
			params.put("address_id", address.id);
			CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.editAddressUrl,
					new EditAddressSaveResponseListener(this), new EditAddressSaveErrorListener(this), params));
		}
	}
}
