/*
 * Lists the current user's coaches in a pull-to-refresh list, with a title-bar field to search by
 * coach name. onCreate binds the views, creates the shared list and adapter, queues the first
 * load, configures the refresh header and then attaches listeners, each built with this activity.
 * loadCoaches and requestSearch both clear the shared list and post to the same endpoint keyed by
 * AppConstants.USER_NAME. The search adds a name parameter and routes the reply to different
 * response and error listeners. search checks the input before calling requestSearch.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CoachAdapter;
import com.campus.model.CoachInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的教练
 * 
 */
public class CoachListActivity extends BaseActivity {
	final static String TAG = CoachListActivity.class.getSimpleName();
	// 标题
	private ImageView backButton;
	private EditText searchEdit;
	private TextView rightText;
	// 教练
	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout footerView;
	CoachAdapter coachAdapter;
	/**
	 * Shared with the adapter and cleared in place, so the adapter keeps seeing the same instance.
	 */
	ArrayList<CoachInfo> coachList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachlist);

		initViews();
		initData();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		searchEdit = (EditText) findViewById(R.id.etTitle_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_coachlist);
		listView = (ListView) findViewById(R.id.lvContent_activity_coachlist);
		// Inflated with no parent; initData hides it.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer, null);
	}

	private void initData() {
		footerView.setVisibility(View.GONE);
		coachList = new ArrayList<CoachInfo>();
		coachAdapter = new CoachAdapter(this, coachList);
		listView.setAdapter(coachAdapter);
		// Queued before the refresh header is configured; the reply arrives asynchronously, so the
		// order does not matter to the result.
		loadCoaches();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		// Resistance 1.7 means the header moves less than the finger; refresh triggers once it is
		// pulled to 1.2 times the header height.
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		// With this off, refresh starts when the finger is released past the threshold, not as
		// soon as it is reached.
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new CoachListBackListener(this));
		rightText.setOnClickListener(new CoachListReloadListener(this));
		refreshLayout.setPtrHandler(new CoachListPtrHandler(this));
		listView.setOnScrollListener(new CoachListScrollListener(this));
		listView.setOnItemClickListener(new CoachListItemClickListener(this));
		coachAdapter.setOnCoachActionListener(new CoachListBookListener(this));
	}

	final void search() {
		// Trimmed, so input made only of whitespace counts as empty and only triggers the toast.
		String searchName = this.searchEdit.getText().toString().trim();
		if (searchName.equals("")) {
			ToastUtil.showShort(this, "请输入教练姓名");
		} else {
			requestSearch();
		}
	}

	private void requestSearch() {
		// Clears before the request is queued, so the list is empty while the search runs. The
		// adapter is notified of the cleared list here.
		coachList.clear();
		coachAdapter.notifyDataSetChanged();

		Map<String, String> params = new HashMap<String, String>();
		params.put("driving_id", AppConstants.USER_NAME);
		// Re-reads the field rather than taking a parameter; trimming matches the check made in
		// search.
		params.put("name", searchEdit.getText().toString().trim());

		SignedJsonObjectRequest searchRequest = new SignedJsonObjectRequest(ApiEndpoints.myCoachIndexUrl,
				new CoachListRefreshResponseListener(this), new CoachListLoadErrorListener(this), params);
		CampusApplication.requestQueue.add(searchRequest);
	}

	 
	/**
	 * 请求教练列表
	 */
	final void loadCoaches() {
		coachList.clear();
		// Notifying at once removes the old rows from screen before the reply arrives.
		coachAdapter.notifyDataSetChanged();

		Map<String, String> params = new HashMap<String, String>();
		params.put("driving_id", AppConstants.USER_NAME);
		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.myCoachIndexUrl,
				new CoachListLoadResponseListener(this), new CoachListErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}
}
