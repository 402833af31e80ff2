/*
 * Closes whichever mall dropdown is open when the view it is set on is tapped; no flags or pages
 * change.
 */
package com.campus.fragment;

import android.view.View;

/**
 * 点击关闭下拉菜单
 */
class MallRefreshClickListener implements View.OnClickListener {

    final MallFragment fragment;

    MallRefreshClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideDropDown();
    }
}
