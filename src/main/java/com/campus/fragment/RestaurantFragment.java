/*
 * Lists campus restaurant shops in a pull-to-refresh list, fetched one page at a time from the
 * campus mall shop list endpoint. onCreateView binds the views, builds an empty backing list and
 * its adapter, and sends the first request. It then attaches refresh, scroll and item-click
 * handlers, each constructed with this fragment. The response and error listeners also receive
 * this fragment and reach restaurants, adapter, footer and page through package visibility.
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
import com.campus.adapter.RestaurantAdapter;
import com.campus.model.RestaurantInfo;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RestaurantFragment extends Fragment {

    static final String TAG = RestaurantFragment.class.getSimpleName();

    PtrClassicFrameLayout ptrFrame;
    ListView listView;
    LinearLayout footer;
    ArrayList<RestaurantInfo> restaurants;
    RestaurantAdapter adapter;
    /**
     * Page sent by loadRestaurants, starting at 1 and read at the moment the request is built.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_restaurant, null);
        bindViews(v);
        initList();
        setListeners();
        return v;
    }

    private void bindViews(View v) {
        ptrFrame = (PtrClassicFrameLayout) v.findViewById(R.id.ptrClassicFrameLayout_fragment_restaurant);
        listView = (ListView) v.findViewById(R.id.lvContent_fragment_restaurant);
        footer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
    }

    private void initList() {

        // Add a footer to listview
        listView.addFooterView(footer);
        // The footer is added before setAdapter so older ListView versions accept it, and it
        // starts hidden.
        footer.setVisibility(View.GONE);

        restaurants = new ArrayList<RestaurantInfo>();

        // The adapter reads the same restaurants list, so rows appear only after that list changes
        // and the adapter is notified.
        adapter = new RestaurantAdapter(getActivity(), restaurants);
        listView.setAdapter(adapter);

        // The first page is requested as soon as the list exists, before the pull settings below
        // are applied.
        loadRestaurants();

        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }

    private void setListeners() {
        ptrFrame.setPtrHandler(new RestaurantRefreshHandler(this));
        listView.setOnScrollListener(new RestaurantScrollListener(this));
        listView.setOnItemClickListener(new RestaurantItemClickListener(this));
    }

    final void loadRestaurants() {
        Map<String, String> params = new HashMap<String, String>();
        // Sends AppConstants.SIGNATURE_MD5_KEY as the signature parameter with every request.
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        // The school comes from the stored mschool_id, or an empty string when none is stored.
        params.put("school_id", CampusApplication.preferences.getString("mschool_id", ""));
        // A fixed goods type id, with an empty sub type and sort.
        params.put("goods_type_top_id", "2");
        params.put("goods_big_type_id", "");
        params.put("sort", "");
        params.put("page", page+"");
        // The progress dialog opens before the request is queued, and nothing in this method
        // closes it.
        CampusApplication.showProgressDialog(getActivity());
        SignedJsonObjectRequest jsonReq = new SignedJsonObjectRequest(
                ApiEndpoints.campusMallShopListUrl,
                new RestaurantResponseListener(this),
                new RestaurantErrorListener(this),
                params);
        // The request runs on the application-wide queue, and its result comes back later in the
        // listeners passed above.
        CampusApplication.requestQueue.add(jsonReq);
    }
}
