/*
 * Shows a category list beside a grid of products for the circle ID passed in through
 * setArguments. onCreate builds a private Volley queue, and onCreateView then runs initViews,
 * initAdapters and setListeners in that order, because each step uses what the one before it
 * created. initAdapters sends the category request and the first product request straight away.
 * The responses go to separate listener classes. Each listener gets this fragment and can reach
 * its package-private lists, adapters, page and categoryId.
 */
package com.campus.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.R;
import com.campus.adapter.GoodsTypeAdapter;
import com.campus.adapter.ProductionAdapter;
import com.campus.model.GoodsTypeInfo;
import com.campus.model.ShopProductionInfo;
import com.campus.view.HeaderAndFooterGridView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 校园商品(二级商品)列表
 *
 */
public class CommodityTypeFragment extends Fragment {

    /**
     * Created in onCreate and stopped in onDestroy, so it must exist before onCreateView, where
     * initAdapters queues the first two requests.
     */
    protected RequestQueue requestQueue;
    private SharedPreferences preferences;

    protected ProgressDialog progressDialog;

    private ListView listView;

    ArrayList<GoodsTypeInfo> goodsTypes;
    GoodsTypeAdapter goodsTypeAdapter;

    PtrClassicFrameLayout ptrFrame;
    HeaderAndFooterGridView gridView;
    LinearLayout footerView;

    ArrayList<ShopProductionInfo> products;
    ProductionAdapter productAdapter;

    /**
     * One-based page number that loadProducts sends as "page". Only the listener classes that get
     * this fragment can change it.
     */
    int page = 1;
    /**
     * Sent as "gc_id". It is still empty when the first product request goes out from
     * initAdapters.
     */
    String categoryId = "";

    private String circleId = "";

    /**
     * Stays -1 unless setArguments receives a non-null Bundle. With a Bundle that has no
     * "position" key, Bundle.getInt returns 0.
     */
    int position = -1;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null Bundle keeps the defaults. A Bundle without "commodity_circle_ID" sets circleId
        // to null, because Bundle.getString returns null for a missing key.
        if (args != null) {
            circleId = args.getString("commodity_circle_ID");
            position = args.getInt("position");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue belongs to this fragment, not to the application, so any pending requests end
        // when onDestroy stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.start();
        preferences = getActivity().getSharedPreferences("Campus", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commoditytype, null);

        // initAdapters needs the views looked up here, and setListeners needs the adapters, so
        // this order cannot change.
        initViews(rootView);
        initAdapters();
        setListeners();

        return rootView;
    }

    private void initViews(View rootView) {

        listView = (ListView) rootView.findViewById(R.id.lvContent_fragment_commoditytype);

        ptrFrame = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptrClassicFrameLayout_fragment_commoditytype);
        gridView = (HeaderAndFooterGridView) rootView.findViewById(R.id.hfgvContent_fragment_commoditytype);
        footerView = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
    }

    // 初始化适配器
    private void initAdapters() {

        // The footer stays attached but GONE, so it takes no space in the grid until other code
        // makes it visible.
        gridView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        // 分类列表
        goodsTypes = new ArrayList<>();
        goodsTypeAdapter = new GoodsTypeAdapter(getActivity(), goodsTypes);
        listView.setAdapter(goodsTypeAdapter);
        // This marks row 0 before any category has arrived. The check state only shows once rows
        // exist, and only if the ListView uses a choice mode.
        listView.setItemChecked(0, true);

        // 商品列表
        products = new ArrayList<>();
        productAdapter = new ProductionAdapter(getActivity(), products);
        gridView.setAdapter(productAdapter);

        // Both requests run at once on the same queue, so their responses can arrive in either
        // order.
        loadGoodsTypes();

        loadProducts();

        // The header must be pulled to 1.2 times its height, against a resistance of 1.7, to
        // trigger a refresh. With pull-to-refresh off, the refresh fires on release rather than
        // while pulling.
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }

    // 设置监听器
    private void setListeners() {
        ptrFrame.setPtrHandler(new CommodityTypePtrHandler(CommodityTypeFragment.this));
        gridView.setOnScrollListener(new CommodityTypeScrollListener(CommodityTypeFragment.this));
        gridView.setOnItemClickListener(new CommodityTypeItemClickListener(CommodityTypeFragment.this));
        listView.setOnItemClickListener(new GoodsTypeSelectListener(CommodityTypeFragment.this));
    }

    final void loadGoodsTypes(){
        // The list is emptied before the request is sent, but the adapter is not notified here.
        goodsTypes.clear();
        Map<String,String> params = new HashMap<String,String>();
        // The server receives the circle ID from the arguments as "pid". It can be null if that
        // key was missing.
        params.put("pid", circleId);
        SignedJsonObjectRequest goodsTypeRequest = new SignedJsonObjectRequest(ApiEndpoints.goodsClassUrl, new GoodsTypeResponseListener(CommodityTypeFragment.this), new GoodsTypeErrorListener(CommodityTypeFragment.this), params);
        requestQueue.add(goodsTypeRequest);
    }

    public void showProgressDialog() {
        // Each call builds a new dialog and replaces the field, so only the latest dialog can be
        // dismissed through it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // ProgressDialog sets its own content view when it is first shown, so the custom layout
        // has to be applied after show() or it would be overwritten.
        progressDialog.setContentView(R.layout.progress_layout);
    }

    // 获取商品列表
    final void loadProducts(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("page", page + "");
        params.put("type", "2");
        params.put("gc_id", categoryId);
        // The dialog cannot be cancelled, so it stays on screen until some other code dismisses
        // it.
        showProgressDialog();

        SignedJsonObjectRequest categoryListRequest = new SignedJsonObjectRequest(ApiEndpoints.categoryListUrl, new ProductionResponseListener(CommodityTypeFragment.this), new CommodityTypeErrorListener(CommodityTypeFragment.this), params);

        requestQueue.add(categoryListRequest);
    }
}
