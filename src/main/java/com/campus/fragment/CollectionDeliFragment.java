/*
 * Lists the user's saved favorites of type "1" in a pull-to-refresh list with swipe menus. It uses
 * its own Volley queue, started in onCreate and stopped in onDestroy. View creation binds the
 * list, attaches the adapter, requests the current page, and then connects the refresh listener
 * and the adapter's item-action listener. Those listeners call back into loadCollections,
 * deleteCollection and finishRefresh, and response handlers built with this fragment receive the
 * request results.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.CollectionDeliAdapter;
import com.campus.model.CollectionDelInfo;
import com.campus.view.pullandswipe.view.PullToRefreshSwipeMenuListView;
import com.campus.view.pullandswipe.view.lib.LastUpdateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收藏送货
 */
public class CollectionDeliFragment extends Fragment{
	static final String TAG = CollectionDeliFragment.class.getSimpleName();
	protected RequestQueue requestQueue;
	private View rootView;
	
	PullToRefreshSwipeMenuListView listView;
	ArrayList<CollectionDelInfo> collectionList;
	CollectionDeliAdapter collectionAdapter;
	
	/**
	 * Sent as a string with every load; it starts at 1.
	 */
	int page = 1;//默认第一页
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The queue is started here and stopped in onDestroy before super.onDestroy.
		requestQueue=Volley.newRequestQueue(getActivity());
		requestQueue.start();
	}
	@Override
	public void onDestroy() {
		requestQueue.stop();
		super.onDestroy();
	}
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			// bindViews must come first, because initList and bindListeners use listView.
			rootView = inflater.inflate(R.layout.fragment_collection, null);
			bindViews();
			initList();//初始化
			bindListeners();//监听器
		return rootView;
	}
	
	/**
	 * 绑定控件
	 */
	private void bindViews() {
		listView = (PullToRefreshSwipeMenuListView)rootView.findViewById(R.id.psvContent_fragment_collection);
	}
	
	/**
	 * 初始化列表
	 */
	private void initList() {
		/**设置能上拉、下拉刷新并加载数据*/
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		
		collectionList = new ArrayList<CollectionDelInfo>();
		collectionAdapter = new CollectionDeliAdapter(getActivity(), collectionList);
		listView.setAdapter(collectionAdapter);
		
		// The first page is requested during view creation, before any listener is bound.
		loadCollections();//加载收藏信息
	}
	
	/**
	 * 绑定监听
	 */
	private void bindListeners(){
		/**PullToRefreshSwipeMenuListView**/
		listView.setXListViewListener(new CollectionDeliRefreshListener(this));
		// This must follow initList, because the adapter only exists once initList has created it.
		collectionAdapter.setOnCollectionActionListener(new CollectionDeliItemListener(this));
	}
	
	/**
	 * Toast
	 * @param string
	 */
	public void showToast(String string){
		Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 加载收藏信息
	 */
	final void loadCollections() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", CampusApplication.preferences.getString("user_id", ""));//用户id
		params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));//学校id
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);//签名
		// The type is always "1" and the page comes from the page field.
		params.put ("type", "1");//需要获取的收藏类型
		params.put("page", page + "");//当前页码
		// The shared application progress dialog is shown before the request is queued.
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.collectListUrl, 
				new CollectionDeliSuccessListener(this), 
				new CollectionDeliErrorListener(this),
				params);
		requestQueue.add(request);
	}

	/**
	 * 取消收藏
	 * @param collectionIds
	 */
	final void deleteCollection(String collectionIds) {
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);//签名
		// The given string is sent unchanged as collect_id and also written to the debug log.
		params.put ("collect_id", collectionIds);//收藏ID
		LogUtil.logDebug(TAG, "collect_id=" + collectionIds);
		CampusApplication.showProgressDialog(getActivity());
		SignedJsonObjectRequest request = new SignedJsonObjectRequest(
				ApiEndpoints.deleteCollectUrl, 
				new CollectionDeliDeleteSuccessListener(this), 
				new CollectionDeliDeleteErrorListener(this),
				params);
		requestQueue.add(request);
	}
	
	/**
	 * 停止刷新
	 */
	final void finishRefresh(){
		// Both stopRefresh and stopLoadMore are called, so this ends whichever of the two
		// operations was running.
		listView.setRefreshTime(LastUpdateTimeUtil.getLastUpdateTime(getActivity()));//最近更新时间
		//停止刷新或加载更多
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * 将dp转为px
	 * @param dp
	 * @return
	 */
	private int dpToPx(int dp) {
		// applyDimension multiplies by the display density and the cast truncates. Example: 3dp at
		// density 1.5 gives 4.5, returned as 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
}
