/*
 * Volley error handler for the store fragment's requests; it only prints the stack trace and
 * leaves lists, pages and indicators unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 商城错误信息交互
 */
class MallStoreErrorListener implements Response.ErrorListener {

    final MallStoreFragment fragment;

    MallStoreErrorListener(MallStoreFragment mallStoreFragment) {
        fragment = mallStoreFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
