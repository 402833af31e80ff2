/*
 * Searches for other users by nickname and shows the matches in a list. initViews binds the title
 * bar, input, button and list. initList sets the title and an adapter over the friends list, and
 * initListeners wires back, search and item-click listener classes that are each built with this
 * activity. search rejects blank input with a toast, and otherwise searchFriends clears the list
 * and posts the query.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.ToastUtil;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.SearchFriendAdapter;
import com.campus.model.SearchFriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查找/添加好友
 */
public class SearchFriendActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText, rightText;

	private EditText searchEdit;
	private Button searchButton;
	private ListView resultList;

	/**
	 * Backing list shared with the adapter. It is cleared before each query is sent.
	 */
	ArrayList<SearchFriendInfo> friends;
	SearchFriendAdapter adapter;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.de_ac_search);

		initViews();
		initList();
		initListeners();
	}

	/**
	 * 初始化试图
	 */
	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) this.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) this.findViewById(R.id.tvRight_base_title);

		searchEdit = (EditText) this.findViewById(R.id.de_ui_search);
		searchButton = (Button) this.findViewById(R.id.de_search);
		resultList = (ListView) this.findViewById(R.id.de_search_list);
	}

	private void initList() {
		titleText.setText("查找/添加好友");
		rightText.setVisibility(View.INVISIBLE);

		friends = new ArrayList<SearchFriendInfo>();
		adapter = new SearchFriendAdapter(this, friends);
		resultList.setAdapter(adapter);
	}

	/**
	 * 设置监听事件
	 */
	private void initListeners() {
		this.backButton.setOnClickListener(new SearchFriendBackListener(this));
		this.searchButton
				.setOnClickListener(new SearchFriendSearchClickListener(this));
		resultList.setOnItemClickListener(new SearchFriendItemClickListener(this));
	}

	/**
	 * 搜索
	 */
	final void search() {
		// Input made only of whitespace counts as empty.
		if (searchEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(this, "请输入好友的昵称或帐号");
		} else {
			searchFriends();
		}
	}

	/**
	 * 搜索好友
	 */
	private void searchFriends() {
		// Clearing the list and notifying the adapter first empties the visible list while the
		// request is pending.
		friends.clear();
		adapter.notifyDataSetChanged();

		Map<String, String> map = new HashMap<String, String>();
		// The nickname is sent trimmed, together with the stored user_id (empty when none is
		// stored) and the signature constant.
		map.put("nickname", searchEdit.getText().toString().trim());
		map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
		map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		SignedJsonObjectRequest jr = new SignedJsonObjectRequest(
				ApiEndpoints.searchUserUrl, new SearchFriendResponseListener(
						this), new SearchFriendErrorListener(this), map);
		CampusApplication.requestQueue.add(jr);
	}
}
