/*
 * Shows one shop's details, its products and recommended shops, for the shop named by the
 * "shop_id" and "is_mall" extras. initView creates empty product and recommend lists, and
 * loadDetails then shows a progress dialog and posts the shop, user and school ids. The reply goes
 * to ShopDetailLoadListener. bindDetails fills the title, logo, phone, address and ratings from a
 * ShopDetailsInfo. addRecommendViews inflates one row per entry of recommendList into
 * recommendLayout. collectShop sends a collect request when a user is signed in and otherwise
 * opens LoginActivity. phone, shopDetails and the lists are package-visible, so listener classes
 * in this package can reach them.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ShopProductionAdapter;
import com.campus.model.PulishImgInfo;
import com.campus.model.ShopDetailsInfo;
import com.campus.model.ShopProductionInfo;
import com.campus.model.ShopRecommendInfo;
import com.campus.view.FullListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity {
	static final String TAG = ShopDetailActivity.class.getSimpleName();
	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	private ImageView rightImage;
	private ImageView logoImage;
	private TextView nameText;
	private TextView subtitleText;
	private RatingBar starsBar;
	private TextView starsNumText;
	private TextView phoneText;
	private TextView addressText;
	private LinearLayout commentLayout;
	private TextView commentNumText;
	private RatingBar commentStarsBar;
	private TextView commentStarsNumText;
	private FullListView productionList;
	private TextView detailText;
	private LinearLayout recommendLayout;
	private TextView shopTab;
	private TextView storeTab;
	TextView collectionText;

	/**
	 * Stays "" unless the intent carries both extras.
	 */
	String shopId = "";
	String phone = "";
	
	boolean isMall=false;

	ArrayList<ShopProductionInfo> productionItems;
	ShopProductionAdapter productionAdapter;
	ArrayList<ShopRecommendInfo> recommendList;

	ShopDetailsInfo shopDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopdetail);

		//getting intent data
				Bundle bundle=this.getIntent().getExtras();
				// Both keys are required. If is_mall is present but shop_id is not, neither value
				// is read, so shopId stays "" and isMall stays false.
				if(bundle!=null&&bundle.containsKey("is_mall")&&bundle.containsKey("shop_id")){
					shopId=bundle.getString("shop_id");
					LogUtil.logDebug(TAG, shopId);
					isMall=bundle.getBoolean("is_mall");
				}
		findViews();
		initView();
		bindListeners();
	}

	private void findViews() {
		backImage = (ImageView) this.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);
		rightImage = (ImageView) this.findViewById(R.id.ivRight_base_title);
		logoImage = (ImageView) this
				.findViewById(R.id.ivLogo_activity_shopdetail);
		nameText = (TextView) this
				.findViewById(R.id.tvShopName_activity_shopdetail);
		subtitleText = (TextView) this
				.findViewById(R.id.tvSubTitle_activity_shopdetail);
		starsBar = (RatingBar) this
				.findViewById(R.id.rbStars_activity_shopdetail);
		starsNumText = (TextView) this
				.findViewById(R.id.tvStarsNum_activity_shopdetail);
		phoneText = (TextView) this
				.findViewById(R.id.tvPhone_activity_shopdetail);
		addressText = (TextView) this
				.findViewById(R.id.tvAddress_activity_shopdetail);
		commentLayout = (LinearLayout) this
				.findViewById(R.id.llComment_activity_shopdetail);
		commentNumText = (TextView) this
				.findViewById(R.id.tvCommentNum_activity_shopdetail);
		commentStarsBar = (RatingBar) this
				.findViewById(R.id.rbCommentStars_activity_shopdetail);
		commentStarsNumText = (TextView) this
				.findViewById(R.id.tvCommentStarsNum_activity_shopdetail);
		productionList = (FullListView) this
				.findViewById(R.id.flvProduction_activity_shopdetail);
		detailText = (TextView) this
				.findViewById(R.id.tvShowDetail_activity_shopdetail);
		recommendLayout = (LinearLayout) this
				.findViewById(R.id.llRecommendShop_activity_shopdetail);
		shopTab=(TextView)this.findViewById(R.id.tvShop_activity_shopdetail);
		storeTab=(TextView)this.findViewById(R.id.tvStore_activity_shopdetail);
		collectionText=(TextView)this
				.findViewById(R.id.tvCollection_activity_shopdetail);
	}

	private void initView() {
		rightText.setVisibility(View.GONE);

		productionItems = new ArrayList<ShopProductionInfo>();
		productionAdapter = new ShopProductionAdapter(this, productionItems);
		productionList.setAdapter(productionAdapter);
		recommendList = new ArrayList<ShopRecommendInfo>();

		// The details are requested once, at creation, after the product adapter is attached.
		loadDetails();
	}

	private void bindListeners() {
		backImage.setOnClickListener(new ShopDetailCloseListener(this));
		rightImage.setOnClickListener(new ShopDetailPanelClickListener(this));
		logoImage.setOnClickListener(new ShopDetailPhotoClickListener(this));
		commentLayout.setOnClickListener(new ShopDetailCommentClickListener(this));
		productionList.setOnItemClickListener(new ShopDetailProductItemClickListener(this));
		detailText.setOnClickListener(new ShopDetailMoreProductsClickListener(this));
		shopTab.setOnClickListener(new ShopDetailChatClickListener(this));
		storeTab.setOnClickListener(new ShopDetailAllProductsClickListener(this));
		collectionText.setOnClickListener(new ShopDetailPanelToggleClickListener(this));
		phoneText.setOnClickListener(new ShopDetailPhoneClickListener(this));
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	private void loadDetails() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_id", shopId);
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put(
				"user_id",
				CampusApplication.preferences.getString("user_id",
						""));
		params.put("school_id", CampusApplication.preferences.getString(
				"mschool_id", ""));

		// The progress dialog is shown before the request is queued.
		CampusApplication.showProgressDialog(this);
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.consumerShopDetailUrl,
				new ShopDetailLoadListener(this), new ShopDetailErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}

	/**
	 * Works from its parameter and never assigns the shopDetails field.
	 */
	void bindDetails(ShopDetailsInfo shopDetails) {
		titleText.setText(shopDetails.shop_name);
		CampusApplication.displayImage(ApiEndpoints.uploadUrl
				+ shopDetails.shop_logo, logoImage);
		
		// PUBLISH_IMAGE_LIST is a shared static list. It is cleared and given a single entry with
		// the full logo URL, so after this call it holds exactly one item.
		AppConstants.PUBLISH_IMAGE_LIST.clear();
		PulishImgInfo publishLogo=new PulishImgInfo();
		publishLogo.url=ApiEndpoints.uploadUrl+shopDetails.shop_logo;
		AppConstants.PUBLISH_IMAGE_LIST.add(publishLogo);
		
		nameText.setText(shopDetails.shop_name);
		subtitleText.setText(shopDetails.shop_profile);
		// A score that fails to parse counts as 0.
		float quality = 0.0f;
		float service = 0.0f;
		try {
			quality = Float.parseFloat(shopDetails.comment_quality);
		} catch (NumberFormatException e) {
			quality = 0.0f;
		}

		try {
			service = Float.parseFloat(shopDetails.comment_service);
		} catch (NumberFormatException e) {
			service = 0.0f;
		}

		float average = 0;
		// Worked example: quality "8", service "6" and comment_num "2" give (6 + 8) / 2 = 7. A
		// comment_num of "0" skips the division and leaves average at 0.
		if (!shopDetails.comment_num.equals("0")) {

			// Float division of the summed scores by the number of reviews.
			average = (service + quality)
					/ Integer.parseInt(shopDetails.comment_num);
		}

		// The raw number is kept in the package-visible phone field, apart from the label text
		// that carries the "电话:" prefix.
		phone = shopDetails.phone;
		phoneText.setText("电话:" + shopDetails.phone);
		addressText.setText("地址:" + shopDetails.shop_address);

		commentNumText.setText("评论(" + shopDetails.comment_num + ")");
		// average is a float, so average / 2 keeps the fraction: 3 gives 1.5.
		starsBar.setRating(average / 2);
		starsNumText.setText((average / 2) + "");
		commentStarsBar.setRating(average / 2);
		commentStarsNumText.setText((average / 2) + "");

	}

	/**
	 * Does nothing when recommendList is null or empty. Rows are appended without clearing
	 * recommendLayout first, so a second call adds a second set of rows.
	 */
	final void addRecommendViews() {
		if (recommendList != null && recommendList.size() > 0) {
			for (ShopRecommendInfo recommend : recommendList) {
				View view = View.inflate(this, R.layout.mallshop_item, null);
				LinearLayout shopLayout = (LinearLayout) view
						.findViewById(R.id.llShopPart_mallshop_item);
				ImageView shopLogo = (ImageView) view
						.findViewById(R.id.ivMall_mallshop_item);
				TextView shopName = (TextView) view
						.findViewById(R.id.tvName_mallshop_item);
				TextView shopSubtitle = (TextView) view
						.findViewById(R.id.tvSubtitle_mallshop_item);
				RatingBar shopStars = (RatingBar) view
						.findViewById(R.id.rbStars_mallshop_item);
				TextView shopAddress = (TextView) view
						.findViewById(R.id.tvAddress_mallshop_item);

				CampusApplication.displayImage(ApiEndpoints.uploadUrl
						+ recommend.shop_logo, shopLogo);
				shopName.setText(recommend.shop_name);
				shopSubtitle.setText(recommend.shop_profile);

				// The sum is assigned only after both values parse. If either parse throws,
				// service stays 0. Example: "8", "6" and comment_num "4" give 14 / 4 = 3.5, which
				// shows as a 1.75 rating.
				float service = 0.0f;
				float average = 0.0f;
				try {
					try {
						service = Float.parseFloat(recommend.comment_quality)
								+ Float.parseFloat(recommend.comment_service);
					} catch (Exception e) {
					}
					// Float division, as in bindDetails; a comment_num of "0" gives 0.
					int commentNum = Integer.parseInt(recommend.comment_num);
					// A comment count of zero or less gives 0 instead of dividing.
					average = commentNum > 0 ? service / commentNum : 0;
				} catch (NumberFormatException e) {
					average = 0.0f;
				}

				shopStars.setRating(average / 2);

				shopAddress.setText(recommend.shop_address);

				// Each row's listener receives its own ShopRecommendInfo entry.
				shopLayout.setOnClickListener(new ShopRecommendClickListener(this,
						recommend));

				// shopLayout is the root of the inflated row, so it has no parent yet and is
				// added as it is.
				recommendLayout.addView(shopLayout);
			}
		}
	}

	/**
	 * When UserManager.getCurrentUser() returns null, no request is sent and the login screen
	 * opens. Otherwise the request uses the fixed values type "2" and business_type "3".
	 */
	final void collectShop() {
		if(UserManager.getCurrentUser()!=null){
			Map<String, String> params = new HashMap<String, String>();
			params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			params.put("shop_id", shopId);
			params.put(
					"user_id",
					CampusApplication.preferences.getString("user_id",
							""));
			params.put("school_id", CampusApplication.preferences.getString(
					"mschool_id", ""));
			params.put("type", "2");
			params.put("business_type", "3");
			SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.addCollectUrl, new ShopCollectResponseListener(this), 
					new ShopCollectErrorListener(this), params);
			CampusApplication.requestQueue.add(request);
		}else{
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

}
