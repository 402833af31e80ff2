/*
 * Lists the signed-in user's withdrawal records page by page. onCreate finds the views, attaches a
 * hidden footer and an OutcomeAdapter over outcomeList, requests the first page, then binds the
 * back, scroll and item listeners. loadPage sends one signed request for currentPage with pageSize
 * rows. listView, outcomeList, outcomeAdapter, currentPage and footerView are package-visible, so
 * the listener classes built with this activity can reach them.
 */
package com.campus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.OutcomeAdapter;
import com.campus.model.OutcomeInfo;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WithdrawRecordingActivity extends BaseActivity {

    static final String TAG = WithdrawRecordingActivity.class.getSimpleName();

    private TextView titleView;
    private TextView rightView;
    private ImageView backButton;

    ListView listView;
    ArrayList<OutcomeInfo> outcomeList;
    OutcomeAdapter outcomeAdapter;
    /**
     * The 1-based page number is sent as "page"; loadPage reads it and never changes it, so any
     * paging must set it before the call.
     */
    int currentPage = 1;
    /**
     * Rows per page, sent as "limit"; with 10, page 3 asks for records 21 to 30.
     */
    private int pageSize = 10;
    LinearLayout footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawrecording);
        initViews();
        initList();
        bindListeners();
    }

    private void initViews(){
        backButton = (ImageView) findViewById(R.id.ivBack_base_title);
        titleView = (TextView) findViewById(R.id.tvTitle_base_title);
        rightView = (TextView) findViewById(R.id.tvRight_base_title);
        // The footer is inflated with a null parent so it can be attached to the list as a footer
        // in initList.
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer,
                null);
        listView = (ListView) findViewById(R.id.lvContent_activity_withdrawecording);
    }

    private void initList(){
        titleView.setText("提现记录明细");
        rightView.setVisibility(View.INVISIBLE);
        // The footer is added before setAdapter, an order older ListView versions require, and is
        // then hidden until a load shows it.
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        outcomeList = new ArrayList<OutcomeInfo>();
        outcomeAdapter = new OutcomeAdapter(this, outcomeList);
        listView.setAdapter(outcomeAdapter);
        loadPage();
    }

    private void bindListeners(){
        backButton.setOnClickListener(new WithdrawRecordingCloseListener(this));
        listView.setOnScrollListener(new WithdrawRecordingScrollListener(this));
        listView.setOnItemClickListener(new WithdrawRecordingItemListener(this));
    }

    final void loadPage() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // object_id is the stored user_id preference, or an empty string when none is saved.
        paramsMap.put("object_id", CampusApplication.preferences.getString("user_id", ""));
        paramsMap.put("limit", String.valueOf(pageSize));
        paramsMap.put("page", String.valueOf(currentPage));
        paramsMap.put("type", "user");

        paramsMap.put("signature", AppConstants.SIGNATURE_MD5_KEY);

        LogUtil.logDebug(TAG, paramsMap.toString());
        SignedJsonObjectRequest cashListRequest = new SignedJsonObjectRequest(ApiEndpoints.customerCashListUrl, new WithdrawRecordingResponseListener(
                this), new WithdrawRecordingErrorListener(this), paramsMap);
        // The request runs asynchronously; results reach WithdrawRecordingResponseListener or
        // WithdrawRecordingErrorListener after this method returns.
        CampusApplication.requestQueue.add(cashListRequest);
    }
}
