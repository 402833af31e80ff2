/*
 * Fills the second column of the rent "more" panel when one of its category rows is clicked. The
 * clicked row's NameValuePair tag name picks the category: "0" lists
 * AppConstants.SORT_BY_CRITERIA, "1" ROOM_LAYOUTS and "2" RENTAL_TYPES. Each option becomes a
 * DropDownItemView in moreLayoutTwo, with divider views between options, and gets a listener that
 * writes the choice into one fragment key: positionKey, rentPriceKey or sourceKey. The options are
 * rebuilt on every click and marked again from selectedValue and the stored key, so an earlier
 * choice stays visible.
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

class RentDropDownClickListener implements View.OnClickListener {

    final RentFragment fragment;
    /**
     * Label for which the option with the same value is shown marked. It must not be null, since
     * equals is called on it for every option.
     */
    private final String selectedValue;

    RentDropDownClickListener(final RentFragment f, final String ss) {
        fragment = f;
        selectedValue = ss;
    }

    @Override
    public void onClick(final View view) {
        // The tag must be a NameValuePair or null, and the view must be a DropDownItemView, or the
        // casts below throw.
        final NameValuePair temStr = (NameValuePair) view.getTag();
        // Only one category row stays checked: the previous one is unchecked before the clicked
        // view takes its place.
        if (this.fragment.selectedPositionItem != null) {
            this.fragment.selectedPositionItem.setCheck(false);
        }
        this.fragment.selectedPositionItem = (DropDownItemView) view;
        // A null tag, or a name other than "0", "1" or "2", leaves the clicked row recorded but
        // unchecked and the second column unchanged.
        if (temStr != null) {
            if (temStr.name.equals("0")) {
                this.fragment.selectedPositionItem.setCheck(true);
                this.fragment.moreScrollTwo.setVisibility(View.VISIBLE);
                this.fragment.moreScrollThree.setVisibility(View.GONE);
                final LayoutInflater inflater = LayoutInflater
                        .from(this.fragment.getActivity());
                final LinkedList<View> dividers = new LinkedList<View>();
                final LinkedList<View> items = new LinkedList<View>();
                // Old options are removed first, so a repeated click rebuilds the list instead of
                // appending a second copy.
                this.fragment.moreLayoutTwo.removeAllViews();
                final List<NameValuePair> dataList = new ArrayList<NameValuePair>();
                for (int i = 0; i < app.config.AppConstants.SORT_BY_CRITERIA.length; i++) {
                    // Each option's name is its index as text and its value is the label. For
                    // example, the third criterion gets name "2".
                    final NameValuePair temp = new NameValuePair(i + "",
                            app.config.AppConstants.SORT_BY_CRITERIA[i]);
                    dataList.add(temp);
                }

                // A divider goes before every option except the first, so n options give n-1
                // dividers; for example, 4 criteria give 3.
                boolean firstItem = true;
                for (final NameValuePair sort : dataList) {
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        View diver = dividers.poll();
                        if (diver == null) {
                            diver = inflater.inflate(
                                    R.layout.dropdowm_list_dividing, null);
                        }
                        this.fragment.moreLayoutTwo.addView(diver);
                    }
                    DropDownItemView ddItem = (DropDownItemView) items.poll();
                    View ddItemWrapper;
                    if (ddItem == null) {
                        // The inflated layout's root is what gets added to moreLayoutTwo. The
                        // DropDownItemView inside it is found by id so its text, tag and listener
                        // can be set.
                        ddItemWrapper = inflater.inflate(
                                R.layout.dropdowm_list_item, null);
                        ddItem = (DropDownItemView) ddItemWrapper
                                .findViewById(R.id.ddivType_dropdown_list_item);
                    } else {
                        ddItemWrapper = null;
                    }
                    // The second argument is true only for the option whose label equals
                    // selectedValue.
                    if (selectedValue.equals(sort.value)) {
                        ddItem.setItemText(sort.value, true);
                    } else {
                        ddItem.setItemText(sort.value, false);
                    }
                    // A non-empty positionKey equal to this label sets the text again with true.
                    // This keeps a sort picked earlier through RentSortItemClickListener marked
                    // after the rebuild.
                    if (!this.fragment.positionKey.equals("")) {
                        if (this.fragment.positionKey.equals(sort.value)) {
                            ddItem.setItemText(this.fragment.positionKey, true);
                        }
                    }
                    ddItem.setTag(sort);
                    // Each option gets its own listener, which reaches the fragment through this
                    // listener's fragment field.
                    ddItem.setOnClickListener(new RentSortItemClickListener(this));
                    this.fragment.moreLayoutTwo.addView(ddItemWrapper);
                }
            } else if (temStr.name.equals("1")) {
                this.fragment.selectedPositionItem.setCheck(true);
                this.fragment.moreScrollTwo.setVisibility(View.VISIBLE);
                this.fragment.moreScrollThree.setVisibility(View.GONE);
                final LayoutInflater inflater = LayoutInflater
                        .from(this.fragment.getActivity());
                final LinkedList<View> dividers = new LinkedList<View>();
                final LinkedList<View> items = new LinkedList<View>();
                this.fragment.moreLayoutTwo.removeAllViews();
                final List<NameValuePair> dataList = new ArrayList<NameValuePair>();
                // Indices again become names; for example, the first layout gets name "0".
                for (int i = 0; i < app.config.AppConstants.ROOM_LAYOUTS.length; i++) {
                    final NameValuePair temp = new NameValuePair(i + "",
                            app.config.AppConstants.ROOM_LAYOUTS[i]);
                    dataList.add(temp);
                }

                boolean firstItem = true;
                for (final NameValuePair rentType : dataList) {
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        View diver = dividers.poll();
                        if (diver == null) {
                            diver = inflater.inflate(
                                    R.layout.dropdowm_list_dividing, null);
                        }
                        this.fragment.moreLayoutTwo.addView(diver);
                    }
                    DropDownItemView ddItem = (DropDownItemView) items.poll();
                    View ddItemWrapper;
                    if (ddItem == null) {
                        ddItemWrapper = inflater.inflate(
                                R.layout.dropdowm_list_item, null);
                        ddItem = (DropDownItemView) ddItemWrapper
                                .findViewById(R.id.ddivType_dropdown_list_item);
                    } else {
                        ddItemWrapper = null;
                    }
                    if (selectedValue.equals(rentType.value)) {
                        ddItem.setItemText(rentType.value, true);
                    } else {
                        ddItem.setItemText(rentType.value, false);
                    }
                    // An empty rentPriceKey means no layout has been chosen yet, so only
                    // selectedValue decides the mark.
                    if (!this.fragment.rentPriceKey.equals("")) {
                        if (this.fragment.rentPriceKey.equals(rentType.value)) {
                            ddItem.setItemText(this.fragment.rentPriceKey, true);
                        }
                    }
                    ddItem.setTag(rentType);
                    ddItem.setOnClickListener(new RentRoomTypeItemClickListener(this));
                    this.fragment.moreLayoutTwo.addView(ddItemWrapper);
                }
            } else if (temStr.name.equals("2")) {
                this.fragment.selectedPositionItem.setCheck(true);
                this.fragment.moreScrollTwo.setVisibility(View.VISIBLE);
                this.fragment.moreScrollThree.setVisibility(View.GONE);
                final LayoutInflater inflater = LayoutInflater
                        .from(this.fragment.getActivity());
                final LinkedList<View> dividers = new LinkedList<View>();
                final LinkedList<View> items = new LinkedList<View>();
                this.fragment.moreLayoutTwo.removeAllViews();
                final List<NameValuePair> dataList = new ArrayList<NameValuePair>();
                for (int i = 0; i < app.config.AppConstants.RENTAL_TYPES.length; i++) {
                    final NameValuePair temp = new NameValuePair(i + "",
                            app.config.AppConstants.RENTAL_TYPES[i]);
                    dataList.add(temp);
                }

                boolean firstItem = true;
                for (final NameValuePair rentSource : dataList) {
                    if (firstItem) {
                        firstItem = false;
                    } else {
                        View diver = dividers.poll();
                        if (diver == null) {
                            diver = inflater.inflate(
                                    R.layout.dropdowm_list_dividing, null);
                        }
                        this.fragment.moreLayoutTwo.addView(diver);
                    }
                    DropDownItemView ddItem = (DropDownItemView) items.poll();
                    View ddItemWrapper;
                    if (ddItem == null) {
                        ddItemWrapper = inflater.inflate(
                                R.layout.dropdowm_list_item, null);
                        ddItem = (DropDownItemView) ddItemWrapper
                                .findViewById(R.id.ddivType_dropdown_list_item);
                    } else {
                        ddItemWrapper = null;
                    }
                    if (selectedValue.equals(rentSource.value)) {
                        ddItem.setItemText(rentSource.value, true);
                    } else {
                        ddItem.setItemText(rentSource.value, false);
                    }
                    // An empty sourceKey means no rental type has been chosen, so only
                    // selectedValue decides the mark.
                    if (!this.fragment.sourceKey.equals("")) {
                        if (this.fragment.sourceKey.equals(rentSource.value)) {
                            ddItem.setItemText(this.fragment.sourceKey, true);
                        }
                    }
                    ddItem.setTag(rentSource);
                    ddItem.setOnClickListener(new RentShareItemClickListener(this));
                    this.fragment.moreLayoutTwo.addView(ddItemWrapper);
                }
            }
        }
    }
}
