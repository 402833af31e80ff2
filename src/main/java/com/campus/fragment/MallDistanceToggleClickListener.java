/*
 * Opens or closes the mall's distance dropdown on each tap of the distance button, after
 * resetDropDownState.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 切换距离下拉菜单
 */
class MallDistanceToggleClickListener implements View.OnClickListener {
    final MallFragment fragment;

    MallDistanceToggleClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetDropDownState();
        // pullRefreshing serves as this dropdown's open flag: true closes the panel and clears all
        // three flags, while false shows distancePanel and sets only pullRefreshing.
        if (fragment.pullRefreshing) {
            fragment.hideDropDown();
            fragment.loadingMore = false;
            fragment.pullRefreshing = false;
            fragment.dropdownShown = false;
        } else {
            fragment.showDropDown(fragment.distancePanel, fragment.distanceButton, fragment.distanceButton.getTypeText(), "Distance");
            fragment.loadingMore = false;
            fragment.pullRefreshing = true;
            fragment.dropdownShown = false;
        }
    }
}
