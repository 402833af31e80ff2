/*
 * Returns the tapped bank account to the caller. The item at the clicked position in accountList
 * is put in a Bundle under bankInfo and set as the RESULT_OK data, and then the chooser finishes.
 */
package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class BankChooseItemClickListener implements AdapterView.OnItemClickListener {

    final BankChooseActivity activity;

    BankChooseItemClickListener(BankChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes accountList directly, so the adapter must show that list in the same
        // order with no header rows.
        Log.i("asdfasdfasdfasdfasdf", activity.accountList.get(position).account_name);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The account type must be Serializable for putSerializable, and the receiver must read it
        // back under the same bankInfo key.
        bundle.putSerializable("bankInfo",activity.accountList.get(position));
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
