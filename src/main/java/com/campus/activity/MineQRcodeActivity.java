/*
 * Shows the user's QR code screen: onCreate finds the views, sets the title with the right button
 * hidden, and requests the share link for the stored user_id through the app-wide queue. The
 * response and error are handled by MineQrResponseListener and MineQrErrorListener, which receive
 * this activity.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public class MineQRcodeActivity extends BaseActivity {

    static final String TAG = MineQRcodeActivity.class.getSimpleName();
    private ImageView backButton;
    private TextView titleView;
    private TextView rightView;
    ImageView qrImageView;// 二维码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineqrcode);
        initViews();
        initTitleBar();
        bindListeners();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleView = (TextView) findViewById(R.id.tvTitle_base_title);
        rightView = (TextView) findViewById(R.id.tvRight_base_title);
        qrImageView = (ImageView)findViewById(R.id.ivQRcode_activity_mineqrcode);
    }

    private void initTitleBar() {
        titleView.setText("我的二维码");
        rightView.setVisibility(View.INVISIBLE);
        // The request is sent as soon as the title is set, without a login check, and falls back
        // to an empty user_id when preferences hold none.
        loadQrCode();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new MineQrBackClickListener(this));
    }

    private void loadQrCode() {
        String url = ApiEndpoints.shareLinkUrl;
        Map<String, String> params = new HashMap<String, String>();
        String userId = CampusApplication.preferences.getString("user_id", "");
        params.put("user_id", userId);
        SignedJsonObjectRequest jsonObjRequest = new SignedJsonObjectRequest(
                url, new MineQrResponseListener(this), new MineQrErrorListener(this), params);
        CampusApplication.requestQueue.add(jsonObjRequest);
    }
}
