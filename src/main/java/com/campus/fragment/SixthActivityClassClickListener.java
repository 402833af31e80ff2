/*
 * Click handler that opens ActivityClassActivity for the entry at index 6 of the fragment's
 * classList, passing its ac_id and name as extras.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.activity.ActivityClassActivity;

class SixthActivityClassClickListener implements View.OnClickListener {
    final ActivityFragment fragment;

    SixthActivityClassClickListener(ActivityFragment activityFragment) {
        this.fragment = activityFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(),
                ActivityClassActivity.class);
        Bundle bundle = new Bundle();
        // The index is fixed, so classList needs at least seven entries or get throws
        // IndexOutOfBoundsException.
        bundle.putString("activity_class_id", this.fragment.classList.get(6).ac_id);
        bundle.putString("activity_class_title", this.fragment.classList.get(6).name);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
