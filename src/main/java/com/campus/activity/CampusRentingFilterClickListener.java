/*
 * Highlights the tapped filter tab and shows the fragment keyed by that view's id; the view must
 * be a TextView.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class CampusRentingFilterClickListener implements View.OnClickListener{

  final CampusRentingActivity activity;
  CampusRentingFilterClickListener(CampusRentingActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.selectTab((TextView)view);
    activity.showTabFragment(view.getId());
  }
}
