package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;


/**
 * 商城店铺列表
 */
class MallShopListErrorListener implements Response.ErrorListener {
    /**
     * Holds the mall fragment whose loading indicators close on failure.
     */
    final MallFragment fragment;

    MallShopListErrorListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes both indicators so a failed load does not leave them spinning; a page counter
        // above 1 is stepped back.
        fragment.refreshLayout.refreshComplete();
        fragment.footerView.setVisibility(View.GONE);
        if (fragment.currentPage > 1) {
            fragment.currentPage--;
        }
        LogUtil.logDebug(MallFragment.TAG, error.toString());
    }
}
