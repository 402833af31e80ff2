/*
 * Lists the current user's topics page by page inside a pull-to-refresh layout, with a footer row
 * under the list that starts hidden. requestTopics posts the stored user_id together with
 * currentPage. The refresh, scroll, item-click and delete listeners are separate classes that
 * receive this activity and can reach its package-private list, adapter, footer and page fields.
 * deleteTopic sends the id found at a list position and hands that position to its response
 * listener.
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
import com.campus.adapter.MineTopicAdapter;
import com.campus.model.MineTopicInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineTopicActivity extends BaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    PtrClassicFrameLayout refreshLayout;
    ListView topicListView;
    LinearLayout footerView;
    MineTopicAdapter topicAdapter;

    ArrayList<MineTopicInfo> topicList;

    String TAG = MineTopicActivity.class.getSimpleName();
    /**
     * 1-based page number sent as the "page" parameter; requestTopics reads it when called, so
     * callers must set it beforehand.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minetopic);

        initViews();

        initData();

        initListeners();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.ivBack_base_title);
        titleText = (TextView) findViewById(R.id.tvTitle_base_title);
        rightText = (TextView) findViewById(R.id.tvRight_base_title);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrameLayout_activity_minetopic);
        topicListView = (ListView) findViewById(R.id.lvContent_activity_activity_minetopic);
        // Inflated with a null parent, so it is attached to nothing until addFooterView in
        // initData.
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer, null);
    }

    private void initData() {
        titleText.setText("我的话题");
        rightText.setVisibility(View.INVISIBLE);

        // The footer is added before setAdapter, which older ListView versions require, and is
        // hidden at the start.
        topicListView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        topicList = new ArrayList<MineTopicInfo>();
        topicAdapter = new MineTopicAdapter(MineTopicActivity.this, topicList);
        topicListView.setAdapter(topicAdapter);

        // The first page is requested here, before initListeners attaches the list and refresh
        // listeners.
        requestTopics();

        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    private void initListeners() {
        backImage.setOnClickListener(new MineTopicBackClickListener(this));

        refreshLayout.setPtrHandler(new MineTopicRefreshListener(this));

        topicListView.setOnScrollListener(new MineTopicScrollListener(this));

        topicListView.setOnItemClickListener(new MineTopicItemClickListener(this));

        topicAdapter.setListener(new MineTopicDeleteListener(this));
    }

    final void requestTopics() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", CampusApplication.preferences.getString("user_id", ""));
        map.put("page", "" + currentPage);

		SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.userTopicListUrl,
				new MineTopicPageResponseListener(this), new MineTopicErrorListener(
						this), map);
		CampusApplication.requestQueue.add(signedJsonObjectRequest);
    }

    /**
     * position must be a valid index into topicList; the same index is passed unchanged to the
     * delete response listener.
     */
    final void deleteTopic(int position) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("topic_id", topicList.get(position).id);
        LogUtil.logDebug(TAG, map.toString());

		SignedJsonObjectRequest signedJsonObjectRequest = new SignedJsonObjectRequest(
				ApiEndpoints.deleteTopicUrl,
				new MineTopicDeleteResponseListener(this, position),
				new MineTopicSimpleErrorListener(this), map);
		CampusApplication.requestQueue.add(signedJsonObjectRequest);
    }
}
