/*
 * Entry screen for opening a shop: it sets the shared title bar text, hides the right-hand item,
 * and wires the back button and two choice buttons to listener objects that each receive this
 * activity. The views are looked up first because initData and initListeners use them.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

/**
 * 
 * <b>功能描述：开商店的入口界面</b>
 */
public class OpenStoreActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private TextView rightView;
	private Button openMineButton;
	private Button openOtherButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_openshop);

		initViews();
		initData();
		initListeners();

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightView = (TextView) findViewById(R.id.tvRight_base_title);
		openMineButton = (Button) findViewById(R.id.btnOpenMine_activity_openshop);
		openOtherButton = (Button) findViewById(R.id.btnOpenOther_activity_openshop);

	}

	private void initData() {
		titleView.setText("开店");
		// INVISIBLE rather than GONE, so the right-hand title view still keeps its space in the
		// title bar layout.
		rightView.setVisibility(View.INVISIBLE);
	}

	private void initListeners() {
		backButton.setOnClickListener(new OpenStoreBackClickListener(this));
		openMineButton.setOnClickListener(new OpenStoreMineClickListener(this));
		openOtherButton.setOnClickListener(new OpenStoreOtherClickListener(this));

	}
}
