package com.campus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.campus.adapter.AddressAdapter;

import java.io.Serializable;

/**
 * Handles row actions from AddressAdapter. Edit opens EditAddressActivity with the address, and
 * delete and set-default pass the address id to the activity. A tap stores the address on the
 * current user and, when not in "mine" mode, returns it as the result.
 */
class MineAddressItemCallback implements AddressAdapter.AddressActionListener {

    final MineAddressActivity activity;

    MineAddressItemCallback(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(int position) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        // The row object is cast to Serializable to fit in the Bundle. Its class must implement
        // Serializable, or the cast throws ClassCastException.
        bundle.putSerializable("addressInfo", (Serializable) activity.addresses.get(position));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onDelete(int position) {
        activity.deleteAddress(activity.addresses.get(position).id);
    }

    @Override
    public void onDefaultChecked(int position) {
        activity.setDefaultAddress(activity.addresses.get(position).id);
    }

    @Override
    public void onItemClick(int position) {
        // Runs on every tap, including when isMineAddress is true and the screen stays open.
        activity.app.getCurrentUser().mAddressInfo = activity.addresses.get(position);
        if (!activity.isMineAddress) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressInfo", (Serializable) activity.addresses.get(position));
            intent.putExtras(bundle);
            // The screen that started this one for a result receives RESULT_OK with the address
            // under "addressInfo".
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
