/*
 * Error callback for appointment requests: it only prints the Volley error's stack trace and
 * changes no fragment state.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppointmentErrorListener implements Response.ErrorListener {

	final AppointmentTypeFragment fragment;

	AppointmentErrorListener(final AppointmentTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}
