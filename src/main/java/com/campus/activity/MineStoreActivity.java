/*
 * Collects a shop application form, checks the required fields in a fixed order and posts the
 * trimmed values as a signed request. openType, taken from the launching intent's "OpenType"
 * extra, picks the endpoint, with "Other" and "Mine" each mapped to their own URL.
 * validateAndSubmit is the entry point and reaches submitApply only when every check passes. The
 * back and submit buttons use separate listener classes, and the request's outcome goes to
 * separate response and error listeners that receive this activity.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

public class MineStoreActivity extends BaseActivity {
    private static final String TAG = MineStoreActivity.class.getSimpleName();

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private EditText storeNameEdit;
    private EditText personNameEdit;
    private EditText personIdEdit;
    private EditText personAddressEdit;
    private EditText personPhoneEdit;
    private EditText businessLicenseEdit;
    private EditText timeEdit;
    private EditText storeAddressEdit;
    private Button submitButton;
    /**
     * Keeps its empty initial value when the intent carries no extras.
     */
    private String openType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minestore);

        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            // A bundle without the "OpenType" key stores null here; submitApply compares it
            // null-safely.
            openType = bundle.getString("OpenType");
        }

        initViews();

        initData();

        initListeners();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        storeNameEdit = (EditText) findViewById(R.id.etStoreName_activity_minestore);
        personNameEdit = (EditText) findViewById(R.id.etPersonName_activity_minestore);
        personIdEdit = (EditText) findViewById(R.id.etPersonId_activity_minestore);
        personAddressEdit = (EditText) findViewById(R.id.etPersonAddress_activity_minestore);
        personPhoneEdit = (EditText) findViewById(R.id.etPersonPhone_activity_minestore);
        businessLicenseEdit = (EditText) findViewById(R.id.etBusinessLicense_activity_minestore);
        timeEdit = (EditText) findViewById(R.id.etTime_activity_minestore);
        storeAddressEdit = (EditText) findViewById(R.id.etStoreAddress_activity_minestore);
        submitButton = (Button) findViewById(R.id.btnSubmit_activity_minestore);
    }

    private void initData() {
        titleText.setText("开店");
        rightText.setVisibility(View.GONE);
    }

    private void initListeners() {
        backImage.setOnClickListener(new MineStoreBackClickListener(this));

        submitButton.setOnClickListener(new MineStoreRefreshClickListener(this));
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows one toast and sends
     * nothing. Emptiness is tested before the ID-card and phone format checks, so a blank field
     * gets the "please enter" message, while a blank phone and a malformed phone show the same
     * text. Only the store name, owner, ID number, phone and store address are checked.
     */
    final void validateAndSubmit() {
        if (storeNameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入店名");
        } else if (personNameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入业主");
        } else if (personIdEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入身份证号");
        } else if (!ValidateUtil.isIdCard(personIdEdit.getText().toString().trim())) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入正确的身份证号");
        } else if (personPhoneEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入有效手机号");
        } else if (!ValidateUtil.isValidPhone(personPhoneEdit.getText().toString().trim())) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入有效手机号");
        } else if (storeAddressEdit.getText().toString().trim().equals("")) {
            ToastUtil.showShort(MineStoreActivity.this, "请输入公司地址");
        } else {
            submitApply();
        }
    }

    private void submitApply() {
        // Every value is trimmed, matching exactly what validateAndSubmit checked.
        Map<String, String> map = new HashMap<String, String>();
        map.put("shop_name", storeNameEdit.getText().toString().trim());
        map.put("proposer", personNameEdit.getText().toString().trim());
        map.put("id_card", personIdEdit.getText().toString().trim());
        map.put("phone", personPhoneEdit.getText().toString().trim());

        // school_id comes from the "mschool_id" preference, not from the form.
        map.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
        map.put("address", storeAddressEdit.getText().toString().trim());
        map.put("signature", AppConstants.SIGNATURE_MD5_KEY);

        // Only the exact, case-sensitive values "Other" and "Mine" select a URL; any other
        // openType, including null, leaves url as initialized here.
        String url = "";
        if ("Other".equals(openType)) {
            url = ApiEndpoints.helpOtherApplicationShopUrl;
        } else if ("Mine".equals(openType)) {
            url = ApiEndpoints.consumerApplicationShopUrl;
        }

        // only the keys: the values hold the signature key and personal data
        LogUtil.logDebug(TAG, map.keySet().toString());
		SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(
				url, new MineStoreResponseListener(this),
				new MineStoreErrorListener(this), map);
		CampusApplication.requestQueue.add(signedJsonObjectRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 6400, a still-missing user closes the screen; otherwise initData resets
        // the title bar.
        if (requestCode == 6400) {
            if (UserManager.getCurrentUser() == null) {
                MineStoreActivity.this.finish();
            } else {
                initData();
            }
        }
    }
}
