/*
 * Fills a list of friends. It takes them from FriendDao when that returns a list, and otherwise
 * asks the server through the app-wide request queue. Setup runs from onCreateView: look up the
 * view, attach an adapter over the friends list, load, then set the row click listener.
 * refreshFriends is package-visible, so the listener classes that get this fragment can append the
 * DAO's contents and redraw.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.FriendListAdapter;
import com.campus.model.FriendInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.db.FriendDao;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通讯录
 * 
 */
public class ContactsFragment extends Fragment {

	private ListView listView;

	/**
	 * The adapter holds this same list object, so adding to it and calling notifyDataSetChanged is
	 * how rows appear.
	 */
	ArrayList<FriendInfo> friends;
	private FriendListAdapter friendAdapter;

	public ContactsFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_contacts, null);
		initViews(rootView);
		setupAdapter();
		setListeners();
		return rootView;
	}


	private void initViews(View rootView) {
		listView = (ListView) rootView
				.findViewById(R.id.lvContacts_fragment_contacts);
	}

	private void setupAdapter() {
		friends = new ArrayList<>();
		friendAdapter = new FriendListAdapter(getActivity(), friends);
		listView.setAdapter(friendAdapter);
		loadFriends();
	}

	private void setListeners() {
		listView.setOnItemClickListener(new ContactsItemClickListener(ContactsFragment.this));
	}

	final void refreshFriends(){
		// This appends whatever FriendDao currently returns to the rows already present. It does
		// not clear first.
		friends.addAll(FriendDao.loadFriends());
		friendAdapter.notifyDataSetChanged();
	}

	private void loadFriends() {
		// Any non-null result counts as loaded, even an empty list, and then no server request is
		// sent.
		if(FriendDao.loadFriends()!=null){
			friends.addAll(FriendDao.loadFriends());
			Log.i("asdfasdfasdfasdf","好友列表数量："+friends.size());
			LogUtil.logDebug("asdfasdfasdfasdf",friends.toString());
			friendAdapter.notifyDataSetChanged();
		}else {
			Map<String, String> params = new HashMap<String, String>();
			// The user ID comes from the shared preferences and falls back to an empty string when
			// it is absent.
			params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
			params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
			SignedJsonObjectRequest friendRequest = new SignedJsonObjectRequest(ApiEndpoints.friendListUrl, new FriendRequestResponseListener(ContactsFragment.this), new FriendRequestErrorListener(ContactsFragment.this), params);
			CampusApplication.requestQueue.add(friendRequest);
		}
	}
}
