/*
 * Shows the signed-in user's profile summary and a set of buttons that open the app's personal
 * screens. onCreateView binds views, then calls refreshView, then attaches listeners. refreshView
 * runs on view creation, on every resume and whenever the fragment is un-hidden. With a current
 * user in CampusApplication it sends a signed user-info request whose reply goes to
 * MineFragmentUserResponseListener. With no user it calls updateUserInfo, which draws the guest
 * state. Button clicks are turned into Intents in onClick and started from there.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.activity.LoginActivity;
import com.campus.activity.MineActivityActivity;
import com.campus.activity.MineAddressActivity;
import com.campus.activity.MineCollectionActivity;
import com.campus.activity.MineCrowdActivity;
import com.campus.activity.MineDrivingSchoolActivity;
import com.campus.activity.MineMessageActivity;
import com.campus.activity.MineOrderActivity;
import com.campus.activity.MineServiceActivity;
import com.campus.activity.MineShareActivity;
import com.campus.activity.MineTopicActivity;
import com.campus.activity.MineWalletActivity;
import com.campus.activity.MoreActivity;
import com.campus.activity.OpenStoreActivity;
import com.campus.activity.SystemSettingActivity;
import com.campus.view.CircleImageView;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is itself the click listener for the fourteen buttons. The head icon, login text,
 * cart image and the three wallet parts get separate listener objects that hold a reference to
 * this fragment.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

	protected static final String TAG = null;
/**
 * 信息
 */
	private ImageView titleBack;
	private TextView titleText;
	private TextView titleRightText;
	private ImageView titleRightImage;

	/**
	 * Filled from the upload URL plus the user's face path when someone is logged in, or with the
	 * default drawable otherwise.
	 */
	private CircleImageView headIcon;
	private LinearLayout userPart;
	private TextView nameText;
	private TextView timeText;
	private TextView loginText;
	private LinearLayout turnoverPart;// 周转金
	private TextView turnoverText;
	private LinearLayout fundsPart;// 资金
	private TextView fundsText;
	private LinearLayout coinPart;// 99M
	private TextView coinText;
/**
 * 按钮
 */
	private Button orderButton;
	private Button shareButton;
	private Button collectionButton;
	private Button addressButton;
	private Button drivingSchoolButton;
	private Button moneyButton;
	private Button activityButton;
	private Button topicButton;
	private Button crowdfundingButton;
	private Button messageButton;
	private Button serviceButton;
	private Button storeButton;
	private Button settingButton;
	private Button moreButton;

	public MineFragment() {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, null);
		bindViews(view);// 加载信息
		// Must follow bindViews, because refreshView and updateUserInfo dereference the bound view
		// fields.
		refreshView();
		bindListeners();// 加载点击监听
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Fragments switched with show/hide do not get onResume again, so showing the fragment
		// also triggers a refresh.
		if (hidden == false) {
			refreshView();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on each resume means that returning from another activity, such as login or
		// the wallet, redraws the current login state.
		refreshView();
	}
	/**
	 * Bind views
	 */
	private void bindViews(View view) {
		titleBack = (ImageView) view.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) view.findViewById(R.id.tvTitle_base_title);
		titleRightText = (TextView) view.findViewById(R.id.tvRight_base_title);
		titleRightImage = (ImageView) view
				.findViewById(R.id.ivRight_base_title);

		headIcon = (CircleImageView) view.findViewById(R.id.ivHeadIcon_fragment_mine);
		userPart = (LinearLayout) view.findViewById(R.id.llUserPart_fragment_mine);
		nameText = (TextView) view.findViewById(R.id.tvName_fragment_mine);
		timeText = (TextView) view.findViewById(R.id.tvTime_fragment_mine);
		loginText = (TextView) view.findViewById(R.id.tvLogin_fragment_mine);
		turnoverPart = (LinearLayout) view.findViewById(R.id.llTurnoverPart_fragment_mine);
		turnoverText = (TextView) view.findViewById(R.id.tvTurnover_fragment_mine);
		fundsPart = (LinearLayout) view.findViewById(R.id.llFunds_fragment_mine);
		fundsText = (TextView) view.findViewById(R.id.tvFunds_fragment_mine);
		coinPart = (LinearLayout) view.findViewById(R.id.ll99M_fragment_mine);
		coinText = (TextView) view.findViewById(R.id.tv99M_fragment_mine);

		orderButton = (Button) view.findViewById(R.id.btnOrder_fragment_mine);
		shareButton = (Button) view.findViewById(R.id.btnShare_fragment_mine);
		collectionButton = (Button) view
				.findViewById(R.id.btnCollection_fragment_mine);
		addressButton = (Button) view.findViewById(R.id.btnAddress_fragment_mine);
		drivingSchoolButton = (Button) view
				.findViewById(R.id.btnDrivingSchool_fragment_mine);
		moneyButton = (Button) view.findViewById(R.id.btnMoney_fragment_mine);
		activityButton = (Button) view.findViewById(R.id.btnActivity_fragment_mine);
		topicButton = (Button) view.findViewById(R.id.btnTopic_fragment_mine);
		crowdfundingButton = (Button) view
				.findViewById(R.id.btnCrowdfunding_fragment_mine);
		messageButton = (Button) view.findViewById(R.id.btnMessage_fragment_mine);

		serviceButton = (Button) view.findViewById(R.id.btnService_fragment_mine);
		storeButton = (Button) view.findViewById(R.id.btnStore_fragment_mine);
		settingButton = (Button) view.findViewById(R.id.btnSetting_fragment_mine);
		moreButton = (Button) view.findViewById(R.id.btnMore_fragment_mine);
	}

	/**
	 * Initialize contents
	 */
	private void refreshView() {
		titleBack.setVisibility(View.INVISIBLE);
		titleText.setText("我的");
		titleRightText.setVisibility(View.INVISIBLE);
		titleRightImage
				.setImageResource(R.drawable.mine_cart_have);// 右上角购物车图标

		// A logged-in user causes a server round trip before anything is redrawn here. A guest is
		// drawn at once with no request.
		if (CampusApplication.getInstance().getCurrentUser() != null) {
			requestUserInfo();
		} else {
			updateUserInfo();
		}
	}

	/**
	 * bindListeners
	 */
	private void bindListeners() {
		orderButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		collectionButton.setOnClickListener(this);
		addressButton.setOnClickListener(this);
		drivingSchoolButton.setOnClickListener(this);
		moneyButton.setOnClickListener(this);
		activityButton.setOnClickListener(this);
		topicButton.setOnClickListener(this);
		crowdfundingButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);

		serviceButton.setOnClickListener(this);
		storeButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		headIcon.setOnClickListener(new MineFragmentMessageClickListener(this));
		loginText.setOnClickListener(new MineFragmentLoginClickListener(this));
		titleRightImage.setOnClickListener(new MineFragmentCartClickListener(this));
		turnoverPart.setOnClickListener(new MineWalletClickListener(this));
		fundsPart.setOnClickListener(new MineWalletShortcutClickListener(this));
		coinPart.setOnClickListener(new MineWalletCardClickListener(this));

	}

	/**
	 * Package-visible so the listener classes in this package, which hold the fragment, can call
	 * it. It branches only on whether getCurrentUser returns null.
	 */
	final void updateUserInfo() {
		if (CampusApplication.getInstance().getCurrentUser() != null) {
			loginText.setVisibility(View.GONE);
			userPart.setVisibility(View.VISIBLE);
			titleRightImage.setVisibility(View.VISIBLE);
			 CampusApplication.imageLoader.displayImage(
			            ApiEndpoints.uploadUrl + CampusApplication.getInstance().getCurrentUser().face,
			            headIcon,
			            CampusApplication.displayOptions);
			
			nameText.setText("昵称:" + CampusApplication.getInstance().getCurrentUser().nick);// UserNick
			// The time line shows the device's current date as year-month-day, not a value taken
			// from the user record.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			long time = System.currentTimeMillis();
			Date currDate = new Date(time);
			timeText.setText(formatter.format(currDate));
			// The stored string is parsed and printed as a double, so "12" shows as "￥12.0". A
			// null or non-numeric value throws NumberFormatException.
			turnoverText.setText("￥"
					+ Double.parseDouble(CampusApplication.getInstance()
							.getCurrentUser().rebate_money));// 周转金
			fundsText.setText("￥"
					+ Double.parseDouble(CampusApplication.getInstance()
							.getCurrentUser().money));// 储蓄资金
			// Coin balance is shown as the raw string, without numeric formatting.
			coinText.setText(CampusApplication.getInstance().getCurrentUser().coin_balance);// 99M
		} else {
			userPart.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
			titleRightImage.setVisibility(View.INVISIBLE);
			// Guest values are fixed placeholders, so stale amounts from a previous user do not
			// stay on screen after logout.
			turnoverText.setText("￥0.0");
			fundsText.setText("￥0.0");
			coinText.setText("0");
			
			headIcon.setImageResource(R.drawable.title);
		}
	}

	// Click events
	@Override
	public void onClick(View v) {
		// Stays null for any id without a case, so such a click starts nothing.
		Intent intent = null;
		switch (v.getId()) {

		case R.id.btnOrder_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineOrderActivity.class);
			break;
		case R.id.btnShare_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineShareActivity.class);
			break;
		case R.id.btnCollection_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineCollectionActivity.class);
			break;
		case R.id.btnAddress_fragment_mine:// Address
			intent = new Intent();
			// Lets the address screen know it was opened from this page.
			intent.putExtra("isMineAddress", true);
			intent.setClass(getActivity(), MineAddressActivity.class);
			break;
		case R.id.btnDrivingSchool_fragment_mine:
			intent = new Intent();
			// Passes the current user object, which is null when nobody is logged in, because this
			// case has no login check.
			intent.putExtra("user_info", CampusApplication.getInstance()
					.getCurrentUser());
			intent.setClass(getActivity(), MineDrivingSchoolActivity.class);
			break;
		case R.id.btnMoney_fragment_mine:// Wallet
			// With no user logged in, login opens instead of the wallet.
			if (CampusApplication.getInstance().getCurrentUser() == null) {
				intent = new Intent(getActivity(), LoginActivity.class);
				break;
			}
			intent = new Intent();
			Bundle bundle = new Bundle();
			// Unlike the display code, the amounts are passed as floats.
			bundle.putFloat("money", Float.parseFloat(CampusApplication
					.getInstance().getCurrentUser().money));
			bundle.putFloat("all_money", Float.parseFloat(CampusApplication
					.getInstance().getCurrentUser().all_money));
			bundle.putFloat("coin_balance", Float.parseFloat(CampusApplication
					.getInstance().getCurrentUser().coin_balance));
			intent.putExtras(bundle);
			intent.setClass(getActivity(), MineWalletActivity.class);
			break;
		case R.id.btnActivity_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineActivityActivity.class);
			break;
		case R.id.btnTopic_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineTopicActivity.class);
			break;

		case R.id.btnCrowdfunding_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineCrowdActivity.class);
			break;
		case R.id.btnMessage_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineMessageActivity.class);
			break;

		case R.id.btnService_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MineServiceActivity.class);
			break;
		case R.id.btnStore_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), OpenStoreActivity.class);
			break;
		case R.id.btnSetting_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), SystemSettingActivity.class);
			break;
		case R.id.btnMore_fragment_mine:
			intent = new Intent();
			intent.setClass(getActivity(), MoreActivity.class);
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * The user id is read from the application's shared preferences and defaults to an empty
	 * string when none is stored. The request is added to the application-wide queue, and both the
	 * success and error outcomes go to listener objects that hold this fragment.
	 */
	private void requestUserInfo() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("user_id",
				CampusApplication.preferences.getString("user_id", ""));

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.consumerUserInfoUrl,
				new MineFragmentUserResponseListener(this), new MineFragmentErrorListener(
						this), params);

		CampusApplication.requestQueue.add(request);
	}
}
