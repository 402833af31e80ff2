package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

/**
 * On a network failure the spinner and footer are reset so the list does not stay in a loading
 * state; a page counter raised past 1 is stepped back so the failed page is asked for again.
 */
class AppointmentListErrorListener implements Response.ErrorListener {

        final AppointmentTypeFragment fragment;

        AppointmentListErrorListener(AppointmentTypeFragment appointmentTypeFragment) {
            this.fragment = appointmentTypeFragment;
        }

        public void onErrorResponse(VolleyError paramAnonymousVolleyError) {
            fragment.refreshLayout.refreshComplete();
            fragment.footerView.setVisibility(View.GONE);
            if (fragment.page > 1) {
                fragment.page--;
            }
            LogUtil.logDebug(fragment.TAG, paramAnonymousVolleyError.toString());
        }
    }
