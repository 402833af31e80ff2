/*
 * Applies a page of the booking list. It always hides the footer first. On code 200 it clears the
 * rows if page 1 was asked for, then parses the reply with Gson into a BookPageInfo and appends
 * its list. Other codes leave the rows as they are, and a JSONException is only logged.
 */
package com.campus.fragment;

import android.view.View;

import app.util.LogUtil;

import com.campus.model.BookPageInfo;
import com.google.gson.Gson;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BookPageResponseListener implements Response.Listener<JSONObject> {

	final BookTrainingFragment fragment;

	BookPageResponseListener(final BookTrainingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		this.fragment.footerView.setVisibility(View.GONE);
		try {
			LogUtil.logDebug(BookTrainingFragment.TAG, response.toString());
			final Gson gson = new Gson();
			if (response.getInt("code") == 200) {
				// Only page 1 clears the rows. Scroll loads with higher pages therefore append,
				// while a refresh, which resets page to 1, replaces what was shown.
				if (this.fragment.page == 1) {
					this.fragment.bookList.clear();
					this.fragment.adapter.notifyDataSetChanged();
				}
				final BookPageInfo info = gson.fromJson(response.toString(),
						BookPageInfo.class);
				// A reply without a list adds no rows.
				if (info.list != null) {
					this.fragment.bookList.addAll(info.list);
					this.fragment.adapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}
