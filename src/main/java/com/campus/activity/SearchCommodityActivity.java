/*
 * A search page with two parts: a grid of hot-search entries fetched from the server, and a list
 * of search keywords stored through SearchHistoryDao. onCreate reads isCommodity and binds the
 * views. initAdapters then creates both adapters, requests the hot-search data and loads the
 * history, and initListeners attaches click handlers that are each built with this activity.
 * search and clearHistory write to SearchHistoryDao and then reload the list through
 * refreshHistory.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.db.SearchHistoryDao;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.SearchInfo;
import com.campus.view.FullGirdView;
import com.campus.view.FullListView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchCommodityActivity extends BaseActivity {
	static final String TAG = SearchCommodityActivity.class.getSimpleName();

	private ImageView backButton;
	EditText searchEdit;
	private TextView searchButton;
	private FullGirdView historyGrid;
	private FullListView resultList;
	/**
	 * Hot-search items shown by historyGrid through gridAdapter.
	 */
	ArrayList<SearchInfo> searchInfos;
	com.campus.adapter.SearchGoodsAdapter gridAdapter;
	/**
	 * Keywords shown in resultList. refreshHistory may replace this reference, but the inner
	 * adapter reads the field on every call, so it always works on the current list.
	 */
	ArrayList<String> historyList;
	private SearchHistoryAdapter historyAdapter;
	private Button clearButton;
	/**
	 * Chooses the hot-search endpoint: cateSearchUrl when true, shopSearchUrl otherwise. When the
	 * extra lacks the key, the value is false.
	 */
	boolean isCommodity = false;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchcommodity);

		if (getIntent() != null) {
			isCommodity = getIntent().getExtras().getBoolean("isCommodity");
		}

		initViews();
		initAdapters();
		initListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		backButton = (ImageView) this
				.findViewById(R.id.ivBack_activity_searchcommodity);
		searchEdit = (EditText) this
				.findViewById(R.id.etTitle_activity_searchcommodity);
		searchButton = (TextView) this
				.findViewById(R.id.tvSearch_activity_searchcommodity);
		historyGrid = (FullGirdView) this
				.findViewById(R.id.fgvOthers_activity_searchcommodity);
		resultList = (FullListView) this
				.findViewById(R.id.flvContent_activity_searchcommodity);
		clearButton = (Button) this
				.findViewById(R.id.btnClear_activity_searchcommodity);
	}

	private void initAdapters() {
		searchInfos = new ArrayList<SearchInfo>();
		gridAdapter = new com.campus.adapter.SearchGoodsAdapter(this, searchInfos);
		historyGrid.setAdapter(gridAdapter);

		historyList = new ArrayList<String>();
		historyAdapter = new SearchHistoryAdapter();
		resultList.setAdapter(historyAdapter);

		loadHotSearch();
		refreshHistory();
	}

	/**
	 * 设置监听事件
	 */
	private void initListeners() {
		this.backButton.setOnClickListener(new SearchCommodityBackClickListener(
				this));
		this.searchButton
				.setOnClickListener(new SearchCommoditySubmitClickListener(
						this));
		historyGrid.setOnItemClickListener(new SearchResultItemClickListener(
				this));

		resultList
				.setOnItemClickListener(new SearchHistoryItemClickListener(
						this));

		clearButton.setOnClickListener(new SearchCommodityClickListener(this));
	}

	/**
	 * 加载热门搜索
	 */
	private void loadHotSearch() {
		// An empty parameter map is sent, and both listeners are built with this activity.
		HashMap<String, String> params = new HashMap<String, String>();
		String url = isCommodity ? ApiEndpoints.cateSearchUrl
				: ApiEndpoints.shopSearchUrl;
		SignedJsonObjectRequest jr = new SignedJsonObjectRequest(url,
				new SearchCommodityResponseListener(this),
				new SearchCommodityErrorListener(this), params);
		CampusApplication.requestQueue.add(jr);
	}

	/**
	 * 刷新历史记录
	 */
	private void refreshHistory() {
		historyList.clear();
		// The DAO is queried up to three times. When it gives null or an empty list, a single
		// placeholder row is shown instead, so the list always has at least one row.
		if (SearchHistoryDao.loadSearchHistory() != null
				&& SearchHistoryDao.loadSearchHistory().size() > 0) {
			// This replaces the list object instead of copying into it, so in this branch the list
			// cleared above is dropped.
			historyList = SearchHistoryDao.loadSearchHistory();
		} else {
			historyList.add("暂无搜索历史");
		}

		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 搜索
	 */
	public void search() {
		String searchKeyword = searchEdit.getText().toString();
		// A blank or whitespace-only keyword only shows a toast. Any other keyword is stored
		// untrimmed, and the history list is then reloaded.
		if (searchKeyword.trim().equals("")) {
			ToastUtil.showShort(this, "请输入搜索内容");
		} else {
			SearchHistoryDao.saveSearchKeyword(searchKeyword);
			refreshHistory();
		}
	}

	/**
	 * 清除记录
	 */
	public void clearHistory() {
		SearchHistoryDao.clearSearchHistory();
		refreshHistory();
	}

	private class SearchHistoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return historyList.size();
		}

		@Override
		public Object getItem(int position) {
			return historyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HistoryItemHolder holder;
			// Rows are recycled through the holder stored as the view tag, so findViewById runs
			// once per inflated row.
			if (null == convertView) {
				holder = new HistoryItemHolder();
				convertView = LayoutInflater.from(SearchCommodityActivity.this)
						.inflate(R.layout.searchcommodity_fulllistview_item,
								null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.tvName_searchcommodity_fulllistview_item);

				convertView.setTag(holder);
			} else {
				holder = (HistoryItemHolder) convertView.getTag();
			}

			// Guards against a position past the end of the list. In that case the row keeps
			// whatever text it already had.
			if (position < historyList.size()) {
				holder.nameText.setText(historyList.get(position));
			}

			return convertView;
		}

		class HistoryItemHolder {
			TextView nameText;
		}
	}
}
