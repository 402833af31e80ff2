package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

/**
 * On a network error closes the dialog, refresh animation and footer; data stays as it was and a
 * page above 1 is stepped back.
 */
class RestaurantErrorListener implements Response.ErrorListener {

    final RestaurantFragment fragment;

    RestaurantErrorListener(final RestaurantFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        CampusApplication.dismissProgressDialog();
        this.fragment.ptrFrame.refreshComplete();
        this.fragment.footer.setVisibility(View.GONE);
        if (this.fragment.page > 1) {
            this.fragment.page--;
        }
    }
}
