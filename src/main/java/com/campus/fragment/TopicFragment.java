/*
 * Shows one tab for each topic class in AppConstants.TOPIC_CLASS_LIST. Each page is a
 * TopicClassFragment whose arguments hold that class's id under "topic_circle_id". onCreate
 * requests the classes from the server when the list is null. onCreateView inflates the layout,
 * finds the pager and the tab indicator, then builds the pages from whatever list is present at
 * that moment. With no classes it falls back to a single "推荐" tab whose id is "0".
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.FragmentAdapter;
import com.campus.view.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicFragment extends Fragment {

	static final String TAG = TopicFragment.class.getSimpleName();
	
	private View rootView;
	
    private ViewPager viewPager;
    
    private TabPageIndicator tabIndicator;
    
    private FragmentAdapter adapter;
    
	private ArrayList<Fragment> fragments;
	
	/**
	 * Tab selected once the pages are built; nothing here changes it, so the first tab is shown.
	 */
	private int currentPage = 0;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		if(AppConstants.TOPIC_CLASS_LIST == null || AppConstants.TOPIC_CLASS_LIST.size() < 0){
			loadTopics();
		}
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout is inflated without the container's layout parameters and
		// is not attached to it.
		rootView = inflater.inflate(R.layout.fragment_topic, null);
		initViews();
		setupPages();
		return rootView;
	}

	private void initViews() {
		tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tpIndicator_fargment_topic);
    	viewPager = (ViewPager) rootView.findViewById(R.id.vpContent_fargment_topic);
	}
	
	private void setupPages() {
		if(AppConstants.TOPIC_CLASS_LIST != null && AppConstants.TOPIC_CLASS_LIST.size() > 0){
			// Titles and fragments are built in the same index order, so tab i and page i both
			// come from class i. With two classes there are two tabs, each with its own id.
			String[] tabs = new String[AppConstants.TOPIC_CLASS_LIST.size()];
			for (int i = 0; i < AppConstants.TOPIC_CLASS_LIST.size(); i++) {
				tabs[i] = AppConstants.TOPIC_CLASS_LIST.get(i).name;
			}
			
			fragments = new ArrayList<Fragment>();
			for (int i = 0; i < tabs.length; i++) {
				Fragment fragment = new TopicClassFragment();
				Bundle bundle = new Bundle();
		    	bundle.putString("topic_circle_id", AppConstants.TOPIC_CLASS_LIST.get(i).id);
		    	fragment.setArguments(bundle);
		    	fragments.add(fragment);
			}
			
			// The child fragment manager keeps the pages nested inside this fragment.
			adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
			viewPager.setAdapter(adapter);
			tabIndicator.setViewPager(viewPager);
			adapter.notifyDataSetChanged();
			viewPager.setCurrentItem(currentPage, true);
		} else {
			fragments = new ArrayList<Fragment>();
			Fragment fragment = new TopicClassFragment();
			Bundle bundle = new Bundle();
	    	// The fallback page always receives id "0", whatever the server later returns.
	    	bundle.putString("topic_circle_id", "0");
	    	fragment.setArguments(bundle);
	    	fragments.add(fragment);
	    	String[] tabs = {"推荐"};
	    	
	    	adapter = new FragmentAdapter(getChildFragmentManager(), fragments, tabs);
			viewPager.setAdapter(adapter);
			tabIndicator.setViewPager(viewPager);
			adapter.notifyDataSetChanged();
			viewPager.setCurrentItem(0, true);
		}
	}
	
    private void loadTopics(){    	
    	HashMap<String, String> params = new HashMap<String, String>();
    	
    	// The request is sent with an empty parameter map. Its reply goes to TopicResponseListener
    	// and its failures go to TopicErrorListener, both built with this fragment.
    	SignedJsonObjectRequest paymentRequest = new SignedJsonObjectRequest(ApiEndpoints.topicClassUrl, new TopicResponseListener(this), new TopicErrorListener(this), params);
		
    	// The shared CampusApplication.requestQueue sends the request asynchronously, so
    	// setupPages may already have run with the fallback tab before the reply arrives.
    	CampusApplication.requestQueue.add(paymentRequest);
    }
}
