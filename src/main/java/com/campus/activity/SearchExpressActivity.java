/*
 * An express-parcel tracking screen: the user picks a courier from a wheel popup and enters a
 * tracking number, and the logistics records for it are then requested and listed. onCreate binds
 * the views. initList then creates the empty logistics and company lists and requests the courier
 * list, and initListeners attaches listener classes that are each built with this activity.
 * showCompanyPicker builds the wheel from the names in companies, and submit checks both inputs
 * before queryLogistics posts user_id, companyId and the trimmed tracking number. The
 * package-visible fields (companies, companyId, logisticsList, adapter, popupWindow and
 * noneDataText) can be reached by those listener classes in the same package.
 */
package com.campus.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;
import com.campus.view.wheelview.ArrayWheelAdapter;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ExpressLogisticsAdapter;
import com.campus.model.ExpressInfo;
import com.campus.model.ExpressLogisticsInfo;
import com.campus.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 快递查询
public class SearchExpressActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText, rightText;
	TextView companyText;
	PopupWindow popupWindow;

	private EditText expressNumEdit;
	private Button submitButton;
	ListView listView;
	ExpressLogisticsAdapter adapter;
	ArrayList<ExpressLogisticsInfo> logisticsList;
	TextView noneDataText;
	/**
	 * Courier entries. The list starts empty and is not filled in this class, so the picker has no
	 * names until it is filled.
	 */
	ArrayList<ExpressInfo> companies;
	/**
	 * Courier id sent as express_id. submit checks the displayed companyText, not this field.
	 */
	String companyId = "";
	private TextView receiveText;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchexpress);

		initViews();
		initList();
		initListeners();
	}

	/**
	 * 初始化试图
	 */
	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);

		companyText = (TextView) this
				.findViewById(R.id.tvExpressCo_activity_searchexpress);
		expressNumEdit = (EditText) this
				.findViewById(R.id.etExpressNum_activity_searchexpress);
		submitButton = (Button) this
				.findViewById(R.id.btnSubmit_activity_searchexpress);
		listView = (ListView) this
				.findViewById(R.id.lvConent_activity_searchexpress);
		noneDataText = (TextView) this
				.findViewById(R.id.tvNoneData_activity_searchexpress);
		receiveText = (TextView) this
				.findViewById(R.id.tvReceive_activity_searchexpress);
	}

	private void initList() {
		titleText.setText("快递查询");
		rightText.setVisibility(View.GONE);

		// The empty-state text starts hidden.
		noneDataText.setVisibility(View.GONE);
		logisticsList = new ArrayList<ExpressLogisticsInfo>();
		adapter = new ExpressLogisticsAdapter(this, logisticsList);
		listView.setAdapter(adapter);

		companies = new ArrayList<ExpressInfo>();
		loadCompanies();

	}

	/**
	 * 设置监听事件
	 */
	private void initListeners() {
		this.backButton.setOnClickListener(new SearchExpressBackListener(this));
		this.companyText
				.setOnClickListener(new SearchExpressClickListener(this));
		this.submitButton
				.setOnClickListener(new SearchExpressSearchClickListener(this));
		receiveText.setOnClickListener(new SearchExpressReceiveListener(this));
	}

	/**
	 * 选择快递公司
	 */
	final void showCompanyPicker(View view) {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.express_company_choose,
				null);
		TextView titleText = (TextView) contentView
				.findViewById(R.id.tvTitle_express_company_choose);
		TextView sureText = (TextView) contentView
				.findViewById(R.id.tvSure_express_company_choose);
		WheelView companyWheelView = (WheelView) contentView
				.findViewById(R.id.wvExpress_express_company_choose);

		titleText.setText("请选择快递公司");
		// Names are copied in list order, so each wheel index matches the same index in companies.
		// With no companies, the array is empty.
		final String[] companyTypes = new String[companies.size()];
		for (int i = 0; i < companies.size(); i++) {
			companyTypes[i] = companies.get(i).name;
		}

		// Works as a toggle: a popup that is showing is dismissed and dropped, and otherwise a new
		// one is shown over a window dimmed to half opacity. In the dismiss branch, the wheel
		// below is still set up, but on a content view that is not shown.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		} else {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp);
			// The popup uses full width and content height, and it is anchored to the bottom of
			// the window that holds view.
			popupWindow = new PopupWindow(contentView,
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Being focusable and outside-touchable, with a background drawable set, lets an
			// outside tap or the back key close the popup. Older Android releases need the
			// background for this.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);

			popupWindow.update();
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setAnimationStyle(R.style.Popwindow);
			popupWindow
					.showAtLocation(view, Gravity.BOTTOM, 0, 0);

			// The dismiss listener is built with this activity, whose window attributes were
			// dimmed above.
			popupWindow.setOnDismissListener(new SearchExpressDismissListener(this));
		}

		// The wheel is cyclic and shows five rows at a time. The confirm listener gets the names
		// array and the wheel itself.
		companyWheelView.setCyclic(true);
		companyWheelView.setVisibleItems(5);
		companyWheelView
				.setViewAdapter(new ArrayWheelAdapter<String>(this,
						companyTypes));
		sureText.setOnClickListener(new SearchExpressPickerListener(this, companyTypes,
				companyWheelView));
	}

	/**
	 * 查询快递
	 */
	final void submit() {
		// Both checks use trimmed text, and the company check comes first. So when both fields are
		// blank, only the company toast shows.
		String companyName = companyText.getText().toString();
		String expressNum = expressNumEdit.getText().toString();
		if (companyName.trim().equals("")) {
			ToastUtil.showShort(this, "请选择快递公司");
		} else if (expressNum.trim().equals("")) {
			ToastUtil.showShort(this, "请选输入快递单号");
		} else {
			queryLogistics();
		}
	}

	/**
	 * 查询物流信息
	 */
	private void queryLogistics() {
		// Old results are cleared before the request, and the adapter is notified of the
		// change.
		logisticsList.clear();
		adapter.notifyDataSetChanged();
		// user_id comes from preferences and is empty when nothing is stored.
		Map<String, String> map = new HashMap<String, String>();
		String user_id = CampusApplication.preferences.getString("user_id", "");
		map.put("user_id", user_id);
		map.put("express_id", companyId);
		map.put("sn_order", expressNumEdit.getText().toString().trim());
		SignedJsonObjectRequest jr = new SignedJsonObjectRequest(
				ApiEndpoints.expressListUrl,
				new SearchExpressLogisticsResponseListener(this),
				new SearchExpressLogisticsErrorListener(this), map);
		CampusApplication.requestQueue.add(jr);
	}

	/**
	 * load companies
	 */
	private void loadCompanies() {
		// No parameters are sent, and both listeners are built with this activity.
		HashMap<String, String> map = new HashMap<String, String>();
		SignedJsonObjectRequest jr = new SignedJsonObjectRequest(
				ApiEndpoints.expressIndexUrl, new SearchExpressResponseListener(
						this), new SearchExpressErrorListener(this), map);
		CampusApplication.requestQueue.add(jr);
	}

}
