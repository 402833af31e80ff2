/*
 * On a tap in the horizontal top-level list, marks that position selected, loads its districts by
 * id and invalidates the adapter to redraw the highlight.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AdapterView;

class ChangeAddressProvinceItemClickListener implements AdapterView.OnItemClickListener{

  final ChangeAddressActivity activity;
  ChangeAddressProvinceItemClickListener(ChangeAddressActivity activity){
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
    long id) {
    activity.hlvAdapter.setSelectedPosition(position);
    activity.loadDistricts(activity.hlvItems.get(position).id);
    activity.hlvAdapter.notifyDataSetInvalidated();
  }
}
