/*
 * Shows a pull-to-refresh list of BookInfo entries loaded page by page from the bespeak index
 * endpoint. onCreateView finds the views, builds an empty list and adapter, sends the first
 * request and configures the refresh frame, then attaches the refresh, scroll and item-click
 * handlers, each given this fragment. requestBookList sends the current page with the user and
 * device ids, and the reply goes to BookPageResponseListener. The list, adapter, footer and page
 * fields are package-private, so any handler holding this fragment can reach them.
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

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.BookTrainingAdapter;
import com.campus.model.BookInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookTrainingFragment extends Fragment {
	static final String TAG = BookTrainingFragment.class.getSimpleName();
	
	ArrayList<BookInfo> bookList;
	BookTrainingAdapter adapter;

	LinearLayout footerView;
	/**
	 * Page number sent with each request, starting at 1; it goes out as a decimal string, so 1 is
	 * sent as "1".
	 */
	int page = 1;
	protected ProgressDialog progressDialog;
	PtrClassicFrameLayout ptrFrameLayout;
	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_booktraining,null);
		initViews(view);
		setupList();
		setupListeners();
		return view;
	}
	
	private void initViews(View view) {
		ptrFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptrClassicFrameLayout_fragment_booktraining);
		listView = (ListView) view.findViewById(R.id.lvContent_fragment_booktraining);
	}

	private void setupList() {
		// The footer is added before setAdapter and then hidden, because ListView on older Android
		// versions rejects addFooterView once an adapter is set.
		footerView = (LinearLayout) LayoutInflater.from(getActivity()) .inflate(R.layout.footer, null);
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);

		// The adapter is built on this same list object, so items added to bookList are what the
		// list shows after the adapter is notified.
		bookList = new ArrayList<BookInfo>();
		adapter = new BookTrainingAdapter(getActivity(), bookList);
		listView.setAdapter(adapter);
		// The first page is requested as soon as the adapter is attached; the reply arrives later
		// through the request queue.
		requestBookList();

		ptrFrameLayout.setLastUpdateTimeRelateObject(this);
		ptrFrameLayout.setResistance(1.7f);
		ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrameLayout.setDurationToClose(200);
		ptrFrameLayout.setDurationToCloseHeader(1000);
		ptrFrameLayout.setPullToRefresh(false);
		ptrFrameLayout.setKeepHeaderWhenRefresh(true);
	}
	
	private void setupListeners() {
		ptrFrameLayout.setPtrHandler(new BookRefreshHandler(this));
		listView.setOnScrollListener(new BookScrollListener(this));
		listView.setOnItemClickListener(new BookItemClickListener(this));
	}

	final void requestBookList() {
		Map<String, String> params = new HashMap<String, String>();
		// A user with no stored user_id sends an empty string.
		params.put("user_id",CampusApplication.preferences.getString("user_id", ""));
		params.put("page", page + "");
		params.put("dt_id", AppConstants.USER_PHONE);
		LogUtil.logDebug(TAG, params.toString());

		SignedJsonObjectRequest bestRequest = new SignedJsonObjectRequest(ApiEndpoints.bespeakIndexUrl,
				new BookPageResponseListener(this),new BookErrorListener(this), params);
		CampusApplication.requestQueue.add(bestRequest);
	}

}
