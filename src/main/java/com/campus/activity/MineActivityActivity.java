/*
 * My-activities list: a ListView inside a pull-to-refresh layout, with a footer view kept hidden
 * until it is needed. loadActivities requests the page in currentPage for the stored user id, and
 * removeActivity asks the server to delete the item at a list position. The activities list is
 * shared with the adapter, and the separate response, scroll, refresh and item listeners receive
 * this activity so they can change the list, the page and the footer.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ActivityMineAdapter;
import com.campus.model.ActivityInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的活动
 * ListView实现滚动加载
 * 最后一条显示出底部布局
 *
 */
public class MineActivityActivity extends BaseActivity {
	
	// 界面所包含的活动数组和适配器
	ArrayList<ActivityInfo> activities;
	/**
	 * It shares the activities list by reference, so changes to the list show after the adapter is
	 * notified.
	 */
	ActivityMineAdapter activityAdapter;
	
	/**
	 * One-based page number sent as the "page" parameter.
	 */
	int currentPage = 1;
	// 标记
	String TAG = MineActivityActivity.class.getSimpleName();
	
	// 视图 -----------------------------------
	private ImageView backButton;
	private TextView titleText, rightText;
	
	
    // 里面放两个组件  ListView和 headerView
	PtrClassicFrameLayout refreshLayout;
	
	ListView listView;
	
	// listView里应该放 底部的footer布局
	LinearLayout footerView;
	/**
	 * 加载界面
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_mineactivity);
		
		initViews();
		
		initList();
		
		setListeners();
		
	}
	
	/**
	 * 加载视图
	 */
	private void initViews() {
		
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_mineactivity);
		listView = (ListView) findViewById(R.id.lvContent_activity_mineactivity);
		// listView里应该放 底部的布局
		footerView = (LinearLayout)LayoutInflater.from(MineActivityActivity.this).inflate(R.layout.footer, null);
	}
	
	
	private void initList() {
		
		titleText.setText("我的活动");
		rightText.setVisibility(View.INVISIBLE);
		
		// listView添加底部布局
		listView.addFooterView(footerView);
		// 底部的布局隐藏
		footerView.setVisibility(View.GONE);
		// 初始 集合 适配器
		activities = new ArrayList<ActivityInfo>();
		activityAdapter = new ActivityMineAdapter(MineActivityActivity.this, activities);
		// 适配器  给ListView
		listView.setAdapter(activityAdapter);
		// 加载 活动
		loadActivities();
		// 给刷新控件设置最后更新时间的关联对象
		refreshLayout.setLastUpdateTimeRelateObject(this);
		// 设置弹簧效果  值越大  向下拉动越费劲
		refreshLayout.setResistance(1.7f);
		// 设置触屏拉动距离是刷新头部高的倍数时才开始刷新
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		// 弹回刷新头部的动画时间 毫秒
		refreshLayout.setDurationToClose(200);
		// 控件回滚动画时间  毫秒
		refreshLayout.setDurationToCloseHeader(1000);
		// 设置是否是下拉刷新  手动设置为false  
		refreshLayout.setPullToRefresh(false);
		// 保持 刷新头部  刷新的时候，控件不滚回看不到的位置
		refreshLayout.setKeepHeaderWhenRefresh(true);
		
	}
	
	/**
	 * 设置监听器
	 */
	private void setListeners() {
		
		// The back, refresh, scroll, item-click and delete callbacks all get this activity; the
		// delete callback is attached to the adapter rather than to the ListView.
		backButton.setOnClickListener(new MineActivityFinishClickListener(this));
		
		// 设置回调方法，一旦有拉动动作便触发此回调方法
		refreshLayout.setPtrHandler(new MineActivityRefreshHandler(this));
		
		// 设置ListView 滚动加载
		listView.setOnScrollListener(new MineActivityScrollListener(this));
		
		// 条目点击监听器 进入 条目详情
		listView.setOnItemClickListener(new MineActivityItemClickListener(this));
		
		activityAdapter.setOnActivityDeleteListener(new MineActivityItemCallback(this));
		
	}


	/**
	 * 加载活动集合 刷新
	 */
	
	final void loadActivities() {
		
		Map<String, String> params = new HashMap<String, String>();
		// A missing user_id preference sends an empty string instead of failing locally.
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		// The page number is sent as text, for example page 2 as "2".
		params.put("page", currentPage + "");
		
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.userActivityListUrl, new MineActivityPageResponseListener(this), new MineActivityPageErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
		
	}
	
	/**
	 * 删除活动 刷新
	 */
	final void removeActivity(int position) {
		
		Map<String, String> params = new HashMap<String, String>();
		// The position must index into activities, otherwise get throws IndexOutOfBoundsException.
		// The same position is passed on to the delete response listener.
		params.put("activity_id", activities.get(position).id);
		
		LogUtil.logDebug(TAG, params.toString());
		
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.deleteActivityUrl, new MineActivityDeleteResponseListener(this, position), new MineActivityDeleteErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
		
	}
}
