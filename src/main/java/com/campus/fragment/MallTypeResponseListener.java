/*
 * Handles the store fragment's category reply: a reply with code 200 is parsed with Gson into
 * MallTypeClassPageInfo, its list is appended to categories, and fillSubTypeList rebuilds the
 * entries for the type given at construction.
 */
package com.campus.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.MallTypeClassPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按类型进行显示
 */
class MallTypeResponseListener implements Response.Listener<JSONObject> {

    final MallStoreFragment fragment;
    private final String type;

    MallTypeResponseListener(MallStoreFragment mallStoreFragment, String type) {
        fragment = mallStoreFragment;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.i("adfasdfasdf", jsonObject.toString());
        try {
            Gson gson = new Gson();
            if (jsonObject.getInt("code") == 200) {
                MallTypeClassPageInfo info = gson.fromJson(jsonObject.toString(), MallTypeClassPageInfo.class);
                // categories is never cleared here, so each reply adds to what earlier replies
                // stored; a null list skips the redraw.
                if (info.list != null) {
                    fragment.categories.addAll(info.list);
                    fragment.fillSubTypeList(type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
