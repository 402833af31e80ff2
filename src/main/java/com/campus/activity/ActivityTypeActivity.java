/*
 * Shows every activity class in a grid. onCreate reads the is_home flag (false when absent), then
 * builds views, data and listeners in that order. initData binds an adapter to an empty list and
 * requests the classes with an empty parameter map; ActivityTypeResponseListener and
 * ActivityTypeErrorListener handle the reply, and ActivityTypeSelectListener on the adapter
 * handles a chosen class.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ActivityClassAdapter;
import com.campus.model.ActivityClassInfo;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityTypeActivity extends BaseActivity {

	private ImageView backImage;
	private TextView titleText;
	private TextView rightText;
	private GridView gridView;

	ArrayList<ActivityClassInfo> classList;
	ActivityClassAdapter classAdapter;

	/**
	 * Set only from the is_home extra; stays false when there are no extras.
	 */
	boolean isHome = false;
	final static String TAG = ActivityTypeActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_typeactivity);
		Bundle bs = getIntent().getExtras();
		if (bs != null) {
			isHome = bs.getBoolean("is_home");
		}
		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		gridView = (GridView) findViewById(R.id.gvType_activity_typeactivity);
	}

	private void initData() {
		titleText.setText("全部活动");
		rightText.setVisibility(View.GONE);
		classList = new ArrayList<ActivityClassInfo>();
		// The adapter holds classList itself, so filling that list is what changes the grid.
		classAdapter = new ActivityClassAdapter(this, classList);
		gridView.setAdapter(classAdapter);

		loadActivityClasses();
	}

	private void initListeners() {
		backImage.setOnClickListener(new ActivityTypeCloseListener(this));
		classAdapter.setListener(new ActivityTypeSelectListener(this));
	}

	/**
	 * The request sends an empty parameter map, so every class is requested without filters.
	 */
	private void loadActivityClasses() {
		HashMap<String, String> params = new HashMap<String, String>();

		SignedJsonObjectRequest jsonRequest = new SignedJsonObjectRequest(
				ApiEndpoints.activityClassUrl, new ActivityTypeResponseListener(this),
				new ActivityTypeErrorListener(this), params);
		CampusApplication.requestQueue.add(jsonRequest);
	}

}
