/*
 * Applies a sort choice from the mall's sort dropdown: the tag's label is shown on sortButton and
 * mapped to a two-digit sortOrder code, and shops reload from page 1.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.model.NameValuePair;

/**
 * 按类排序
 */
class MallSortTagClickListener implements View.OnClickListener {
    final MallFragment fragment;

    MallSortTagClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onClick(View view) {
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            fragment.sortButton.setText(pair.value);
            fragment.hideDropDown();
            // The label text picks the code: 全部 sets sortOrder to an empty string, and each other
            // label gives its own code, such as 价格降序 giving 12; a label that matches none keeps
            // the previous sortOrder.
            if (pair.value.equals("全部")) {
                fragment.sortOrder = "";
            } else if (pair.value.equals("价格升序")) {
                fragment.sortOrder = "11";
            } else if (pair.value.equals("价格降序")) {
                fragment.sortOrder = "12";
            } else if (pair.value.equals("时间升序")) {
                fragment.sortOrder = "21";
            } else if (pair.value.equals("时间降序")) {
                fragment.sortOrder = "22";
            } else if (pair.value.equals("销量升序")) {
                fragment.sortOrder = "31";
            } else if (pair.value.equals("销量降序")) {
                fragment.sortOrder = "32";
            }
            fragment.currentPage = 1;
            fragment.loadShops();
        }
    }
}
