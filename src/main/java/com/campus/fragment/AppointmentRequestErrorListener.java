/*
 * Error callback for appointment requests: it prints the Volley error's stack trace and does
 * nothing else with the fragment it holds.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppointmentRequestErrorListener implements Response.ErrorListener {

	final AppointmentTypeFragment fragment;

	AppointmentRequestErrorListener(final AppointmentTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}
