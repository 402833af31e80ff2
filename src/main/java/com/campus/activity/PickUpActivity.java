/*
 * Sets up a pickup booking screen with its own title, the right title text hidden, and four text
 * views for the appointment time, pickup address, total and payment action. onCreate looks up the
 * views, sets their starting state, then attaches a listener object, built with this activity, to
 * the back button and to the time, address and pay views.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

/**
 * 接送界面
 *
 */
public class PickUpActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private TextView rightText;

    private TextView timeText;        //预约时间
    private TextView addressText;       //接送地址
    private TextView totalText;         //总计
    private TextView payText;           //支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pickup);

        initViews();
        initViewState();
        bindListeners();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);

        timeText = (TextView) findViewById(R.id.tvTime_activity_pickup);
        addressText = (TextView) findViewById(R.id.tvAddress_activity_pickup);
        totalText = (TextView) findViewById(R.id.tvTotal_activity_pickup);
        payText = (TextView) findViewById(R.id.tvPay_activity_pickup);
    }

    private void initViewState() {

        titleText.setText("预约接送");

        rightText.setVisibility(View.GONE);

        // setupData runs after the title is set, so anything it fills works on views already bound
        // by initViews.
        setupData();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new PickUpCloseClickListener(this));
        timeText.setOnClickListener(new PickUpNoopClickListener(this));
        addressText.setOnClickListener(new PickUpEmptyClickListener(this));
        payText.setOnClickListener(new PickUpIdleClickListener(this));
    }

    private void setupData() {

    }

}
