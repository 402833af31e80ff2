/*
 * Shows one dorm-store or food item and lets a logged-in user collect it or add it to the cart.
 * onCreate reads the item id, name and kind from the extras and requests the item details, and
 * bindProduct fills the views from a ProductionPageInfo reply. goodsParams builds the shared id,
 * user and school parameters that the detail, collection and cart requests extend. onResume
 * refreshes the cart count each time the screen returns.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.ProductionPageInfo;
import com.campus.model.PulishImgInfo;
import com.campus.model.ShopProductionInfo;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

/**
 * 宿舍超市、美食商品详情：收藏、加入购物车、评论、购物车
 */
public class ShoppingDetailActivity extends BaseActivity {
	static final String TAG = ShoppingDetailActivity.class.getSimpleName();

	ImageView rightIcon;
	TextView cartNumText;
	private ImageView photoImage;
	private TextView nameText;
	private TextView priceText;
	private TextView saleNumText;

	/**
	 * Empty rather than null when no extras arrive, so the request still carries a goods_id key.
	 */
	String shoppingId = "";
	// 宿舍超市商品(true)或美食商品(false)
	private boolean isDor = false;
	ShopProductionInfo shopInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingdetail);
		// Without extras the id and title stay empty and isDor stays false, so the item is treated
		// as food.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			shoppingId = bundle.getString("shopping_id", "");
			isDor = bundle.getBoolean("isDor");
		}

		ImageView backIcon = (ImageView) findViewById(R.id.ivBack_base_title);
		TextView titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightIcon = (ImageView) findViewById(R.id.ivRight_base_title);
		photoImage = (ImageView) findViewById(R.id.ivIcon_activity_shoppingdetail);
		nameText = (TextView) findViewById(R.id.tvName_activity_shoppingdetail);
		priceText = (TextView) findViewById(R.id.tvPrice_activity_shoppingdetail);
		saleNumText = (TextView) findViewById(R.id.tvNum_activity_shoppingdetail);
		LinearLayout commentPart = (LinearLayout) findViewById(R.id.llCommentPart_activity_shoppingdetail);
		ImageView cartIcon = (ImageView) findViewById(R.id.ivCart_activity_shoppingdetail);
		cartNumText = (TextView) findViewById(R.id.tvCartNum_activity_shoppingdetail);
		TextView addCartView = (TextView) findViewById(R.id.tvAddCart_activity_shoppingdetail);

		titleView.setText(bundle != null ? bundle.getString("shopping_name", "") : "");
		// The badge stays 0 for guests, because onResume requests the cart count only when a user
		// is logged in.
		cartNumText.setText("0");

		backIcon.setOnClickListener(new ShoppingDetailCloseListener(this));
		rightIcon.setOnClickListener(new ShoppingDetailPrimaryClickListener(this));
		photoImage.setOnClickListener(new ShoppingDetailPhotoClickListener(this));
		commentPart.setOnClickListener(new CommentDetailClickListener(this));
		cartIcon.setOnClickListener(new ShoppingCartClickListener(this));
		addCartView.setOnClickListener(new ShoppingDetailSecondaryClickListener(this));

		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.goodsDetailUrl,
				new ProductionInfoResponseListener(this), new ProductionInfoErrorListener(this), goodsParams()));
	}

	/**
	 * 本商品与当前用户、学校的请求参数
	 */
	private Map<String, String> goodsParams() {
		// A fresh map is built on every call, so addToCollection and addToCart can add their own
		// keys without touching other requests. Missing preferences are sent as empty strings.
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("goods_id", shoppingId);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		return params;
	}

	final void bindProduct(ProductionPageInfo info) {
		ShopProductionInfo goods = info.data;
		// A reply without data returns before any view or the shared image list is touched.
		if (goods == null) {
			return;
		}
		CampusApplication.displayImage(ApiEndpoints.uploadUrl + goods.goods_index_img, photoImage);
		// The shared static list is cleared and refilled with this item's single image, so
		// anything reading it afterwards sees only this item.
		AppConstants.PUBLISH_IMAGE_LIST.clear();
		PulishImgInfo image = new PulishImgInfo();
		image.url = ApiEndpoints.uploadUrl + goods.goods_index_img;
		AppConstants.PUBLISH_IMAGE_LIST.add(image);
		nameText.setText(goods.goods_name);
		priceText.setText("￥" + goods.sale_price);
		saleNumText.setText("月销售量" + goods.sale_num + "件");
		// Only the string "1" counts as collected. Any other value, including null, shows the
		// normal icon.
		if ("1".equals(goods.is_collect)) {
			rightIcon.setBackgroundResource(R.drawable.collection_click);
		} else {
			rightIcon.setBackgroundResource(R.drawable.collection_normal);
		}
	}

	/**
	 * 收藏商品
	 */
	final void addToCollection() {
		// Guests are sent to LoginActivity and no request is made. addToCart guards itself with
		// the same check.
		if (UserManager.getCurrentUser() == null) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		Map<String, String> params = goodsParams();
		// business_type is "1" for dorm-store items and "2" for food, taken from the isDor extra.
		params.put("business_type", isDor ? "1" : "2");
		params.put("type", "1");
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.addCollectUrl,
				new FavoriteResponseListener(this), new ShoppingDetailErrorListener(this), params));
	}

	/**
	 * 加入购物车
	 */
	final void addToCart() {
		if (UserManager.getCurrentUser() == null) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		Map<String, String> params = goodsParams();
		params.put("business_type", isDor ? "1" : "2");
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.addCartUrl,
				new ShoppingDetailAddResponseListener(this), new ShoppingDetailAddErrorListener(this), params));
	}

	/**
	 * 加载购物车数量（每次回到此页都刷新）
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (UserManager.getCurrentUser() != null) {
			Map<String, String> params = new HashMap<String, String>();
			// Only user and school are sent, so the count covers the whole cart rather than this
			// item.
			params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
			CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.cartTotalNumberUrl,
					new ShoppingDetailCountResponseListener(this), new ShoppingDetailCountErrorListener(this), params));
		}
	}
}
