/*
 * Walks the user through a four-level choice of province, city, district and school, each picked
 * from a bottom popup built from the same layout. Each show*Popup method inflates a fresh content
 * view, binds that level's adapter and requests that level's data. It then either closes the open
 * popup or opens a new one while dimming the activity window. Each request below the top level
 * sends the parent's id from provinceId, cityId or districtId as area_id; these start empty, and
 * no method in this class assigns them. Adapters and lists are created once and reused across
 * openings.
 */
package com.campus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CityAdapter;
import com.campus.adapter.DistrictNameAdapter;
import com.campus.adapter.ProvincePickerAdapter;
import com.campus.adapter.SchoolAdapter;
import com.campus.model.CityInfo;
import com.campus.model.DistrictInfo;
import com.campus.model.ProvinceInfo;
import com.campus.model.SchoolInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every popup inflates its layout with a null parent, which lint warns about; here the popup
 * window itself hosts the view.
 */
@SuppressLint("InflateParams")
public class ChouseSchoolActivity extends BaseActivity {

    static final String TAG = ChouseSchoolActivity.class.getSimpleName();
    private ImageView backIcon;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightIcon;
    TextView provinceText, cityText, districtText, schoolText;
    private Button commitButton;
    ProvincePickerAdapter provinceAdapter;
    ArrayList<ProvinceInfo> provinces;
    PopupWindow provincePopup;
    CityAdapter cityAdapter;
    ArrayList<CityInfo> cities;
    PopupWindow cityPopup;
    DistrictNameAdapter districtAdapter;
    ArrayList<DistrictInfo> districts;
    PopupWindow districtPopup;
    SchoolAdapter schoolAdapter;
    ArrayList<SchoolInfo> schools;
    PopupWindow schoolPopup;
    /**
     * Parent ids sent by the next level's request. All start as empty strings.
     */
    String provinceId = "";
    String cityId = "";
    String districtId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chouseschool);
        bindViews();
        initAdapters();
        bindListeners();
    }

    private void bindViews() {
        backIcon = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        rightIcon = (ImageView) findViewById(R.id.ivRight_base_title);
        provinceText = (TextView) findViewById(R.id.tvProvince_activity_chouseschool);
        cityText = (TextView) findViewById(R.id.tvCity_activity_chouseschool);
        districtText = (TextView) findViewById(R.id.tvDistrict_activity_chouseschool);
        schoolText = (TextView) findViewById(R.id.tvSchool_activity_chouseschool);
        commitButton = (Button) findViewById(R.id.btnCommit_activity_chouseschool);
    }

    /**
     * The adapters stay bound to these list objects for the activity's lifetime, and the popups
     * attach the same adapter each time they open. The lists must therefore be changed in place
     * rather than replaced.
     */
    private void initAdapters() {
        titleText.setText("选择学校");
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.INVISIBLE);
        provinces = new ArrayList<ProvinceInfo>();
        provinceAdapter = new ProvincePickerAdapter(this, provinces);
        cities = new ArrayList<CityInfo>();
        cityAdapter = new CityAdapter(this, cities);
        districts = new ArrayList<DistrictInfo>();
        districtAdapter = new DistrictNameAdapter(this, districts);
        schools = new ArrayList<SchoolInfo>();
        schoolAdapter = new SchoolAdapter(this, schools);
    }

    /**
     * Each trigger view gets its own listener object built with this activity.
     */
    private void bindListeners() {
        backIcon.setOnClickListener(new ChouseSchoolBackClickListener(this));

        provinceText.setOnClickListener(new ChouseSchoolViewClickListener(this));

        cityText.setOnClickListener(new ChouseProvincePickClickListener(this));

        districtText.setOnClickListener(new ChouseCityPickClickListener(this));

        schoolText.setOnClickListener(new ChouseDistrictPickClickListener(this));

        commitButton.setOnClickListener(new ChouseConfirmClickListener(this));
    }

    /**
     * The request fires on every call, even when the call only closes a popup that is already
     * showing.
     */
    final void showProvincePopup(View view) {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popchouse_layout, null);
        TextView titleText = (TextView) contentView
                .findViewById(R.id.tvTitle_popchouse_layout);
        ListView contentList = (ListView) contentView
                .findViewById(R.id.lvContent_popchouse_layout);
        titleText.setText("选择省份");
        contentList.setAdapter(provinceAdapter);
        loadProvinces();

        // Works as a toggle: a showing popup is dismissed and forgotten. Otherwise the window is
        // dimmed, and a new full-width popup is shown at the bottom with its item listener
        // attached.
        if (provincePopup != null && provincePopup.isShowing()) {
            provincePopup.dismiss();
            provincePopup = null;
        } else {
            // Setting alpha on the activity window's attributes dims the whole activity behind the
            // popup, and the value holds until the attributes are set again.
            LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            provincePopup = new PopupWindow(contentView,
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            provincePopup.setFocusable(true);
            provincePopup.setOutsideTouchable(true);
            provincePopup.update();
            // An empty bitmap background together with outside-touchable lets a tap outside close
            // the popup on older platform versions.
            provincePopup.setBackgroundDrawable(new BitmapDrawable());
            provincePopup.setAnimationStyle(R.style.Popwindow);
            provincePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            provincePopup.setOnDismissListener(new ChouseProvincePopupDismissListener(this));

            // Item clicks are wired only on the opening path, so a closing call leaves its freshly
            // inflated content view without listeners.
            contentList.setOnItemClickListener(new ChouseProvinceItemClickListener(this));
        }
    }

    /**
     * Same sequence as showProvincePopup, with the city adapter and a request keyed by provinceId.
     */
    final void showCityPopup(View view) {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popchouse_layout, null);
        TextView titleText = (TextView) contentView
                .findViewById(R.id.tvTitle_popchouse_layout);
        ListView contentList = (ListView) contentView
                .findViewById(R.id.lvContent_popchouse_layout);
        titleText.setText("选择城市");
        contentList.setAdapter(cityAdapter);
        loadCities();

        if (cityPopup != null && cityPopup.isShowing()) {
            cityPopup.dismiss();
            cityPopup = null;
        } else {
            LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            cityPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            cityPopup.setFocusable(true);
            cityPopup.setOutsideTouchable(true);
            cityPopup.update();
            cityPopup.setBackgroundDrawable(new BitmapDrawable());
            cityPopup.setAnimationStyle(R.style.Popwindow);
            cityPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            cityPopup.setOnDismissListener(new ChouseCityPopupDismissListener(this));

            contentList
                    .setOnItemClickListener(new ChouseCityItemClickListener(this));
        }
    }

    /**
     * Same sequence as showProvincePopup, with the district adapter and a request keyed by cityId.
     */
    final void showDistrictPopup(View view) {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popchouse_layout, null);
        TextView titleText = (TextView) contentView
                .findViewById(R.id.tvTitle_popchouse_layout);
        ListView contentList = (ListView) contentView
                .findViewById(R.id.lvContent_popchouse_layout);
        titleText.setText("选择区县");
        contentList.setAdapter(districtAdapter);
        loadDistricts();

        if (districtPopup != null && districtPopup.isShowing()) {
            districtPopup.dismiss();
            districtPopup = null;
        } else {
            LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            districtPopup = new PopupWindow(contentView,
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            districtPopup.setFocusable(true);
            districtPopup.setOutsideTouchable(true);
            districtPopup.update();
            districtPopup.setBackgroundDrawable(new BitmapDrawable());
            districtPopup.setAnimationStyle(R.style.Popwindow);
            districtPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            districtPopup.setOnDismissListener(new ChouseDistrictPopupDismissListener(this));

            contentList
                    .setOnItemClickListener(new ChouseDistrictItemClickListener(this));
        }
    }

    /**
     * Same sequence as showProvincePopup, with the school adapter and a request keyed by
     * districtId.
     */
    final void showSchoolPopup(View view) {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popchouse_layout, null);
        TextView titleText = (TextView) contentView
                .findViewById(R.id.tvTitle_popchouse_layout);
        ListView contentList = (ListView) contentView
                .findViewById(R.id.lvContent_popchouse_layout);
        titleText.setText("选择学校");
        contentList.setAdapter(schoolAdapter);
        loadSchools();

        if (schoolPopup != null && schoolPopup.isShowing()) {
            schoolPopup.dismiss();
            schoolPopup = null;
        } else {
            LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            schoolPopup = new PopupWindow(contentView,
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            schoolPopup.setFocusable(true);
            schoolPopup.setOutsideTouchable(true);
            schoolPopup.update();
            schoolPopup.setBackgroundDrawable(new BitmapDrawable());
            schoolPopup.setAnimationStyle(R.style.Popwindow);
            schoolPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            schoolPopup.setOnDismissListener(new ChouseSchoolPopupDismissListener(this));

            contentList.setOnItemClickListener(new ChouseSchoolItemClickListener(this));
        }

    }

    private void loadProvinces() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the province request shows the application's progress dialog; the other levels load
        // without it.
        CampusApplication.showProgressDialog(this);
        // The top level sends no parameters, so no area_id reaches the endpoint.
        SignedJsonObjectRequest provinceReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaUrl,
                new ChouseProvincePageListener(this),
                new ChouseProvincePageErrorListener(this), params);
        CampusApplication.requestQueue.add(provinceReq);
    }

    private void loadCities() {
        Map<String, String> params = new HashMap<String, String>();
        // provinceId is sent as area_id and is an empty string unless it was assigned after
        // construction.
        params.put("area_id", provinceId);
        SignedJsonObjectRequest cityReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaUrl,
                new ChouseCityPageListener(this),
                new ChouseCityPageErrorListener(this), params);
        CampusApplication.requestQueue.add(cityReq);
    }

    private void loadDistricts() {
        Map<String, String> params = new HashMap<String, String>();
        // cityId is sent as the parent area, and it starts as an empty string.
        params.put("area_id", cityId);
        SignedJsonObjectRequest districtReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaUrl,
                new ChouseDistrictPageListener(this),
                new ChouseErrorLogListener(this), params);
        CampusApplication.requestQueue.add(districtReq);
    }

    private void loadSchools() {
        Map<String, String> params = new HashMap<String, String>();
        // Schools come from the same area endpoint as the other levels. type "1" is the only
        // parameter that sets this request apart, and it matches the school request in
        // ChangeSchoolActivity.
        params.put("area_id", districtId);
        params.put("type", "1");
        SignedJsonObjectRequest schoolReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaUrl,
                new ChouseSchoolPageListener(this),
                new ChouseSchoolErrorLogListener(this), params);
        CampusApplication.requestQueue.add(schoolReq);
    }

}
