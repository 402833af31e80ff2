/*
 * Shows the topics of one topic circle for the stored school in a pull-to-refresh list, requested
 * page by page from the topic index endpoint. onCreate takes the circle id from the fragment
 * arguments. onCreateView binds the views and builds an empty list with its adapter but sends no
 * request. Loading starts in onResume and again on every hidden-state change, each time from page
 * 1. The refresh, scroll and item-click handlers and the response and error listeners all receive
 * this fragment, so they can reach topics, adapter, footer and page.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.TopicAdapter;
import com.campus.model.TopicInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopicClassFragment extends Fragment {

    static final String TAG = TopicClassFragment.class.getSimpleName();

    PtrClassicFrameLayout ptrFrame;
    ListView listView;
    LinearLayout footer;
    ArrayList<TopicInfo> topics;
    TopicAdapter adapter;
    /**
     * The circle id sent as the type parameter. It stays empty when the fragment has no arguments.
     */
    private String topicCircleId = "";

    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments lack this key, Bundle.getString returns null, which replaces the
            // empty default.
            topicCircleId = getArguments().getString("topic_circle_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topicclass, null);
        bindViews(v);
        initList();
        setListeners();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1, so the first page is fetched again whenever the
        // fragment returns to the foreground.
        page = 1;
        loadTopics();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This runs for both hiding and showing, so a request from page 1 is sent either way.
        super.onHiddenChanged(hidden);
        page = 1;
        loadTopics();
    }

    private void bindViews(View v) {
        ptrFrame = (PtrClassicFrameLayout) v.findViewById(R.id.ptrClassicFrameLayout_fragment_topicclass);
        listView = (ListView) v.findViewById(R.id.lvContent_fragment_topicclass);
        footer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
    }

    private void initList() {

        // Add a footer to listview
        listView.addFooterView(footer);
        // The footer is added before setAdapter and starts hidden.
        footer.setVisibility(View.GONE);

        topics = new ArrayList<TopicInfo>();

        adapter = new TopicAdapter(getActivity(), topics);
        // No load happens here. onResume runs after onCreateView and sends the first request once
        // the list and adapter exist.
        listView.setAdapter(adapter);

        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }

    private void setListeners() {
        ptrFrame.setPtrHandler(new TopicClassRefreshHandler(this));
        listView.setOnScrollListener(new TopicClassScrollListener(this));
        listView.setOnItemClickListener(new TopicClassItemClickListener(this));
    }

    final void loadTopics() {
        Map<String, String> params = new HashMap<String, String>();
        // The request parameters are the circle id as type, the stored mschool_id (empty when
        // absent) and the current page.
        params.put("type", topicCircleId);
        params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
        params.put("page", page+"");
        SignedJsonObjectRequest jsonReq = new SignedJsonObjectRequest(
                ApiEndpoints.topicIndexUrl,
                new TopicClassResponseListener(this),
                new TopicClassErrorListener(this),
                params);
        // The request runs on the application-wide queue, and its response and error arrive later
        // in the listeners built above.
        CampusApplication.requestQueue.add(jsonReq);
    }
}
