/*
 * Shows the user's collected stores in a pull-to-refresh list with swipe menus, and talks to the
 * server through a Volley queue that this fragment owns. onCreate builds the queue and opens the
 * preferences. onCreateView wires the list and adapter and fires the first load. The pull and item
 * listener classes get this fragment and call back into loadCollectionList, deleteCollection and
 * onLoadComplete. onDestroy cancels every pending request and stops the queue.
 */
package com.campus.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CollectionStoreAdapter;
import com.campus.model.CollectionStoreInfo;
import com.campus.view.pullandswipe.view.PullToRefreshSwipeMenuListView;
import com.campus.view.pullandswipe.view.lib.LastUpdateTimeUtil;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 收藏店铺
public class CollectionStoreFragment extends Fragment {
	static final String TAG = CollectionStoreFragment.class.getSimpleName();

	/**
	 * Belongs to this fragment alone: it is created in onCreate and stopped in onDestroy, so list
	 * and delete requests go away with the fragment.
	 */
	protected RequestQueue requestQueue;
	/**
	 * Private "Campus" preferences, read only for user_id; the school id comes from the
	 * application's preferences instead.
	 */
	private SharedPreferences preferences;
	protected ProgressDialog progressDialog;

	private View rootView;
	PullToRefreshSwipeMenuListView listView;

	ArrayList<CollectionStoreInfo> collectionList;
	CollectionStoreAdapter adapter;

	/**
	 * One-based page number sent with each list request; the code in this class only reads it.
	 */
	int page = 1;
	private int pageSize = 10;

	public CollectionStoreFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestQueue = Volley.newRequestQueue(getActivity());
		requestQueue.start();

		preferences = getActivity().getSharedPreferences("Campus", Activity.MODE_PRIVATE);
	}

	@Override
	public void onDestroy() {
		// The filter accepts every request, so all pending list and delete calls are cancelled
		// before the queue is stopped.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		requestQueue.stop();
		super.onDestroy();
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so no layout params from the container are applied to the root.
		rootView = inflater.inflate(R.layout.fragment_collection, null);

		findViews();

		// Must run after findViews, which sets listView, and before setListeners, which needs the
		// adapter created here.
		setupListView();

		setListeners();

		return rootView;
	}

	/**
	 * 查找控件
	 */
	private void findViews() {
		listView = (PullToRefreshSwipeMenuListView) rootView.findViewById(R.id.psvContent_fragment_collection);
	}

	/**
	 * 初始化列表
	 */
	private void setupListView() {
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		collectionList = new ArrayList<CollectionStoreInfo>();
		adapter = new CollectionStoreAdapter(getActivity(), collectionList);
		listView.setAdapter(adapter);

		// The first page is requested as soon as the view is built, so each recreation of the view
		// reloads the list.
		loadCollectionList();
	}

	private void setListeners() {
		listView.setXListViewListener(new CollectionStorePullListener(this));
		adapter.setOnStoreActionListener(new CollectionStoreItemListener(this));
	}

	public void showProgressDialog() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		progressDialog.setContentView(R.layout.progress_layout);
	}

	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取收藏店铺列表
	 */
	final void loadCollectionList() {
		Map<String, String> params = new HashMap<String, String>();
		// A missing user_id is sent as an empty string, not left out.
		params.put("user_id", preferences.getString("user_id", ""));
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("type", "2");
		params.put("page", page + "");

		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.collectListUrl, new CollectionStoreSuccessListener(this),
				new CollectionStoreErrorListener(this), params);
		requestQueue.add(request);
	}

	/**
	 * 根据收藏ID删除收藏
	 */
	final void deleteCollection(String collectId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("collect_id", collectId);

		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(ApiEndpoints.deleteCollectUrl, new CollectionStoreDeleteSuccessListener(this),
				new CollectionStoreDeleteErrorListener(this), params);
		requestQueue.add(request);
	}

	/**
	 * 完成加载
	 */
	final void onLoadComplete() {
		// Stamps the last-update time into the header and ends both the refresh and the load-more
		// states, whichever one was running.
		listView.setRefreshTime(LastUpdateTimeUtil.getLastUpdateTime(getActivity()));
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@SuppressWarnings("unused")
	private int dp2px(int dp) {
		// Converts dp to pixels with the screen density and truncates, e.g. 10 dp at density 2.0
		// gives 20 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

}
