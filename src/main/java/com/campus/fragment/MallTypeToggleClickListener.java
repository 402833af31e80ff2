/*
 * Opens or closes the mall's type dropdown on each tap of the type button, after
 * resetDropDownState.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 切换类型逻辑
 */
class MallTypeToggleClickListener implements View.OnClickListener {
    final MallFragment fragment;

    MallTypeToggleClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.resetDropDownState();
        // loadingMore serves as this toggle's open flag: true closes the panel and clears all
        // three flags, while false shows typePanel and sets only loadingMore.
        if (fragment.loadingMore) {
            fragment.hideDropDown();
            fragment.loadingMore = false;
            fragment.pullRefreshing = false;
            fragment.dropdownShown = false;
        } else {
            fragment.showDropDown(fragment.typePanel, fragment.typeButton, fragment.typeButton.getTypeText(), "Type");
            fragment.loadingMore = true;
            fragment.pullRefreshing = false;
            fragment.dropdownShown = false;
        }
    }
}
