/*
 * Shows the friends a user can choose to start a chat with. It reads them from the local FriendDao
 * first and requests the friend list from the server only when the DAO returns null. The friends
 * list is handed to FriendAgreeAdapter and then filled in place, followed by notifyDataSetChanged.
 * The back button, the adapter's check listener and the "确定" title text all use helper classes
 * built with this activity, so they can reach the package-visible lists and adapter.
 */
package com.campus.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.FriendAgreeAdapter;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.db.FriendDao;
import app.network.SignedJsonObjectRequest;
import com.campus.model.FriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendListActivity extends BaseActivity {
	static final String TAG = FriendListActivity.class.getSimpleName();
	
	private ImageView backButton; //返回
	private TextView titleView; //标题
	private TextView rightTextView; //右侧文本
	private ListView friendListView; //可聊天的好友列表
	/**
	 * Passed to the adapter when it is created and filled afterwards, so it must be the same
	 * instance that loadFriends adds to.
	 */
	ArrayList<FriendInfo> friends; //全部好友
	FriendAgreeAdapter adapter;
	/**
	 * Created empty in initViews and not written to elsewhere in this class.
	 */
	ArrayList<FriendInfo> cachedFriends;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendlist);
		// initViews must run before setListeners, because setListeners calls adapter.setListener
		// and the adapter is only created in initViews.
		bindViews();
		initViews();
		setListeners();
	}
	
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleView = (TextView) findViewById(R.id.tvTitle_base_title);
		rightTextView = (TextView) findViewById(R.id.tvRight_base_title);
		friendListView = (ListView) findViewById(R.id.lvFriendList_activity_friendlst);
	}
	
	private void initViews() {
		titleView.setText("发起聊天");
		rightTextView.setText("确定");
		friends = new ArrayList<FriendInfo>();
		cachedFriends = new ArrayList<FriendInfo>();
		// The adapter is attached before loadFriends runs, so the database branch only needs
		// addAll plus notifyDataSetChanged to show results.
		adapter = new FriendAgreeAdapter(FriendListActivity.this, friends);
		friendListView.setAdapter(adapter);
		
		loadFriends();
	}
	
	private void setListeners() {
		backButton.setOnClickListener(new FriendListFinishClickListener(this));
		adapter.setListener(new FriendCheckListener(this));
		rightTextView.setOnClickListener(new FriendChatStartClickListener(this));
	}
	
	
	/*
	 * 数据
	 */
	private void loadFriends() {
		//先查询数据库
		if (FriendDao.loadFriends() != null) {
			// The DAO is queried twice: once for the null test and again for the data. A non-null
			// empty result takes this branch, so zero cached friends still means no network
			// request.
			friends.addAll(FriendDao.loadFriends());
			Log.i("asdfasdfasdfasdf", "好友列表数量：" + friends.size());
			adapter.notifyDataSetChanged();
			
		} else {
			// Reached only when the DAO returns null; the request carries the stored user id
			// (empty if none) and the signature entry.
			Map<String, String> map = new HashMap<String, String>();
			map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			map.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			
			SignedJsonObjectRequest jsonRequest = 
					new SignedJsonObjectRequest(
							ApiEndpoints.friendListUrl, 
							new FriendListResponseListener(this), 
							new FriendListErrorListener(this), 
							map);
			
			// The response listener is built with this activity and receives the server result
			// asynchronously.
			CampusApplication.requestQueue.add(jsonRequest);
		}
	}
}
