/*
 * Loads the express companies. On code 200, Gson maps the reply onto ExpressPageInfo, the entries
 * are appended to expressList, and their names become companyNames for the picker wheel.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.ExpressPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ReceiveExpressListResponseListener implements Response.Listener<JSONObject> {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressListResponseListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject arg0) {
		try {
			Log.i("afgdfgvsdaf", arg0.toString());
			if(arg0.getInt("code") == 200){
				Gson gson = new Gson();
				ExpressPageInfo express = gson.fromJson(arg0.toString(), ExpressPageInfo.class);
				// With a null list neither field changes.
				if(express.list != null){
					// The name array is built in the same order as express.list, so name i belongs
					// to entry i of that reply.
					String[] expressNames = new String[express.list.size()];
					activity.expressList.addAll(express.list);
					for(int i = 0; i < express.list.size(); i++){
						expressNames[i] = express.list.get(i).name;
					}
					activity.companyNames = expressNames;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
