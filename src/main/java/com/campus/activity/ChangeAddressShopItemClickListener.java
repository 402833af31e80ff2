/*
 * Saves the tapped shop's name and id as the dormitory in shared preferences, sets isFirstChange
 * false there and closes the screen. When the activity's own isFirstChange flag is set,
 * DormitorySMActivity opens first.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.campus.CampusApplication;

class ChangeAddressShopItemClickListener implements AdapterView.OnItemClickListener{

  final ChangeAddressActivity activity;
  ChangeAddressShopItemClickListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
    long id) {
    CampusApplication.preferencesEditor.putString("mDormitory_name", activity.shopItems.get(position).shop_name);
    CampusApplication.preferencesEditor.putString("mDormitory_id", activity.shopItems.get(position).shop_id);
    CampusApplication.preferencesEditor.putBoolean("isFirstChange", false);
    // commit writes synchronously, so the values are stored before the next screen reads them.
    CampusApplication.preferencesEditor.commit();
    // Reads the activity field, which the preference write above does not change.
    if(activity.isFirstChange){
      Intent intent = new Intent(activity, DormitorySMActivity.class);
      activity.startActivity(intent);
    }

    activity.finish();
  }
}
