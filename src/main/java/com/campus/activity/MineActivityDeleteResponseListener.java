/*
 * Shows the server's message for a delete request. On code 200 it removes the row at the stored
 * position, then refreshes the adapter.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineActivityDeleteResponseListener implements Response.Listener<JSONObject> {

    final MineActivityActivity activity;
    /**
     * Index into activity.activities taken when the delete was requested. It must still point at
     * the same row when the reply arrives.
     */
    private final int position;

    MineActivityDeleteResponseListener(MineActivityActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(this.activity.TAG, response.toString());
        try {
            // The toast appears even when the delete failed. A missing "msg" throws before the
            // code check, so no row is removed.
            ToastUtil.showShort(this.activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                this.activity.activities.remove(this.position);
            }
            this.activity.activityAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
