/*
 * Highlights the tapped sort tab and asks the activity to show the fragment chosen by the view's
 * id; the cast needs a TextView.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class CampusRentingSortClickListener implements View.OnClickListener{

  final CampusRentingActivity activity;
  CampusRentingSortClickListener(CampusRentingActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.selectTab((TextView)view);
    activity.showTabFragment(view.getId());
  }
}
