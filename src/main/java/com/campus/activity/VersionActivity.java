/*
 * Shows the app's version name prefixed with V, plus a feedback button. setupViews looks the
 * version up through getVersionName while filling the title bar. setListeners wires the back and
 * feedback buttons to listener objects built with this activity.
 */
package com.campus.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;

public class VersionActivity extends BaseActivity {

	/**
	 * 返回按钮
	 */
	private ImageView backImage;

	/**
	 * 标题
	 */
	private TextView titleText;

	/**
	 * 右侧文字
	 */
	private TextView rightText;

	/**
	 * 右侧图片
	 */
	private ImageView rightImage;

	/**
	 * 当前版本号
	 */
	private TextView versionCodeText;

	/**
	 * 意见反馈
	 */
	private Button feedbackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version);

		initViews();
		setupViews();
		setListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		rightImage = (ImageView) findViewById(R.id.ivRight_base_title);
		versionCodeText = (TextView) findViewById(R.id.tvVersionCode_activity_version);
		feedbackButton = (Button) findViewById(R.id.btnFeedBack_activity_version);
	}

	/**
	 * 装载视图
	 */
	private void setupViews() {
		titleText.setText("版本");
		rightText.setVisibility(View.GONE);
		rightImage.setVisibility(View.INVISIBLE);
		versionCodeText.setText("V" + getVersionName());
	}

	/**
	 * 设置监听事件
	 */
	private void setListeners() {
		backImage.setOnClickListener(new VersionCloseListener(this));
		feedbackButton.setOnClickListener(new VersionFeedBackListener(this));
	}

	/**
	 * 获取版本号
	 * @return 当前应用的版本号
	 */
	private String getVersionName() {
		String version = null;
        try {
            // Looks up the fixed package name com.campus. If no such package is installed,
            // NameNotFoundException leads to null, and setupViews then shows Vnull because string
            // concatenation turns null into the text null.
            PackageInfo info = getPackageManager().getPackageInfo("com.campus",
                    PackageManager.GET_CONFIGURATIONS);
            version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
