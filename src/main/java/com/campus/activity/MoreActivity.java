/*
 * Settings-style screen with a version button and a logout button, whose click handlers are
 * separate listener classes. requestLogout posts a signed logout request only while
 * CampusApplication reports a current user, and shows a progress dialog first. The result goes to
 * the logout success and error listeners, which receive this activity.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public class MoreActivity extends BaseActivity {
    static final String TAG = MoreActivity.class.getSimpleName();

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImage;
    private Button versionButton;
    private Button exitLoginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        initViews();

        initData();

        initListeners();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        rightImage = (ImageView) findViewById(R.id.ivRight_base_title);
        versionButton = (Button) findViewById(R.id.btnVersion_activity_more);
        exitLoginButton = (Button) findViewById(R.id.btnExitLogin_activity_more);
    }

    private void initData() {
        titleText.setText("更多");
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.INVISIBLE);
    }

    private void initListeners() {
        backImage.setOnClickListener(new MoreBackClickListener(this));
        versionButton.setOnClickListener(new MoreVersionClickListener(this));
        exitLoginButton.setOnClickListener(new MoreItemClickListener(this));
    }

    /**
     * Does nothing when there is no current user: no dialog appears and no request is sent. The
     * dialog is shown before the request is enqueued, and nothing in this method dismisses it.
     */
    final void requestLogout() {
        if (CampusApplication.getInstance().getCurrentUser() != null) {

            Map<String, String> params = new HashMap<String, String>();
            // The signature constant from AppConstants is the only parameter.
            params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
            CampusApplication.showProgressDialog(MoreActivity.this);

			SignedJsonObjectRequest logoutRequest = new SignedJsonObjectRequest(
					ApiEndpoints.consumerLogoutUrl, new LogoutSuccessListener(
							this), new LogoutErrorListener(this), params);
			CampusApplication.requestQueue.add(logoutRequest);
        }
    }
}
