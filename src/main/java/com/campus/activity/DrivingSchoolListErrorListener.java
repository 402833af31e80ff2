/*
 * Steps the page counter back after a failed driving school list request, then prints the error.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * DrivingSchoolActivity 驾校列表加载错误监听器
 */
class DrivingSchoolListErrorListener implements Response.ErrorListener {

    final DrivingSchoolActivity activity;

    DrivingSchoolListErrorListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The scroll listener has already raised pageNo, so stepping back lets the next scroll
        // retry that page, e.g. a failed page 3 leaves pageNo at 2; page 1 is never decremented.
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
        error.printStackTrace();
    }
}
