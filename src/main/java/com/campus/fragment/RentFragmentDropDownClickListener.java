/*
 * Handles a tap on a first-level location item in the rent fragment's drop-down. The tag's name
 * picks the branch. "0" sets the location button to the item's value and closes the drop-down. "1"
 * fills the second column with the nearby ranges, and "2" fills it with the university list. The
 * second column is rebuilt each time with a divider between rows. Each row gets a click listener
 * that holds this listener, so it can reach the fragment.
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
 * 一级 位置 附近  大学
 */
class RentFragmentDropDownClickListener implements View.OnClickListener {
    private final String filterType;
    final RentFragment fragment;
    RentFragmentDropDownClickListener(RentFragment fragment, String filterType) {
        this.fragment = fragment;
        this.filterType = filterType;
    }
    @Override
    public void onClick(View view) {
        // A view with no tag, or a name other than 0, 1 or 2, only moves the selection.
        NameValuePair pair = (NameValuePair) view.getTag();
        if (fragment.selectedPositionItem != null) {
            fragment.selectedPositionItem.setCheck(false);
        }
        // The earlier row is unchecked before the new one is stored, so it no longer shows as
        // checked.
        fragment.selectedPositionItem = (DropDownItemView) view;
        if (pair != null) {
            if (pair.name.equals("0")) {
                fragment.positionButton.setText(pair.value);
                fragment.hideDropDown();
            } else if (pair.name.equals("1")) {
                //附近选中
                fragment.selectedPositionItem.setCheck(true);
                // The third column is hidden, so a university sub-list opened earlier does not
                // stay beside the nearby ranges.
                fragment.positionScrollTwo.setVisibility(View.VISIBLE);
                fragment.positionScrollThree.setVisibility(View.GONE);

                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                // Both queues start empty and nothing is added to them, so poll returns null and
                // each divider and row below is inflated anew.
                Queue<View> dividings = new LinkedList<View>();
                Queue<DropDownItemView> recycleds = new LinkedList<DropDownItemView>();
                fragment.positionLayoutTwo.removeAllViews();

                String[] dataString = app.config.AppConstants.NEARBY_RANGES;
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                // Each entry gets its index as name and its label as value; for example, the third
                // range becomes ("2", label).
                for (int i = 0; i < dataString.length; i++) {
                    list.add(new NameValuePair(i+"", dataString[i]));
                }

                boolean firstItem = true;
                DropDownItemView recycled = null;
                View newView = null;
                for (NameValuePair item : list) {
                    // Dividers go before every row but the first, so n rows get n-1 dividers.
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        // dividing lines
                        View newDividing = dividings.poll();
                        if (newDividing == null) {
                            newDividing = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                        }
                        fragment.positionLayoutTwo.addView(newDividing);
                    }

                    recycled = recycleds.poll();
                    newView = null;
                    if (recycled == null) {
                        newView = inflater.inflate(R.layout.dropdowm_list_item, null);
                        recycled = (DropDownItemView) newView.findViewById(R.id.ddivType_dropdown_list_item);
                    }
                    // A row is drawn checked when its label equals this listener's filterType.
                    if (filterType.equals(item.value)) {
                        recycled.setItemText(item.value, true);
                    } else {
                        recycled.setItemText(item.value, false);
                    }
                    recycled.setTag(item);
                    // Nearby rows are final choices: the sub-item listener sets the button text
                    // and closes the drop-down.
                    recycled.setOnClickListener(new RentFragmentDropDownSubItemClickListener(this));
                    fragment.positionLayoutTwo.addView(newView);
                }
            } else if (pair.name.equals("2")) {
                //大学
                fragment.selectedPositionItem.setCheck(true);
                fragment.positionScrollTwo.setVisibility(View.VISIBLE);
                fragment.positionScrollThree.setVisibility(View.GONE);

                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                Queue<View> dividings = new LinkedList<View>();
                Queue<DropDownItemView> recycleds = new LinkedList<DropDownItemView>();
                fragment.positionLayoutTwo.removeAllViews();

                String[] dataString = app.config.AppConstants.UNIVERSITIES;
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                // Universities are indexed the same way; the nested listener treats the row named
                // "0" as the one with a further level.
                for (int i = 0; i < dataString.length; i++) {
                    list.add(new NameValuePair(i+"", dataString[i]));
                }

                boolean firstItem = true;
                DropDownItemView recycled = null;
                View newView = null;
                for (NameValuePair item : list) {
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        // dividing lines
                        View newDividing = dividings.poll();
                        if (newDividing == null) {
                            newDividing = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                        }
                        fragment.positionLayoutTwo.addView(newDividing);
                    }

                    recycled = recycleds.poll();
                    newView = null;
                    if (recycled == null) {
                        newView = inflater.inflate(R.layout.dropdowm_list_item, null);
                        recycled = (DropDownItemView) newView.findViewById(R.id.ddivType_dropdown_list_item);
                    }
                    if (filterType.equals(item.value)) {
                        recycled.setItemText(item.value, true);
                    } else {
                        recycled.setItemText(item.value, false);
                    }
                    recycled.setTag(item);
                    // University rows get the nested listener with the same filterType, so the
                    // third column can mark its match the same way.
                    recycled.setOnClickListener(new RentFragmentDropDownNestedClickListener(this,filterType));
                    fragment.positionLayoutTwo.addView(newView);
                }
            }
        }
    }
}
