/*
 * Lets the user change city and then school. All areas are fetched in one request, normalised and
 * sorted by initial letter for a list with an A-Z side bar, and they can be filtered with a pinyin
 * search. showSchoolPopup opens a bottom popup that requests the districts of currentCity, and
 * loadSchools fills that popup's school list for a given area id. Requests go through the
 * application's shared queue with listener objects built from this activity. The lists, adapters
 * and currentCity held in fields are the state those listeners and this class share. fromWelcome
 * records whether the launching intent marked the screen as opened from the welcome flow.
 */
package com.campus.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.PinyinUtil;
import app.util.ProvinceComparator;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CityListAdapter;
import com.campus.adapter.ProvinceAdapter;
import com.campus.adapter.SchoolAdapter;
import com.campus.adapter.SelectableDistrictAdapter;
import com.campus.model.DistrictInfo;
import com.campus.model.ProvinceInfo;
import com.campus.model.SchoolInfo;
import com.campus.view.LetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// 切换学校
public class ChangeSchoolActivity extends BaseActivity {

    static final String TAG = ChangeSchoolActivity.class.getSimpleName();
    private ImageView backIcon;
    private TextView titleText;
    private TextView rightText;
    /**
     * Source list read by sortCities. Its entries are changed in place and then appended to
     * sortedCities.
     */
    ArrayList<ProvinceInfo> allCities;// 保存所有城市
    EditText searchEdit;
    TextView cancelText;
    ListView searchResultList;
    private ProvinceAdapter searchAdapter;
    private TextView overlayText;
    LetterListView letterList;
    ListView cityListView;
    CityListAdapter cityAdapter;

    ArrayList<SchoolInfo> schools;
    SchoolAdapter schoolAdapter;

    ArrayList<DistrictInfo> districts;
    SelectableDistrictAdapter districtAdapter;
    /**
     * Starts as an empty object so the adapter and popup can read it before any choice is made.
     * initData fills its name and area_id from preferences.
     */
    ProvinceInfo currentCity = new ProvinceInfo();
    DistrictInfo currentDistrict = new DistrictInfo();

    ArrayList<ProvinceInfo> cityGroups;

    ArrayList<ProvinceInfo> sortedCities;
    ArrayList<ProvinceInfo> searchResults;

    private ProvinceComparator pinyinComparator;
    private PinyinUtil pinyinUtil;

    PopupWindow schoolPopup;
    private DisplayMetrics metrics;
    boolean fromWelcome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeschool);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, hence the check. A bundle
        // without the "isWel" key also yields false.
        if (bundle != null)
            fromWelcome = bundle.getBoolean("isWel");

        bindViews();
        initData();
        bindListeners();
    }

    private void bindViews() {
        backIcon = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        searchEdit = (EditText) findViewById(R.id.etSearch_activity_changeschool);
        cancelText = (TextView) findViewById(R.id.tvCancel_activity_changeschool);
        searchResultList = (ListView) findViewById(R.id.lvSearchResult_activity_changeschool);
        overlayText = (TextView) findViewById(R.id.tvOverLay_activity_changeschool);
        letterList = (LetterListView) findViewById(R.id.mlvContent_activity_changeschool);
        cityListView = (ListView) findViewById(R.id.lvContent_activity_changeschool);
    }

    private void initData() {
        pinyinUtil = PinyinUtil.getInstance();
        titleText.setText("城市选择");
        rightText.setVisibility(View.GONE);
        allCities = new ArrayList<ProvinceInfo>();
        cityGroups = new ArrayList<ProvinceInfo>();
        sortedCities = new ArrayList<ProvinceInfo>();

        currentCity.name = CampusApplication.preferences
                .getString("mcity_name", "");
        currentCity.area_id = CampusApplication.preferences.getString(
                "mcity_id", "");// 获得当前城市的ProvinceInfo值
        // The adapter receives currentCity and both lists by reference, so later changes to them
        // show after notifyDataSetChanged.
        cityAdapter = new CityListAdapter(this, currentCity, cityGroups,
                sortedCities);
        cityListView.setAdapter(cityAdapter);

        searchResults = new ArrayList<ProvinceInfo>();
        searchAdapter = new ProvinceAdapter(this, searchResults);
        searchResultList.setAdapter(searchAdapter);

        letterList.setTextView(overlayText);

        // Requested last, after every adapter exists.
        loadCities();
    }

    private void bindListeners() {
        backIcon.setOnClickListener(new ChangeSchoolCloseClickListener(this));

        letterList.setOnTouchingLetterChangedListener(new ChangeSchoolLetterSelectListener(this));

        cityListView.setOnItemClickListener(new ChangeSchoolProvinceClickListener(this));

        cityAdapter.setHeaderListener(new ChangeSchoolCityRestoreListener(this));

        cityAdapter.setLetterListener(new ChangeSchoolProvinceSelectListener(this));

        searchEdit.addTextChangedListener(new ChangeSchoolSearchWatcher(this));

        cancelText.setOnClickListener(new ChangeSchoolSearchClearListener(this));

        searchResultList.setOnItemClickListener(new ChangeSchoolHotCityClickListener(this));
    }

    /*
     * 加载所有城市到内存
     */
    private void loadCities() {
        // Both lists are emptied here and not in sortCities, which only appends. sortedCities must
        // therefore be cleared before each sort pass, or its entries repeat.
        cityGroups.clear();
        sortedCities.clear();
        // The all-areas request sends no parameters, so the map stays empty.
        HashMap<String, String> params = new HashMap<String, String>();
        SignedJsonObjectRequest allCityReq = new SignedJsonObjectRequest(
                ApiEndpoints.allAreaUrl, new ChangeSchoolProvinceResponseListener(this),
                new ChangeSchoolErrorListener(this), params);
        CampusApplication.requestQueue.add(allCityReq);
    }

    /*
     * 将所有城市按字母进行排序
     */
    final void sortCities() {
        // The incoming first_letter is treated as the city's full pinyin and is rewritten to a
        // single letter. For example, "beijing" becomes pinying "BEIJING" and first_letter "B",
        // while a value starting with a digit gets "#". first_letter must be non-empty or
        // substring throws. Because entries change in place, a second pass over the same objects
        // would read the single letter as the pinyin.
        for (ProvinceInfo cityInfo : allCities) {
            String pinyin = cityInfo.first_letter.toUpperCase();
            String letter = pinyin.substring(0, 1);
            if (letter.matches("[A-Z]"))
                cityInfo.first_letter = letter.toUpperCase();
            else
                cityInfo.first_letter = "#";
            cityInfo.pinying = pinyin;
            sortedCities.add(cityInfo);
        }
        pinyinComparator = new ProvinceComparator();
        // The adapter is notified only after sorting, so the list is never redrawn in unsorted
        // order.
        Collections.sort(sortedCities, pinyinComparator);
        cityAdapter.notifyDataSetChanged();
    }

    /*
     * 显示选择区域和学校的弹窗
     */
    void showSchoolPopup(View view) {
        // Inflated with a null parent, because the popup window supplies the container.
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.chooseschool_pop, null);
        TextView cityText = (TextView) contentView
                .findViewById(R.id.tvCurrentCity_chooseschool_pop);
        cityText.setText(currentCity.name);
        TextView cancelText = (TextView) contentView
                .findViewById(R.id.tvCancel_chooseschool_pop);
        TextView applyText = (TextView) contentView
                .findViewById(R.id.tvApply_chooseschool_pop);
        ListView districtListView = (ListView) contentView
                .findViewById(R.id.lvDistrict_chooseschool_pop);
        // New lists and adapters are created on every call and replace the fields, so listeners
        // and loadSchools always work on the latest popup's lists.
        districts = new ArrayList<DistrictInfo>();
        districtAdapter = new SelectableDistrictAdapter(this, districts);
        districtListView.setAdapter(districtAdapter);
        ListView schoolListView = (ListView) contentView
                .findViewById(R.id.lvSchool_chooseschool_pop);
        schools = new ArrayList<SchoolInfo>();
        schoolAdapter = new SchoolAdapter(this, schools);
        schoolListView.setAdapter(schoolAdapter);
        // Runs on every call, including one that only closes an open popup. It sends
        // currentCity.id, and initData fills name and area_id but not id.
        loadDistricts();

        // Works as a toggle: a showing popup is dismissed and dropped, and otherwise a new one is
        // built and shown.
        if (schoolPopup != null && schoolPopup.isShowing()) {
            schoolPopup.dismiss();
            schoolPopup = null;
        } else {
            metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The popup spans the full screen width and the parent height, and it is anchored to
            // the bottom of the window.
            schoolPopup = new PopupWindow(contentView, metrics.widthPixels,
                    LayoutParams.MATCH_PARENT);
            schoolPopup.setFocusable(true);
            schoolPopup.setOutsideTouchable(true);
            // An empty bitmap background is set together with outside-touchable, which PopupWindow
            // needs on older platform versions for a touch outside to dismiss it.
            schoolPopup.setBackgroundDrawable(new BitmapDrawable());
            schoolPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            schoolPopup.setOnDismissListener(new ChangeSchoolDismissListener(this));

            // The popup's controls get their listeners only on the opening path.
            cancelText.setOnClickListener(new ChangeSchoolPopupCloseClickListener(this));

            districtListView.setOnItemClickListener(new ChangeSchoolDistrictClickListener(this));

            schoolListView.setOnItemClickListener(new ChangeSchoolSchoolClickListener(this));

            applyText.setOnClickListener(new ChangeSchoolApplyClickListener(this));
        }
    }

    /*
     * 加载学校信息到内存
     */
    void loadSchools(String schoolId) {
        // Clears the list and refreshes the view before requesting, so schools of a previously
        // chosen area do not linger while the request runs.
        schools.clear();
        schoolAdapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<String, String>();
        // The id is sent as area_id. The extra type "1" is what separates this request from the
        // district request on the same endpoint.
        params.put("area_id", schoolId);
        params.put("type", "1");

        SignedJsonObjectRequest schoolReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaUrl,
                new ChangeSchoolSchoolPageListener(this),
                new ChangeSchoolSchoolPageErrorListener(this), params);
        CampusApplication.requestQueue.add(schoolReq);
    }

    /*
     * 加载区域信息到内存
     */
    private void loadDistricts() {
        districts.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("area_id", currentCity.id);
        SignedJsonObjectRequest districtReq = new SignedJsonObjectRequest(
                ApiEndpoints.areaUrl,
                new ChangeSchoolDistrictPageListener(this),
                new ChangeSchoolDistrictPageErrorListener(this), params);
        CampusApplication.requestQueue.add(districtReq);
    }

    /*
     * 根据EditText内输入的文字搜索城市
     */
    final void searchCities(String cityName) {
        // Switches to search mode by hiding the city list and letter bar and showing the results
        // list and the cancel control.
        cityListView.setVisibility(View.GONE);
        letterList.setVisibility(View.GONE);
        searchResultList.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
        searchResults.clear();
        // The query is converted to pinyin and uppercased to match the pinying values set by
        // sortCities. Matching is by substring, so "BEI" matches both "BEIJING" and "HEBEI", and
        // an empty converted query matches every city. Only sortedCities is searched, so nothing
        // is found before sortCities has run.
        String name = pinyinUtil.toPinyin(cityName).toUpperCase();
        for (int i = 0; i < sortedCities.size(); i++) {
            if (sortedCities.get(i).pinying.contains(name)) {
                searchResults.add(sortedCities.get(i));
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

}
