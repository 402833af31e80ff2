/*
 * Shows the user's learning records in a pull-to-refresh list, fetched from the server one page at
 * a time. onCreateView binds the views, builds an empty backing list and its adapter, and sends
 * the first request. It then attaches a refresh handler and a scroll listener, each constructed
 * with this fragment. The response and error listeners of each request also receive this fragment,
 * so they can reach the package-visible records, adapter, footer and page.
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
import com.campus.adapter.LearningRecordAdapter;
import com.campus.model.LearningRecordInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordFragment extends Fragment {


    static final String TAG = RecordFragment.class.getSimpleName();

    /**
     * Page number sent with each request, starting at 1. loadRecords reads it when it builds its
     * parameters, so any change must come before that call.
     */
    int page = 1;

    ArrayList<LearningRecordInfo> records;
    protected ProgressDialog progressDialog;

    PtrClassicFrameLayout ptrFrame;
    ListView listView;
    LearningRecordAdapter adapter;
    LinearLayout footer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_learningrecord, null);
        bindViews(v);
        initList();
        setListeners();
        return v;
    }

    private void bindViews(View v) {
        ptrFrame = (PtrClassicFrameLayout) v.findViewById(R.id.ptrClassicFrameLayout_fragment_learningrecord);
        listView = (ListView) v.findViewById(R.id.lvContent_fragment_learningrecord);
        footer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
    }

    private void initList() {

        // Add a footer to listview
        listView.addFooterView(footer);
        // The footer is added before setAdapter, because older ListView versions reject footers
        // added afterwards. It starts hidden.
        footer.setVisibility(View.GONE);

        records = new ArrayList<LearningRecordInfo>();

        // The adapter wraps the same list object as records, so rows appear only after that list
        // is filled and the adapter is notified.
        adapter = new LearningRecordAdapter(getActivity(), records);
        listView.setAdapter(adapter);

        // The first request goes out here, each time the view is created, with whatever page
        // currently holds (1 on a new fragment).
        loadRecords();

        // Pull gesture settings for the refresh frame: resistance 1.7, refresh trigger at 1.2
        // times the header height, and close durations of 200 and 1000.
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }


    private void setListeners() {
        ptrFrame.setPtrHandler(new RecordFragmentRefreshListener(this));
        listView.setOnScrollListener(new RecordFragmentScrollListener(this));
    }

    /**
     * Package-visible so the refresh and scroll listeners can start a new load. It sends the
     * stored user id, AppConstants.USER_PHONE and the current page number.
     */
    final void loadRecords() {
        Map<String, String> params = new HashMap<String, String>();
        // Falls back to an empty string when no user_id is stored, so a request is still sent.
        params.put("user_id", CampusApplication.preferences.getString("user_id", ""));
        params.put("dt_id", AppConstants.USER_PHONE);
        params.put("page", String.valueOf(page));
        LogUtil.logDebug(TAG, params.toString());
        SignedJsonObjectRequest jsonReq = new SignedJsonObjectRequest(
                ApiEndpoints.learnerIndexUrl,
                new RecordFragmentResponseListener(this),
                new RecordFragmentErrorListener(this),
                params);
        // The request runs on the application-wide queue, and its result arrives later in the
        // listeners passed above.
        CampusApplication.requestQueue.add(jsonReq);
    }
}
