/*
 * Order-confirmation screen for one product: onCreate wires the views and listener classes, shows
 * the current user's address and requests the product details with the signature key, the
 * "goods_id" extra and the stored user id. bindGoods fills the product views and computes the
 * total from goods and buyNum, so goods must be set before it runs. buildShopJson and
 * startAlipayPay supply the order body and the payment step, and returning from the address list
 * with code 6407 refreshes the address.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.AddressInfo;
import com.campus.model.ShopProductionInfo;
import com.google.gson.Gson;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 立即购买：一件商品（"goods_id"）选数量和收货地址后下单并去支付
 */
public class BuyNowActivity extends BaseActivity {
	static final String TAG = BuyNowActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleText, rightText;
	private LinearLayout addressPart;
	private TextView addressView, addressPickView;
	private ImageView goodsImage;
	private TextView goodsNameView, priceView, shopNameView;
	private ImageView minusView, plusView;
	TextView numView;
	TextView totalPriceView;
	private TextView orderView;

	ShopProductionInfo goods;
	int buyNum = 1;
	double salePrice;
	double totalFee;

	Handler handler = new BuyNowPayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buynow);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		addressPart = (LinearLayout) findViewById(R.id.llAddress_activity_buynow);
		addressView = (TextView) findViewById(R.id.tvAddress_activity_buynow);
		addressPickView = (TextView) findViewById(R.id.tvAddressPick_activity_buynow);
		goodsImage = (ImageView) findViewById(R.id.ivGoods_activity_buynow);
		goodsNameView = (TextView) findViewById(R.id.tvGoodsName_activity_buynow);
		priceView = (TextView) findViewById(R.id.tvPrice_activity_buynow);
		shopNameView = (TextView) findViewById(R.id.tvShopName_activity_buynow);
		minusView = (ImageView) findViewById(R.id.ivMinus_activity_buynow);
		plusView = (ImageView) findViewById(R.id.ivPlus_activity_buynow);
		numView = (TextView) findViewById(R.id.tvNum_activity_buynow);
		totalPriceView = (TextView) findViewById(R.id.tvTotalPrice_activity_buynow);
		orderView = (TextView) findViewById(R.id.tvOrder_activity_buynow);

		titleText.setText("确认订单");
		rightText.setVisibility(View.INVISIBLE);
		numView.setText(String.valueOf(buyNum));
		showAddress();

		backButton.setOnClickListener(new BuyNowCloseClickListener(this));
		addressPart.setOnClickListener(new BuyNowAddressClickListener(this));
		addressPickView.setOnClickListener(new BuyNowAddressPickClickListener(this));
		shopNameView.setOnClickListener(new BuyNowShopClickListener(this));
		minusView.setOnClickListener(new BuyNowQuantityMinusListener(this));
		plusView.setOnClickListener(new BuyNowQuantityPlusListener(this));
		orderView.setOnClickListener(new BuyNowOrderClickListener(this));

		Map<String, String> params = new HashMap<String, String>();
		// SIGNATURE_MD5_KEY is sent as the "signature" form field and is "" until some code
		// assigns it.
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("goods_id", getIntent().getStringExtra("goods_id"));
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.goodsDetailUrl,
				new BuyNowProductionResponseListener(this), new BuyNowErrorListener(this), params));
	}

	private void showAddress() {
		AddressInfo address = app.getCurrentUser().mAddressInfo;
		// Both a missing address and one without an id show the prompt instead.
		if (address == null || address.id == null) {
			addressView.setText("请添加收货地址");
		} else {
			// Name and phone share the first line; district, building and street are joined with
			// no separator on the second.
			addressView.setText(address.name + " " + address.phone + "\n" + address.district_name
					+ address.building_name + address.address);
		}
	}

	/**
	 * 显示商品，合计为售价乘数量
	 */
	final void bindGoods() {
		CampusApplication.displayImage(ApiEndpoints.uploadUrl + goods.goods_index_img, goodsImage);
		goodsNameView.setText(goods.goods_name);
		priceView.setText("￥" + goods.sale_price);
		shopNameView.setText(goods.shop == null ? "" : goods.shop.shop_name);
		// sale_price must be numeric text; otherwise this and the BigDecimal below throw
		// NumberFormatException.
		salePrice = Double.parseDouble(goods.sale_price);
		// BigDecimal keeps the decimal product exact before the single conversion to double:
		// "19.90" × 3 gives 59.70, stored as 59.7 and shown as "￥59.7". The total reflects buyNum
		// at this call only.
		totalFee = new BigDecimal(goods.sale_price).multiply(BigDecimal.valueOf(buyNum)).doubleValue();
		totalPriceView.setText("￥" + totalFee);
	}

	/**
	 * 下单商品：[{"shop_id","goods_id","goods_num"}]
	 */
	final String buildShopJson(String shopId, String goodsId, int num) {
		Map<String, String> line = new HashMap<String, String>();
		line.put("shop_id", shopId);
		line.put("goods_id", goodsId);
		line.put("goods_num", String.valueOf(num));
		ArrayList<Map<String, String>> goodsList = new ArrayList<Map<String, String>>();
		goodsList.add(line);
		// The result is a one-element array such as
		// [{"shop_id":"5","goods_id":"12","goods_num":"2"}]; HashMap gives no fixed key order, so
		// the keys may appear in another order.
		return new Gson().toJson(goodsList);
	}

	/**
	 * 支付宝支付在子线程中进行，结果交给 handler
	 */
	final void startAlipayPay(String paySn) {
		// totalFee goes in through Double's string form, so 59.7 appears as total_fee="59.7", and
		// values of ten million or more appear in E notation.
		String payInfo = "out_trade_no=\"" + paySn + "\"&total_fee=\"" + totalFee + "\"";
		new Thread(new BuyNowPayRunnable(this, payInfo)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 6407: 选择的收货地址（地址列表已把它设为当前用户的地址）
		if (requestCode == 6407 && resultCode == Activity.RESULT_OK) {
			showAddress();
		}
	}
}
