/*
 * Shows a two-panel trip-service screen: an intro panel filled from a server request, and an
 * application form for name, age, phone, address and appointment time. onCreate binds the views,
 * sets the starting tab state, then attaches click listeners; each listener object is built with
 * this activity so it can reach the package-visible fields and the final methods. The intro panel
 * starts visible and the form starts hidden. loadIntro is fired from initViewState, and showIntro
 * reads introInfo, so introInfo must be assigned before showIntro runs.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.IntroInfo;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import java.util.HashMap;

/**
 * 出行服务界面
 *
 */
public class OutingsServiceActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private TextView rightText;

    /**
     * Package-private, like the tabs, indicators and introInfo below, so code in
     * com.campus.activity can read and toggle these fields directly.
     */
    LinearLayout introPanel;        //出行服务介绍
    LinearLayout applyPanel;        //申请出行服务

    //顶部tAB
    TextView introTab;      //选项卡1
    TextView applyTab;      //选项卡2
    View introIndicator;    //服务介绍指示条
    View applyIndicator;    //申请出行服务的指示条

    //出行服务介绍
    private ImageView outingIcon;       //出行服务图标
    private TextView contentText;      //出行服务内容
    private TextView phoneText;        //联系电话
    private TextView addressText;      //地址

    //申请出行服务
    private EditText nameInput;     //姓名
    private EditText ageInput;      //年龄
    private EditText phoneInput;    //电话
    private EditText addressInput;  //地址
    private TextView chooseTimeText;    //选择预约时间
    private Button submitButton;        //预约

    //出行服务介绍
    IntroInfo introInfo;        //介绍信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_outingsservice);

        // Order matters: initViewState and bindListeners dereference the fields that initViews
        // assigns, and would throw NullPointerException if they ran first.
        initViews();
        initViewState();
        bindListeners();
    }

    private void initViews() {

        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);

        outingIcon = (ImageView) findViewById(R.id.ivOutingIcon_activity_outingsservice);

        introTab = (TextView) findViewById(R.id.tvIntro_activity_outingsservice);
        introIndicator = findViewById(R.id.viewIntro_activity_outingsservice);
        applyTab = (TextView) findViewById(R.id.tvApply_activity_outingsservice);
        applyIndicator = findViewById(R.id.viewApply_activity_outingsservice);
        introPanel = (LinearLayout) findViewById(R.id.llIntro_activity_outingsservice);
        contentText = (TextView) findViewById(R.id.tvContent_activity_outingsservice);
        phoneText = (TextView) findViewById(R.id.tvPhone_activity_outingsservice);
        addressText = (TextView) findViewById(R.id.tvAddress_activity_outingsservice);
        applyPanel = (LinearLayout) findViewById(R.id.llApply_activity_outingsservice);
        nameInput = (EditText) findViewById(R.id.etUserName_activity_outingsservice);
        ageInput = (EditText) findViewById(R.id.etUserAge_activity_outingsservice);
        phoneInput = (EditText) findViewById(R.id.etUserPhone_activity_outingsservice);
        addressInput = (EditText) findViewById(R.id.etUserAddress_activity_outingsservice);
        chooseTimeText = (TextView) findViewById(R.id.tvChooseTime_activity_outingsservice);
        submitButton = (Button) findViewById(R.id.btnSubmit_activity_outingsservice);
    }

    private void initViewState() {

        titleText.setText("出行服务");
        rightText.setVisibility(View.GONE);

        // The intro tab starts selected: its panel and indicator are visible and its label is
        // orange, while the apply side below is hidden and gray.
        introPanel.setVisibility(View.VISIBLE);
        introTab.setTextColor(getResources().getColor(R.color.orange));
        introIndicator.setVisibility(View.VISIBLE);

        applyPanel.setVisibility(View.GONE);
        applyTab.setTextColor(getResources().getColor(R.color.text_gray));
        applyIndicator.setVisibility(View.GONE);

        // The request goes out during onCreate, so the intro data is fetched once each time the
        // activity is created.
        loadIntro();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new OutingsServiceBackClickListener(this));
        introTab.setOnClickListener(new OutingsServiceTabOneClickListener(this));
        applyTab.setOnClickListener(new OutingsServiceTabTwoClickListener(this));
        submitButton.setOnClickListener(new OutingsServiceRefreshClickListener(this));
        chooseTimeText.setOnClickListener(new OutingsServiceNoopClickListener(this));
    }


    private void loadIntro() {
        // The parameter map is empty, so the endpoint is called with no fields of its own.
        HashMap<String, String> params = new HashMap<String, String>();

        SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(
                ApiEndpoints.tripIndexUrl,
                new OutingsInfoResponseListener(this),
                new OutingsErrorListener(this),
                params);

        // The request is queued on the application-wide request queue, and its result arrives
        // asynchronously through the two listener objects, which are given this activity.
        CampusApplication.requestQueue.add(signedJsonObjectRequest);
    }


    final void showIntro() {
        // introInfo must be non-null here. The image address is uploadUrl with img appended
        // directly, so img has to be a path relative to that base.
        CampusApplication.displayImage(ApiEndpoints.uploadUrl + introInfo.img,outingIcon);
        contentText.setText(introInfo.content);
        phoneText.setText(introInfo.phone);
        addressText.setText(introInfo.addresss);
    }


    /**
     * 校验表单
     */

    final void validateForm() {

        // Each check trims the text first, so a field holding only spaces counts as empty. The
        // checks stop at the first empty field, in the order name, age, phone, address, time, so
        // only that one field is reported per call.
        if (nameInput.getText().toString().trim().equals("")) {
            ToastUtil.showShort(this, "请输入您的名字");
            return;
        }

        if (ageInput.getText().toString().trim().equals("")) {
            ToastUtil.showShort(this, "请输入您的年龄");
            return;
        }

        if (phoneInput.getText().toString().trim().equals("")) {
            ToastUtil.showShort(this, "请输入您的电话");
            return;
        }

        if (addressInput.getText().toString().trim().equals("")) {
            ToastUtil.showShort(this, "请输入您的地址");
            return;
        }

        // chooseTimeText is a TextView rather than an input, so it is non-empty only if something
        // sets its text; its click listener is attached in bindListeners.
        if (chooseTimeText.getText().toString().trim().equals("")) {
            ToastUtil.showShort(this, "请选择预约时间");
            return;
        }


    }

}
