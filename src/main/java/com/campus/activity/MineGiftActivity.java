/*
 * Shows the signed-in user's gifts. onCreate builds the views, binds the gifts list to the
 * adapter, sends the first request and hands this activity to its back, refresh and scroll
 * listeners. loadGifts sends whatever page currentPage holds, and this activity is both callbacks
 * for that request. The callbacks are the only code here that changes the gifts list or lowers
 * currentPage, and they always finish by hiding the footer.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.GiftAdapter;
import com.campus.model.GiftInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

/**
 * 我的礼品：分页列表，下拉刷新，滚到底加载下一页
 */
public class MineGiftActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener {
	static final String TAG = MineGiftActivity.class.getSimpleName();

	private ImageView backButton;
	private TextView titleView, rightView;
	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout footerView;

	ArrayList<GiftInfo> gifts;
	GiftAdapter giftAdapter;
	int currentPage = 1;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minegift);
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightView = (TextView) findViewById(R.id.tvRight_base_title);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_minegift);
		listView = (ListView) findViewById(R.id.lvContent_activity_minegift);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer, null);

		titleView.setText("我的礼品");
		rightView.setVisibility(View.INVISIBLE);
		// On older Android versions a ListView accepts footers only before setAdapter, so the
		// footer is added first and then kept hidden until a load shows it.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		// The adapter holds this exact list. onResponse changes it in place and then calls
		// notifyDataSetChanged, so assigning a new list later would leave the adapter showing the
		// old one.
		gifts = new ArrayList<GiftInfo>();
		giftAdapter = new GiftAdapter(this, gifts);
		listView.setAdapter(giftAdapter);
		loadGifts();

		backButton.setOnClickListener(new MineGiftBackClickListener(this));
		refreshLayout.setPtrHandler(new MineGiftRefreshListener(this));
		listView.setOnScrollListener(new MineGiftScrollListener(this));
	}

	/**
	 * Reads currentPage but never changes it, so whoever moves to another page must set
	 * currentPage before calling. When no id is saved, user_id is sent as an empty value.
	 */
	final void loadGifts() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		params.put("page", String.valueOf(currentPage));
		params.put("limit", String.valueOf(pageSize));
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.giftListUrl, this, this, params));
	}

	/**
	 * 第一页替换列表，之后的页追加；空页（250）退回页码
	 */
	@Override
	public void onResponse(JSONObject response) {
		footerView.setVisibility(View.GONE);
		LogUtil.logDebug(TAG, response.toString());
		try {
			int code = response.getInt("code");
			if (code == 200) {
				if (currentPage == 1) {
					gifts.clear();
				}
				// Gson turns the "data" array into GiftInfo[] and appends it. On page 1 the list
				// was just cleared, so this replaces it. A missing "data" key throws
				// JSONException, which is caught below and leaves the list as it was.
				gifts.addAll(Arrays.asList(new Gson().fromJson(response.getJSONArray("data").toString(), GiftInfo[].class)));
				giftAdapter.notifyDataSetChanged();
			} else if (code == 250) {
				// Example: if page 3 answers 250, currentPage drops to 2 and the shown gifts stay.
				// If page 1 answers 250, the list is emptied. Any other code changes nothing but
				// the footer.
				if (currentPage > 1) {
					currentPage--;
				} else {
					gifts.clear();
					giftAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		footerView.setVisibility(View.GONE);
		// Page 1 is never lowered, so currentPage stays at 1 or above. A failed page 4 sets it
		// back to 3, so the next scroll asks for page 4 again.
		if (currentPage > 1) {
			currentPage--;
		}
		LogUtil.logDebug(TAG, error.toString());
	}
}
