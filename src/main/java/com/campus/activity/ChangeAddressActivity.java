/*
 * Lets the user choose a dormitory supermarket by narrowing down the areas of the stored school.
 * loadProvinces requests the areas under the stored school id, loadDistricts the areas under a
 * given parent id, and loadShops the supermarkets for the school and one smallest-area id. All
 * three send signed requests on the application's shared queue, with listener objects built from
 * this activity. The lists and adapters are created once in initData and shared with those
 * listeners, and each load clears the list it refreshes before sending.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.SubDistrictAdapter;
import com.campus.adapter.BigDistrictAdapter;
import com.campus.adapter.SupermarketAdapter;
import com.campus.model.DistrictInfo;
import com.campus.model.MallShopInfo;
import com.campus.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 切换宿舍超市
public class ChangeAddressActivity extends BaseActivity {
    static final String TAG = ChangeAddressActivity.class.getSimpleName();

    private ImageView backIcon;
    private TextView titleText;
    private TextView rightText;
    HorizontalListView hlvDistricts;// 显示区域的横向列表
    ArrayList<DistrictInfo> hlvItems;
    BigDistrictAdapter hlvAdapter;
    private ListView districtListView;// 显示区域列表
    ArrayList<DistrictInfo> districtItems;
    SubDistrictAdapter districtAdapter;
    private ListView shopListView;// 显示商店列表
    ArrayList<MallShopInfo> shopItems;
    SupermarketAdapter shopAdapter;
    private TextView openStoreButton;
    boolean isFirstChange = true;// 标记是否第一次切换

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);
        // The stored flag defaults to true when it was never saved, and it replaces the field's
        // initial value before any listener is bound.
        isFirstChange = CampusApplication.preferences
                .getBoolean("isFirstChange", true);
        bindViews();
        initData();
        bindListeners();
    }

    private void bindViews() {
        backIcon = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        hlvDistricts = (HorizontalListView) findViewById(R.id.hlvContent_activity_changeaddress);
        districtListView = (ListView) findViewById(R.id.lvContent_activity_changeaddress);
        shopListView = (ListView) findViewById(R.id.lvContentNext_activity_changeaddress);
        openStoreButton = (TextView) findViewById(R.id.tvOpeanStore_activity_changeaddress);
    }

    private void initData() {
        titleText.setText("选择超市");
        rightText.setVisibility(View.VISIBLE);
        // The stored school name appears at the right of the title bar, with a fixed default when
        // none is saved.
        rightText.setText(CampusApplication.preferences
                .getString("mschool_name", "重庆大学"));

        hlvItems = new ArrayList<DistrictInfo>();
        districtItems = new ArrayList<DistrictInfo>();
        // The adapters wrap these exact list objects, so the load methods clear the same lists and
        // notify their adapters. Assigning new lists to these fields would detach them from the
        // views.
        districtAdapter = new SubDistrictAdapter(this, districtItems);
        districtListView.setAdapter(districtAdapter);
        shopItems = new ArrayList<MallShopInfo>();
        shopAdapter = new SupermarketAdapter(this, shopItems);
        shopListView.setAdapter(shopAdapter);

        loadProvinces();
    }

    /**
     * Each listener object receives this activity. The horizontal list, the district list and the
     * shop list each get their own item-click listener.
     */
    private void bindListeners() {
        backIcon.setOnClickListener(new ChangeAddressCloseClickListener(this));

        openStoreButton.setOnClickListener(new ChangeAddressStoreClickListener(this));

        hlvDistricts.setOnItemClickListener(new ChangeAddressProvinceItemClickListener(this));

        districtListView.setOnItemClickListener(new ChangeAddressCityItemClickListener(this));

        shopListView.setOnItemClickListener(new ChangeAddressShopItemClickListener(this));
    }

    private void loadProvinces() {
        Map<String, String> params = new HashMap<String, String>();
        // The signature constant is sent as an ordinary parameter next to pid, which is the stored
        // school id, or an empty string when none is saved.
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        params.put("pid", CampusApplication.preferences.getString("mschool_id",
                ""));
        // 日志中不输出签名
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove("signature");
        LogUtil.logDebug(TAG, logParams.toString());
        SignedJsonObjectRequest provinceReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaListUrl, new ChangeAddressDistrictResponseListener(this),
                new ChangeAddressDistrictErrorListener(this), params);
        CampusApplication.requestQueue.add(provinceReq);
    }

    /**
     * Clears the list before the request so stale sub-areas are not mixed with the new response,
     * and tells the adapter at once.
     */
    final void loadDistricts(String pid) {
        districtItems.clear();
        districtAdapter.notifyDataSetChanged();
        // Same endpoint as loadProvinces, but the parent id comes from the caller instead of
        // preferences.
        Map<String, String> params = new HashMap<String, String>();
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        params.put("pid", pid);
        SignedJsonObjectRequest provinceReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaListUrl, new ChangeAddressSubDistrictResponseListener(this),
                new ChangeAddressSubDistrictErrorListener(this), params);
        CampusApplication.requestQueue.add(provinceReq);
    }

    final void loadShops(String smallestAreaId) {
        // The old shops are removed and the view is refreshed first, so the list stays empty while
        // the request is in flight.
        shopItems.clear();
        shopAdapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<String, String>();
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        // Shops are keyed by both the stored school id and the given smallest area id, and come
        // from a different endpoint than the area lists.
        params.put("school_id", CampusApplication.preferences.getString(
                "mschool_id", ""));
        params.put("smallest_area_id", smallestAreaId);
        SignedJsonObjectRequest shopListReq = new SignedJsonObjectRequest(
                ApiEndpoints.dormSupermarketUrl,
                new ChangeAddressShopResponseListener(this),
                new ChangeAddressShopErrorListener(this), params);
        CampusApplication.requestQueue.add(shopListReq);
    }

}
