/*
 * When an entry in the district list is tapped, marks it selected, loads the shops for that
 * district's id and invalidates the adapter so the highlight redraws.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class ChangeAddressCityItemClickListener implements AdapterView.OnItemClickListener{

  final ChangeAddressActivity activity;
  ChangeAddressCityItemClickListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
    long id) {
    activity.districtAdapter.setSelectedIndex(position);
    activity.loadShops(activity.districtItems.get(position).id);
    activity.districtAdapter.notifyDataSetInvalidated();
  }
}
