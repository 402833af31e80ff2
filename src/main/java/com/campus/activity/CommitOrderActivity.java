/*
 * Builds the order confirmation screen from the cart items passed in the shoplist extra: it lists
 * the goods with their total, adds up the delivery fee and loads the user's default address. The
 * delivery mode is chosen in a popup. orderType 1 needs an address and an arrival time, while 2
 * needs an appointment time and a diner count; these are picked through popups whose listener
 * objects receive this activity. validateAndCommit checks those values and posts the order, and
 * startAlipayPay then runs the payment on a worker thread and passes the result to handler.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.AddressInfo;
import com.campus.model.CartShoppingInfo;
import com.campus.model.UserInfo;
import com.campus.model.UserRequestInfo;
import com.campus.view.wheelview.NumericWheelAdapter;
import com.campus.view.wheelview.WheelView;
import com.google.gson.Gson;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单：购物车选中的商品（"shoplist"），送货上门（地址、送达时间）或预约到店（时间、人数），提交后去支付
 */
public class CommitOrderActivity extends BaseActivity {
	static final String TAG = CommitOrderActivity.class.getSimpleName();
	/**
	 * This is the year wheel's first entry; the current year's index on the wheel is its offset
	 * from this value.
	 */
	static int MIN_YEAR = 1990;//最小值
	private static int MAX_YEAR = 2100;//最大值

	private ImageView backButton;
	private TextView titleText, rightText;
	private LinearLayout addressPart;
	private TextView addressNameView, addressPhoneView, addressView;
	TextView shippingMethodView;
	TextView deliveryPriceView;
	LinearLayout doorToDoorPart, appointmentPart;
	TextView arrivalTimeView, appointmentTimeView, dinnerPeopleView;
	private LinearLayout goodsContainer;
	private TextView totalPriceView;
	private TextView submitView;

	PopupWindow timePopup;
	PopupWindow choosePopup;
	/**
	 * One list is reused by every choose popup, and each popup's ArrayAdapter is built on it, so
	 * it is cleared and refilled each time a popup opens.
	 */
	ArrayList<String> chooseItems = new ArrayList<String>();

	UserRequestInfo userRequest = new UserRequestInfo();
	ArrayList<CartShoppingInfo> cartList;
	private String isFrom;
	String orderType = "1";// 1 送货上门 2 预约到店
	/**
	 * Empty means no diner count has been chosen yet; validateAndCommit rejects an appointment
	 * order in that state.
	 */
	String dinnerNum = "";
	/**
	 * Summed once in onCreate from the cart items whose is_free_send is "1".
	 */
	double sendPriceTotal;

	/**
	 * CommitOrderPayHandler receives the payment result from the worker thread that startAlipayPay
	 * starts.
	 */
	Handler handler = new CommitOrderPayHandler(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commitorder);

		// getExtras must not be null: the caller has to supply isFrom and the shoplist ArrayList
		// of CartShoppingInfo.
		Bundle bundle = getIntent().getExtras();
		isFrom = bundle.getString("isFrom");
		cartList = (ArrayList<CartShoppingInfo>) bundle.getSerializable("shoplist");
		// The current user carries the address shown in the header; picking another address
		// replaces it in onActivityResult.
		userRequest.data = app.getCurrentUser();

		initViews();
		initListeners();
		titleText.setText("提交订单");
		rightText.setVisibility(View.INVISIBLE);
		shippingMethodView.setText("送货上门");
		appointmentPart.setVisibility(View.GONE);
		updateOrder(userRequest.data);
		renderCartList();
		// 默认送货上门：计入需配送商品的配送费
		for (CartShoppingInfo item : cartList) {
			if (item.goods.is_free_send.equals("1")) {
				// Example: send_price "2.5" and goods_num "3" add 7.5. BigDecimal keeps each step
				// exact, though the running total is stored back as a double. goods_num must parse
				// as an int, or this throws NumberFormatException.
				sendPriceTotal = BigDecimal.valueOf(sendPriceTotal).add(new BigDecimal(item.goods_school_relation.send_price).multiply(BigDecimal.valueOf(Integer.parseInt(item.goods_num)))).doubleValue();
			}
		}
		deliveryPriceView.setText("配送费:￥" + sendPriceTotal);
		loadDefaultAddress();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		addressPart = (LinearLayout) findViewById(R.id.llAddress_activity_commitorder);
		addressNameView = (TextView) findViewById(R.id.tvName_activity_commitorder);
		addressPhoneView = (TextView) findViewById(R.id.tvPhone_activity_commitorder);
		addressView = (TextView) findViewById(R.id.tvAddress_activity_commitorder);
		shippingMethodView = (TextView) findViewById(R.id.tvMethod_activity_commitorder);
		deliveryPriceView = (TextView) findViewById(R.id.tvSendPrice_activity_commitorder);
		doorToDoorPart = (LinearLayout) findViewById(R.id.llDoorToDoor_activity_commitorder);
		appointmentPart = (LinearLayout) findViewById(R.id.llAppointment_activity_commitorder);
		arrivalTimeView = (TextView) findViewById(R.id.tvArrivalTime_activity_commitorder);
		appointmentTimeView = (TextView) findViewById(R.id.tvAppointmentTime_activity_commitorder);
		dinnerPeopleView = (TextView) findViewById(R.id.tvDinnerPeople_activity_commitorder);
		goodsContainer = (LinearLayout) findViewById(R.id.llGoods_activity_commitorder);
		totalPriceView = (TextView) findViewById(R.id.tvTotalPrice_activity_commitorder);
		submitView = (TextView) findViewById(R.id.tvSubmit_activity_commitorder);
	}

	private void initListeners() {
		backButton.setOnClickListener(new CommitOrderBackClickListener(this));
		addressPart.setOnClickListener(new CommitOrderSelectAddressClickListener(this));
		shippingMethodView.setOnClickListener(new CommitOrderMethodClickListener(this));
		arrivalTimeView.setOnClickListener(new CommitOrderTypeOneClickListener(this));
		appointmentTimeView.setOnClickListener(new CommitOrderTypeTwoClickListener(this));
		dinnerPeopleView.setOnClickListener(new CommitOrderDinnerClickListener(this));
		submitView.setOnClickListener(new CommitOrderRefreshClickListener(this));
	}

	// 默认收货地址
	private void loadDefaultAddress() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		// user_id falls back to an empty string when none is stored;
		// CommitOrderAddressResponseListener handles the address list reply.
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.addressListUrl,
				new CommitOrderAddressResponseListener(this), new CommitOrderAddressErrorListener(this), params));
	}

	/**
	 * 显示用户的收货地址
	 */
	final void updateOrder(UserInfo user) {
		AddressInfo address = user.mAddressInfo;
		// An address without an id counts as none; validateAndCommit uses the same test before it
		// allows a delivery order.
		if (address == null || address.id == null) {
			addressNameView.setText("请选择收货地址");
			addressPhoneView.setText("");
			addressView.setText("");
		} else {
			addressNameView.setText(address.name);
			addressPhoneView.setText(address.phone);
			addressView.setText(address.district_name + address.building_name + address.address);
		}
	}

	/**
	 * 商品列表与商品合计（配送费另列）
	 */
	final void renderCartList() {
		// Existing rows are removed first, so calling this again redraws the list instead of
		// appending duplicates.
		goodsContainer.removeAllViews();
		BigDecimal total = BigDecimal.ZERO;
		for (CartShoppingInfo item : cartList) {
			View row = View.inflate(this, R.layout.commitorder_goods_item, null);
			((TextView) row.findViewById(R.id.tvName_commitorder_goods_item)).setText(item.goods.goods_name);
			((TextView) row.findViewById(R.id.tvNum_commitorder_goods_item)).setText("x" + item.goods_num);
			((TextView) row.findViewById(R.id.tvPrice_commitorder_goods_item)).setText("￥" + item.goods.sale_price);
			goodsContainer.addView(row);
			// Example: goods_num "2" and sale_price "9.90" add 19.80; the delivery fee is not part
			// of this total.
			total = total.add(new BigDecimal(item.goods_num).multiply(new BigDecimal(item.goods.sale_price)));
		}
		totalPriceView.setText("合计:￥" + total.doubleValue());
	}

	/**
	 * 配送方式（key 为 "method"）或用餐人数（"dinner"）的选择框
	 */
	final void showChoosePopup(View view, String key) {
		chooseItems.clear();
		View contentView = LayoutInflater.from(this).inflate(R.layout.popchouse_layout, null);
		TextView title = (TextView) contentView.findViewById(R.id.tvTitle_popchouse_layout);
		ListView contentList = (ListView) contentView.findViewById(R.id.lvContent_popchouse_layout);
		// Any key other than "method" gets the diner list, 1 to 10.
		if (key.equals("method")) {
			title.setText("配送方式");
			chooseItems.addAll(Arrays.asList("送货上门", "预约到店"));
			contentList.setOnItemClickListener(new CommitOrderDeliveryListener(this));
		} else {
			title.setText("用餐人数");
			for (int i = 1; i <= 10; i++) {
				chooseItems.add(String.valueOf(i));
			}
			contentList.setOnItemClickListener(new CommitOrderPeopleListener(this));
		}
		contentList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chooseItems));
		// Dims the activity to half opacity while the popup is open;
		// CommitOrderChoosePopupDismissListener restores it.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
		choosePopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		choosePopup.setFocusable(true);
		choosePopup.setOutsideTouchable(true);
		// Focusable plus outside-touchable, together with a background drawable, lets a tap
		// outside the popup or the back key close it.
		choosePopup.setBackgroundDrawable(new BitmapDrawable());
		choosePopup.setAnimationStyle(R.style.Popwindow);
		choosePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		choosePopup.setOnDismissListener(new CommitOrderChoosePopupDismissListener(this));
	}

	/**
	 * 送达时间（type 为 "1"）或预约时间的日期时间选择框，初始为当前时间
	 */
	final void showTimePopup(View view, String type) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Month numbers as strings, for the months with 31 days and those with 30, handed to the
		// year and month wheel listeners.
		List<String> bigList = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
		List<String> smallList = Arrays.asList("4", "6", "9", "11");
		View contentView = LayoutInflater.from(this).inflate(R.layout.pulish_time_layout, null);
		TextView title = (TextView) contentView.findViewById(R.id.tvTitle_publish_time_layout);
		TextView sureView = (TextView) contentView.findViewById(R.id.tvSure_publish_time_layout);
		WheelView yearWheel = (WheelView) contentView.findViewById(R.id.wvYear_publish_time_layout);
		WheelView monthWheel = (WheelView) contentView.findViewById(R.id.wvMonth_publish_time_layout);
		WheelView dayWheel = (WheelView) contentView.findViewById(R.id.wvDay_publish_time_layout);
		WheelView hourWheel = (WheelView) contentView.findViewById(R.id.wvHour_publish_time_layout);
		WheelView minuteWheel = (WheelView) contentView.findViewById(R.id.wvMins_publish_time_layout);
		title.setText(type.equals("1") ? "送达时间" : "预约时间");

		// Wheel indexes are zero-based. In 2024 the year index is 2024 − 1990 = 34. Calendar.MONTH
		// is already zero-based, so March (2) selects 03. The day index is the day of the month
		// minus 1.
		setWheel(yearWheel, new NumericWheelAdapter(this, MIN_YEAR, MAX_YEAR), "年", year - MIN_YEAR);
		setWheel(monthWheel, new NumericWheelAdapter(this, 1, 12, "%02d"), "月", month);
		// The day wheel's range comes from the current month, for example 1 to 30 in April.
		setWheel(dayWheel, new NumericWheelAdapter(this, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"),
				"日", calendar.get(Calendar.DAY_OF_MONTH) - 1);
		setWheel(hourWheel, new NumericWheelAdapter(this, 0, 23, "%02d"), "时", calendar.get(Calendar.HOUR_OF_DAY));
		setWheel(minuteWheel, new NumericWheelAdapter(this, 0, 59, "%02d"), "分", calendar.get(Calendar.MINUTE));
		yearWheel.addChangingListener(new CommitOrderYearWheelListener(this, bigList, monthWheel, dayWheel, smallList));
		monthWheel.addChangingListener(new CommitOrderMonthWheelListener(this, bigList, dayWheel, smallList, yearWheel));
		// CommitOrderDateConfirmListener gets the type and all five wheels so it can read the
		// chosen values.
		sureView.setOnClickListener(new CommitOrderDateConfirmListener(this, type, yearWheel, monthWheel, dayWheel,
				hourWheel, minuteWheel));

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
		timePopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		timePopup.setFocusable(true);
		timePopup.setOutsideTouchable(true);
		timePopup.setBackgroundDrawable(new BitmapDrawable());
		timePopup.setAnimationStyle(R.style.Popwindow);
		timePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		timePopup.setOnDismissListener(new CommitOrderDismissListener(this));
	}

	/**
	 * Every wheel is cyclic, so scrolling past the last value wraps to the first; five rows are
	 * visible.
	 */
	private static void setWheel(WheelView wheel, NumericWheelAdapter adapter, String label, int current) {
		adapter.setLabel(label);
		wheel.setViewAdapter(adapter);
		wheel.setCyclic(true);
		wheel.setCurrentItem(current);
		wheel.setVisibleItems(5);
	}

	/**
	 * 检查地址、时间与人数后提交订单
	 */
	final void validateAndCommit() {
		Map<String, String> params = new HashMap<String, String>();
		// Each branch returns early with a toast on the first missing value, so no request is sent
		// until every value is present.
		if (orderType.equals("1")) {
			if (userRequest.data.mAddressInfo == null || userRequest.data.mAddressInfo.id == null) {
				ToastUtil.showShort(this, "请选择收货地址");
				return;
			}
			if (arrivalTimeView.getText().toString().trim().equals("")) {
				ToastUtil.showShort(this, "请选择送达时间");
				return;
			}
			params.put("address_id", userRequest.data.mAddressInfo.id);
			params.put("user_time", arrivalTimeView.getText().toString().trim());
		} else {
			if (appointmentTimeView.getText().toString().trim().equals("")) {
				ToastUtil.showShort(this, "请选择预约时间");
				return;
			}
			if (dinnerNum.equals("")) {
				ToastUtil.showShort(this, "请选择用餐人数");
				return;
			}
			params.put("user_time", appointmentTimeView.getText().toString().trim());
			params.put("dinner_num", dinnerNum);
		}
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("order_type", orderType);
		// isFrom "Dor" maps to 1, "Deli" to 2, and anything else, null included, to 3. Calling
		// equals on the literal avoids a NullPointerException when isFrom is null.
		params.put("business_type", "Dor".equals(isFrom) ? "1" : "Deli".equals(isFrom) ? "2" : "3");
		ArrayList<Map<String, String>> goods = new ArrayList<Map<String, String>>();
		for (CartShoppingInfo item : cartList) {
			Map<String, String> line = new HashMap<String, String>();
			line.put("cart_id", item.cart_id);
			line.put("shop_id", item.shop_id);
			line.put("goods_id", item.goods_id);
			line.put("goods_num", item.goods_num);
			goods.add(line);
		}
		// order_goods is a JSON array with one object per cart item, each holding cart_id,
		// shop_id, goods_id and goods_num as strings.
		params.put("order_goods", new Gson().toJson(goods));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.createOrderUrl,
				new CommitOrderSubmitResponseListener(this), new CommitOrderErrorListener(this), params));
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void startAlipayPay(String paySn, String payPrice) {
		// Example: paySn "A1" and payPrice "19.8" give out_trade_no="A1"&total_fee="19.8".
		String payInfo = "out_trade_no=\"" + paySn + "\"&total_fee=\"" + payPrice + "\"";
		// Each call starts a new thread; the result comes back only through handler, never through
		// this method.
		new Thread(new AlipayPayRunnable(this, payInfo)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 6401: 选择的收货地址
		if (requestCode == 6401 && resultCode == Activity.RESULT_OK && data != null) {
			// The picked address replaces the one on userRequest.data, which is the address
			// validateAndCommit sends.
			userRequest.data.mAddressInfo = (AddressInfo) data.getExtras().getSerializable("addressInfo");
			updateOrder(userRequest.data);
		}
	}
}
