/*
 * Handles a tap on a university row in the rent fragment's second location column. The row named
 * "0" is checked and opens a third column filled from CAMPUS_SLOGANS, with each row wired to
 * RentFragmentDropDownNestedItemClickListener. Any other row is a final choice that sets the
 * location button to its label and closes the drop-down.
 */
package com.campus.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.campus.R;
import com.campus.model.NameValuePair;
import com.campus.view.DropDownItemView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 一级位置大学第二
 */
class RentFragmentDropDownNestedClickListener implements View.OnClickListener {
    private final String filterType;
    final RentFragmentDropDownClickListener parent;

    RentFragmentDropDownNestedClickListener(RentFragmentDropDownClickListener parent, String filterType) {
        this.parent = parent;
        this.filterType = filterType;
    }
    @Override
    public void onClick(View view) {
        // selectedSourceItem tracks the second-column choice apart from selectedPositionItem, so
        // checking a university leaves the first-level row checked.
        if (parent.fragment.selectedSourceItem != null) {
            parent.fragment.selectedSourceItem.setCheck(false);
        }
        parent.fragment.selectedSourceItem = (DropDownItemView) view;
        NameValuePair pair = (NameValuePair) view.getTag();
        if (pair != null) {
            if (pair.name.equals("0")) {
                parent.fragment.selectedSourceItem.setCheck(true);
                ((DropDownItemView) view).setItemText(pair.value, true);
                parent.fragment.positionScrollThree.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(parent.fragment.getActivity());
                // These queues stay empty, so each divider and row is inflated fresh.
                Queue<View> dividings = new LinkedList<View>();
                Queue<DropDownItemView> recycleds = new LinkedList<DropDownItemView>();
                // Clearing the third column first keeps a second tap from stacking another copy of
                // the list.
                parent.fragment.positionLayoutThree.removeAllViews();

                String[] dataString = app.config.AppConstants.CAMPUS_SLOGANS;
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                for (int i = 0; i < dataString.length; i++) {
                    list.add(new NameValuePair(i+"", dataString[i]));
                }

                boolean firstItem = true;
                DropDownItemView recycled = null;
                View newView = null;
                for (NameValuePair item : list) {
                    // Dividers sit between rows only: 4 entries give 3 dividers.
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        // dividing lines
                        View newDividing = dividings.poll();
                        if (newDividing == null) {
                            newDividing = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                        }
                        parent.fragment.positionLayoutThree.addView(newDividing);
                    }


                    recycled = recycleds.poll();
                    newView = null;
                    if (recycled == null) {
                        newView = inflater.inflate(R.layout.dropdowm_list_item, null);
                        recycled = (DropDownItemView) newView.findViewById(R.id.ddivType_dropdown_list_item);
                    }
                    // filterType is the one passed down from the first-level listener, so a
                    // third-column row shows checked when its label equals it.
                    if (filterType.equals(item.value)) {
                        recycled.setItemText(item.value, true);
                    } else {
                        recycled.setItemText(item.value, false);
                    }
                    recycled.setTag(item);
                    recycled.setOnClickListener(new RentFragmentDropDownNestedItemClickListener(this));
                    parent.fragment.positionLayoutThree.addView(newView);
                }
            } else {
                // A university without a further level ends the choice here, as the nearby ranges
                // do.
                parent.fragment.positionButton.setText(pair.value);
                parent.fragment.hideDropDown();
            }
        }
    }
}
