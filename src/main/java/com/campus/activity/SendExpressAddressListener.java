/*
 * Opens MineAddressActivity for a result, with the boolean express_select set to true in its
 * extras bundle; the result comes back to the activity's onActivityResult under request code 6405.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

class SendExpressAddressListener implements View.OnClickListener {

    final SendExpressActivity activity;

    SendExpressAddressListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("asdfasdf","1111111111");
        Intent intent = new Intent(activity, MineAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("express_select",true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 6405);
    }
}
