/*
 * Shows exam notices page by page in a ListView inside a pull-to-refresh frame. onCreateView
 * inflates the layout and binds the views. It then adds a hidden footer, attaches an adapter over
 * an empty list, loads page 1 and configures the refresh frame. The refresh handler, the scroll
 * listener and the response listeners all receive this fragment and share its page counter, list
 * and adapter. loadExams sends whatever page holds, so callers set page before calling it.
 */
package com.campus.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ExamNoticeAdapter;
import com.campus.model.ExamInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 考试通知，考试安排fragment
 */
public class ExamNoticeFragment extends Fragment {
	private static final String TAG = ExamNoticeFragment.class.getSimpleName();

	protected ProgressDialog progressDialog;
	PtrClassicFrameLayout refreshLayout;
	ListView listView;
	ArrayList<ExamInfo> exams;
	ExamNoticeAdapter examAdapter;
	private LinearLayout footerView;
	/**
	 * Pages count from 1. loadExams sends the value unchanged, and it is never changed in this
	 * class itself.
	 */
	int page = 1;

	public ExamNoticeFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_examnotice, null);
		bindViews(view);
		setupList();
		setRefreshListeners();
		return view;
	}

	private void bindViews(View view) {
		refreshLayout = (PtrClassicFrameLayout) view
				.findViewById(R.id.ptrClassicFrameLayout_fragment_examnotice);
		listView = (ListView) view
				.findViewById(R.id.lvContent_fragment_examnotice);
		footerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.footer, null);
	}

	private void setupList() {
		// The footer is added before setAdapter, because older ListView versions reject
		// addFooterView after an adapter is set. It stays hidden until something makes it visible.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		exams = new ArrayList<ExamInfo>();
		examAdapter = new ExamNoticeAdapter(getActivity(), exams);
		listView.setAdapter(examAdapter);

		// The first request goes out during view creation, using page 1.
		loadExams();

		refreshLayout.setLastUpdateTimeRelateObject(this);
		// Resistance 1.7 makes the header move slower than the finger. Refresh starts once the
		// pull reaches 1.2 times the header height. The frame closes in 200 ms and the header in
		// 1000 ms. With pull-to-refresh off, refresh begins on release rather than while pulling.
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	private void setRefreshListeners() {
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setPtrHandler(new ExamNoticeRefreshHandler(this));
		listView.setOnScrollListener(new ExamNoticeScrollListener(this));
	}

	/**
	 * Uses the app-wide CampusApplication.requestQueue, unlike the per-fragment queue in
	 * DrivingSchoolTypeFragment. user_id falls back to "" when the preference is missing.
	 */
	final void loadExams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("driving_id", AppConstants.USER_NAME);
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		// The int is sent as a string, so page 2 becomes "2".
		params.put("page", page + "");
		LogUtil.logDebug(TAG, params.toString());
		
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.noticeIndexUrl, new ExamPageResponseListener(this),
				new ExamErrorListener(this), params);
		CampusApplication.requestQueue.add(request);
	}
}
