/*
 * Opens or closes the mall's sort dropdown on each tap of the sort button, after
 * resetDropDownState.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 切换排序下拉菜单
 */
class MallSortToggleClickListener implements View.OnClickListener {
    final MallFragment fragment;

    MallSortToggleClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetDropDownState();
        // dropdownShown is this toggle's open flag: when it is true all three flags are cleared
        // and the panel closes, otherwise sortPanel is shown and only dropdownShown is set.
        if (fragment.dropdownShown) {
            fragment.hideDropDown();
            fragment.loadingMore = false;
            fragment.pullRefreshing = false;
            fragment.dropdownShown = false;
        } else {
            fragment.showDropDown(fragment.sortPanel, fragment.sortButton, fragment.sortButton.getTypeText(), "Sort");
            fragment.loadingMore = false;
            fragment.pullRefreshing = false;
            fragment.dropdownShown = true;
        }
    }
}
