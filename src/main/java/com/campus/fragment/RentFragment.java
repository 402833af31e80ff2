/*
 * Shows a rental list under a bar of four drop-down filter buttons: position, rent price, source
 * and more. Each button opens its own panel above a dimming mask view. onCreateView binds every
 * view, then initViews fills the list with seven sample entries, hides all panels and loads the
 * animations, and setListeners attaches handler objects built with this fragment. showDropDown,
 * hideDropDown and resetButtons are package-visible. selectedPart and selectedButton track the
 * single open panel and its button, and showDropDown rebuilds that panel's options on every open.
 */
package com.campus.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.campus.R;
import com.campus.adapter.RentAdapter;
import com.campus.model.NameValuePair;
import com.campus.model.RentInfo;
import com.campus.view.DropDownButtonView;
import com.campus.view.DropDownItemView;
import com.campus.view.ptr.PtrClassicFrameLayout;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RentFragment extends Fragment {

    /**
     * Backing list shared with rentAdapter. Entries added to it appear only after
     * notifyDataSetChanged.
     */
    private ArrayList<RentInfo> rentList;
    /**
     * A Volley queue owned by this fragment. It is created and started in onCreate and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    private SharedPreferences prefs;

    /**
     * Loaded in initViews. dropdownInAnim plays when a panel opens, dropdownOutAnim when one
     * closes, and maskOutAnim when the mask fades in hideDropDown.
     */
    private Animation dropdownInAnim;
    private Animation dropdownOutAnim;
    private Animation maskOutAnim;

    /**
     * The button and panel currently open, both null until the first showDropDown. hideDropDown
     * checks selectedPart to decide whether to play the closing animations, then sets it to null.
     */
    private DropDownButtonView selectedButton;
    private LinearLayout selectedPart;

    PtrClassicFrameLayout ptrFrame;
    private RentAdapter rentAdapter;

    private ListView listView;
    private LinearLayout footer;
    private View maskView;

    DropDownButtonView positionButton;
    DropDownButtonView rentPriceButton;
    DropDownButtonView sourceButton;
    DropDownButtonView moreButton;

    /**
     * One panel per button. Each panel holds three scroll columns, of which the fill methods show
     * and populate only the first.
     */
    LinearLayout positionPart, rentPricePart, sourcePart, morePart;

    private ScrollView positionScrollOne;
    private LinearLayout positionLayoutOne;

    ScrollView positionScrollTwo;
    LinearLayout positionLayoutTwo;

    ScrollView positionScrollThree;
    LinearLayout positionLayoutThree;

    private ScrollView rentPriceScrollOne;
    private LinearLayout rentPriceLayoutOne;

    private ScrollView rentPriceScrollTwo;
    private LinearLayout rentPriceLayoutTwo;

    private ScrollView rentPriceScrollThree;
    private LinearLayout rentPriceLayoutThree;

    private ScrollView sourceScrollOne;
    private LinearLayout sourceLayoutOne;

    private ScrollView sourceScrollTwo;
    private LinearLayout sourceLayoutTwo;

    private ScrollView sourceScrollThree;
    private LinearLayout sourceLayoutThree;

    private ScrollView moreScrollOne;
    private LinearLayout moreLayoutOne;

    ScrollView moreScrollTwo;
    LinearLayout moreLayoutTwo;

    ScrollView moreScrollThree;
    private LinearLayout moreLayoutThree;

    private TextView resetMoreText;
    private TextView sureMoreText;

    boolean positionExpanded = false;
    boolean rentPriceExpanded = false;
    boolean sourceExpanded = false;
    boolean moreExpanded = false;


    /**
     * Rebuilt from scratch on every open. Each pair's key is its index as a string, and its value
     * is the text shown on the item.
     */
    private List<NameValuePair> positionOptions = new ArrayList<NameValuePair>();
    private List<NameValuePair> rentPriceOptions = new ArrayList<NameValuePair>();
    private List<NameValuePair> sourceOptions = new ArrayList<NameValuePair>();
    private List<NameValuePair> moreOptions = new ArrayList<NameValuePair>();

    /**
     * Chosen item per panel. hideDropDown resets the position, rent price and both more items to
     * null.
     */
    DropDownItemView selectedPositionItem = null;
    DropDownItemView selectedSourceItem = null;
    DropDownItemView selectedRentPriceItem = null;
    DropDownItemView selectedMoreItemOne = null;
    DropDownItemView selectedMoreItemTwo = null;

    String positionKey = "";
    String rentPriceKey = "";
    String sourceKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the private preferences file named Campus.
        prefs = getActivity().getSharedPreferences("Campus", Context.MODE_PRIVATE);
        // This queue is separate from any other queue, and its lifetime follows this fragment's
        // onCreate and onDestroy.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.start();
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction when the queue was never created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_rent, null);

        // bindViews must run first, because initViews and setListeners dereference every field it
        // assigns.
        bindViews(v);

        initViews();

        setListeners();

        return v;
    }

    private void bindViews(View v) {
        ptrFrame = (PtrClassicFrameLayout) v.findViewById(R.id.ptrClassicFrameLayout_fragment_rent);
        listView = (ListView) v.findViewById(R.id.lvContent_fragment_rent);
        // The footer comes from its own layout rather than from v, so it is inflated instead of
        // found.
        footer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
        positionButton = (DropDownButtonView) v.findViewById(R.id.ddbPosition_fragment_rent);
        sourceButton = (DropDownButtonView) v.findViewById(R.id.ddbSource_fragment_rent);
        rentPriceButton = (DropDownButtonView) v.findViewById(R.id.ddbRentPrice_fragment_rent);
        moreButton = (DropDownButtonView) v.findViewById(R.id.ddbMore_fragment_rent);
        maskView = v.findViewById(R.id.viewMask_fragment_rent);

        positionPart = (LinearLayout) v.findViewById(R.id.llPositionPart_fragment_rent);
        rentPricePart = (LinearLayout) v.findViewById(R.id.llRentPricePart_fragment_rent);
        sourcePart = (LinearLayout) v.findViewById(R.id.llSourcePart_fragment_rent);
        morePart = (LinearLayout) v.findViewById(R.id.llMorePart_fragment_rent);

        positionScrollOne = (ScrollView) v.findViewById(R.id.slPositionPartOne_fragment_rent);
        positionLayoutOne = (LinearLayout) v.findViewById(R.id.llPositionPartOne_fragment_rent);

        positionScrollTwo = (ScrollView) v.findViewById(R.id.slPositionPartTwo_fragment_rent);
        positionLayoutTwo = (LinearLayout) v.findViewById(R.id.llPositionPartTwo_fragment_rent);

        positionScrollThree = (ScrollView) v.findViewById(R.id.slPositionPartThr_fragment_rent);
        positionLayoutThree = (LinearLayout) v.findViewById(R.id.llPositionPartThr_fragment_rent);

        sourceScrollOne = (ScrollView) v.findViewById(R.id.slSourcePartOne_fragment_rent);
        sourceLayoutOne = (LinearLayout) v.findViewById(R.id.llSourcePartOne_fragment_rent);

        sourceScrollTwo = (ScrollView) v.findViewById(R.id.slSourcePartTwo_fragment_rent);
        sourceLayoutTwo = (LinearLayout) v.findViewById(R.id.llSourcePartTwo_fragment_rent);

        sourceScrollThree = (ScrollView) v.findViewById(R.id.slSourcePartThr_fragment_rent);
        sourceLayoutThree = (LinearLayout) v.findViewById(R.id.llSourcePartThr_fragment_rent);

        rentPriceScrollOne = (ScrollView) v.findViewById(R.id.slRentPricePartOne_fragment_rent);
        rentPriceLayoutOne = (LinearLayout) v.findViewById(R.id.llRentPricePartOne_fragment_rent);

        rentPriceScrollTwo = (ScrollView) v.findViewById(R.id.slRentPricePartTwo_fragment_rent);
        rentPriceLayoutTwo = (LinearLayout) v.findViewById(R.id.llRentPricePartTwo_fragment_rent);

        rentPriceScrollThree = (ScrollView) v.findViewById(R.id.slRentPricePartThr_fragment_rent);
        rentPriceLayoutThree = (LinearLayout) v.findViewById(R.id.llRentPricePartThr_fragment_rent);

        moreScrollOne = (ScrollView) v.findViewById(R.id.slMorePartOne_fragment_rent);
        moreLayoutOne = (LinearLayout) v.findViewById(R.id.llMorePartOne_fragment_rent);

        moreScrollTwo = (ScrollView) v.findViewById(R.id.slMorePartTwo_fragment_rent);
        moreLayoutTwo = (LinearLayout) v.findViewById(R.id.llMorePartTwo_fragment_rent);

        moreScrollThree = (ScrollView) v.findViewById(R.id.slMorePartThr_fragment_rent);
        moreLayoutThree = (LinearLayout) v.findViewById(R.id.llMorePartThr_fragment_rent);

        resetMoreText = (TextView) v.findViewById(R.id.tvResetMore_fragment_rent);
        sureMoreText = (TextView) v.findViewById(R.id.tvSureMore_fragment_rent);
    }

    private void initViews() {
        // Add a footer to listview
        listView.addFooterView(footer);

        rentList = new ArrayList<RentInfo>();
        rentAdapter = new RentAdapter(getActivity(), rentList);
        listView.setAdapter(rentAdapter);
        // Runs after setAdapter, so the notifyDataSetChanged inside it updates the attached list.
        loadRentList();

        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);

        // All panels and the mask start hidden and all buttons unchecked, the same state that
        // resetButtons restores.
        positionPart.setVisibility(View.GONE);
        rentPricePart.setVisibility(View.GONE);
        sourcePart.setVisibility(View.GONE);
        morePart.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);

        // Each button starts with an empty type text and its filter label, which reads position,
        // source, rent or more in the order below.
        positionButton.setTypeText("");
        positionButton.setText("位置");
        positionButton.setChecked(false);

        sourceButton.setTypeText("");
        sourceButton.setText("来源");
        sourceButton.setChecked(false);

        rentPriceButton.setTypeText("");
        rentPriceButton.setText("租金");
        rentPriceButton.setChecked(false);

        moreButton.setTypeText("");
        moreButton.setText("更多");
        moreButton.setChecked(false);

        // Loaded once per view creation and reused by every open and close.
        dropdownInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_in);
        dropdownOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_out);
        maskOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_mask_out);
    }

    private void loadRentList() {
        // Fills the list with sample entries named by their index
        for (int i = 0; i < 7; i++) {
            RentInfo rentInfo = new RentInfo();
            rentInfo.id = i + "";
            rentInfo.name = i + "";
            rentList.add(rentInfo);
        }
        // One notify after the loop shows all seven rows at once.
        rentAdapter.notifyDataSetChanged();
    }

    private void setListeners() {
        // Each listener is constructed with this fragment as its link back to these views and to
        // the dropdown methods.
        ptrFrame.setPtrHandler(new RentFragmentRefreshListener(this));
        listView.setOnScrollListener(new RentScrollListener(this));
        maskView.setOnClickListener(new RentRefreshClickListener(this));
        positionButton.setOnClickListener(new RentPositionToggleListener(this));
        rentPriceButton.setOnClickListener(new RentPriceToggleListener(this));
        sourceButton.setOnClickListener(new RentSourceToggleListener(this));
        moreButton.setOnClickListener(new RentMoreToggleListener(this));
        resetMoreText.setOnClickListener(new RentResetFilterListener(this));
        sureMoreText.setOnClickListener(new RentLogFiltersListener(this));
    }

    /**
     * Opens the given panel under the given button after closing any panel already open, so at
     * most one panel is visible. The type string picks which option list to rebuild: "Position",
     * "RentPrice", "Source" or "More". Any other string leaves the panel's contents unchanged. The
     * value is passed to the fill method, which checks the option whose text equals it. For
     * example, value "a" checks only the item showing "a".
     */
    final void showDropDown(LinearLayout part, DropDownButtonView button, String value, String type) {
        // The previous panel starts its closing animation but is set GONE straight away, and its
        // button is unchecked.
        if (selectedPart != null) {
            selectedPart.clearAnimation();
            selectedPart.startAnimation(dropdownOutAnim);
            selectedPart.setVisibility(View.GONE);
        }
        if (selectedButton != null) {
            selectedButton.setChecked(false);
        }
        // The new pair is recorded first, so the next showDropDown or hideDropDown closes this
        // panel.
        selectedButton = button;
        selectedPart = part;
        maskView.clearAnimation();
        // The mask appears without animation while the new panel animates in.
        maskView.setVisibility(View.VISIBLE);
        selectedPart.clearAnimation();
        selectedPart.startAnimation(dropdownInAnim);
        selectedPart.setVisibility(View.VISIBLE);
        selectedButton.setChecked(true);

        // equals is called on type, so a null type throws here.
        if (type.equals("Position")) {
            fillPositionOptions(value);
        } else if (type.equals("RentPrice")) {
            fillRentPriceOptions(value);
        } else if (type.equals("Source")) {
            fillSourceOptions(value);
        } else if (type.equals("More")) {
            fillMoreOptions(value);
        }
    }

    /**
     * Closes the open panel. The closing animations for the panel and the mask start only if a
     * panel was recorded. resetButtons then hides every panel and the mask and clears their
     * animations.
     */
    final void hideDropDown() {
        if (selectedPart != null) {
            selectedPart.clearAnimation();
            selectedPart.startAnimation(dropdownOutAnim);
            maskView.clearAnimation();
            maskView.startAnimation(maskOutAnim);
        }
        if (selectedButton != null) {
            selectedButton.setChecked(false);
        }
        // Forgets the open panel and the chosen items for position, rent price and both more
        // slots.
        selectedPart = null;
        selectedPositionItem = null;
        selectedRentPriceItem = null;
        selectedMoreItemOne = null;
        selectedMoreItemTwo = null;
        resetButtons();
    }

    /**
     * Returns every button, panel and the mask to the start state set in initViews. Calling it
     * with nothing open leaves that state as it is.
     */
    final void resetButtons() {
        positionButton.setChecked(false);
        rentPriceButton.setChecked(false);
        sourceButton.setChecked(false);
        moreButton.setChecked(false);

        positionPart.setVisibility(View.GONE);
        rentPricePart.setVisibility(View.GONE);
        sourcePart.setVisibility(View.GONE);
        morePart.setVisibility(View.GONE);

        maskView.setVisibility(View.GONE);

        positionPart.clearAnimation();
        rentPricePart.clearAnimation();
        sourcePart.clearAnimation();
        morePart.clearAnimation();

        maskView.clearAnimation();
    }

    /**
     * Rebuilds the position panel from AppConstants.CAMPUS_AREAS. It adds one item per area in
     * order and puts a divider before every item except the first, so n areas give n items and n -
     * 1 dividers. Only the first column is shown.
     */
    private void fillPositionOptions(String type) {
        positionOptions.clear();
        for(int i = 0; i < AppConstants.CAMPUS_AREAS.length; i++) {
            NameValuePair nameValuePair = new NameValuePair(i+"", AppConstants.CAMPUS_AREAS[i]);
            positionOptions.add(nameValuePair);
        }

        positionScrollOne.setVisibility(View.VISIBLE);
        positionScrollTwo.setVisibility(View.GONE);
        positionScrollThree.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        boolean first = true;

        Queue<View> dividingCache = new LinkedList<View>();
        Queue<DropDownItemView> optionsCache = new LinkedList<DropDownItemView>();

        // Removing the old rows first stops repeated opens from stacking duplicate items.
        positionLayoutOne.removeAllViews();

        for (NameValuePair option : positionOptions) {
            // The first flag skips the divider before the first item, so dividers sit only between
            // items.
            if (first) {
                first = false;
            } else {
                View viewDiv = dividingCache.poll();
                if (viewDiv == null) {
                    viewDiv = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }
                positionLayoutOne.addView(viewDiv);
            }
            View viewOpt = null;
            DropDownItemView ddiv = optionsCache.poll();
            if (ddiv == null) {
                viewOpt = inflater.inflate(R.layout.dropdowm_list_item, null);
                ddiv = (DropDownItemView) viewOpt.findViewById(R.id.ddivType_dropdown_list_item);
            }
            // Checks the item whose text equals the value passed to showDropDown.
            if (type.equals(option.value)) {
                ddiv.setItemText(option.value, true);
            } else {
                ddiv.setItemText(option.value, false);
            }
            // The tag carries the option pair, so a click handler can read the chosen index and
            // text.
            ddiv.setTag(option);
            // Each item gets its own listener, which carries the value passed in.
            ddiv.setOnClickListener(new RentFragmentDropDownClickListener(this, type));
            // The inflated item root is added, not ddiv itself, which sits inside it.
            positionLayoutOne.addView(viewOpt);
        }
    }

    /**
     * Same build as fillPositionOptions, from AppConstants.PRICE_RANGES, except that each item's
     * listener takes only this fragment.
     */
    private void fillRentPriceOptions(String type) {
        rentPriceOptions.clear();
        for(int i = 0; i < AppConstants.PRICE_RANGES.length; i++) {
            NameValuePair nameValuePair = new NameValuePair(i+"", AppConstants.PRICE_RANGES[i]);
            rentPriceOptions.add(nameValuePair);
        }

        rentPriceScrollOne.setVisibility(View.VISIBLE);
        rentPriceScrollTwo.setVisibility(View.GONE);
        rentPriceScrollThree.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        boolean first = true;

        Queue<View> dividingCache = new LinkedList<View>();
        Queue<DropDownItemView> optionsCache = new LinkedList<DropDownItemView>();

        rentPriceLayoutOne.removeAllViews();

        for (NameValuePair option : rentPriceOptions) {
            if (first) {
                first = false;
            } else {
                View viewDiv = dividingCache.poll();
                if (viewDiv == null) {
                    viewDiv = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }
                rentPriceLayoutOne.addView(viewDiv);
            }
            View viewOpt = null;
            DropDownItemView ddiv = optionsCache.poll();
            if (ddiv == null) {
                viewOpt = inflater.inflate(R.layout.dropdowm_list_item, null);
                ddiv = (DropDownItemView) viewOpt.findViewById(R.id.ddivType_dropdown_list_item);
            }
            if (type.equals(option.value)) {
                ddiv.setItemText(option.value, true);
            } else {
                ddiv.setItemText(option.value, false);
            }
            ddiv.setTag(option);
            ddiv.setOnClickListener(new RentFragmentSortClickListener(this));
            rentPriceLayoutOne.addView(viewOpt);
        }
    }

    /**
     * Same build into the source panel's first column, from AppConstants.PRICE_RANGES, with a
     * listener that takes only this fragment.
     */
    private void fillSourceOptions(String type) {
        sourceOptions.clear();
        for(int i = 0; i < AppConstants.PRICE_RANGES.length; i++) {
            NameValuePair nameValuePair = new NameValuePair(i+"", AppConstants.PRICE_RANGES[i]);
            sourceOptions.add(nameValuePair);
        }

        sourceScrollOne.setVisibility(View.VISIBLE);
        sourceScrollTwo.setVisibility(View.GONE);
        sourceScrollThree.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        boolean first = true;

        Queue<View> dividingCache = new LinkedList<View>();
        Queue<DropDownItemView> optionsCache = new LinkedList<DropDownItemView>();

        sourceLayoutOne.removeAllViews();

        for (NameValuePair option : sourceOptions) {
            if (first) {
                first = false;
            } else {
                View viewDiv = dividingCache.poll();
                if (viewDiv == null) {
                    viewDiv = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }
                sourceLayoutOne.addView(viewDiv);
            }
            View viewOpt = null;
            DropDownItemView ddiv = optionsCache.poll();
            if (ddiv == null) {
                viewOpt = inflater.inflate(R.layout.dropdowm_list_item, null);
                ddiv = (DropDownItemView) viewOpt.findViewById(R.id.ddivType_dropdown_list_item);
            }
            if (type.equals(option.value)) {
                ddiv.setItemText(option.value, true);
            } else {
                ddiv.setItemText(option.value, false);
            }
            ddiv.setTag(option);
            ddiv.setOnClickListener(new RentTagClickListener(this));
            sourceLayoutOne.addView(viewOpt);
        }
    }

    /**
     * Same build into the more panel's first column, from AppConstants.RENT_FILTER_TYPES. Each
     * item's listener carries the value passed in.
     */
    private void fillMoreOptions(String type) {
        moreOptions.clear();
        for(int i = 0; i < AppConstants.RENT_FILTER_TYPES.length; i++) {
            NameValuePair nameValuePair = new NameValuePair(i+"", AppConstants.RENT_FILTER_TYPES[i]);
            moreOptions.add(nameValuePair);
        }

        moreScrollOne.setVisibility(View.VISIBLE);
        moreScrollTwo.setVisibility(View.GONE);
        moreScrollThree.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        boolean first = true;

        Queue<View> dividingCache = new LinkedList<View>();
        Queue<DropDownItemView> optionsCache = new LinkedList<DropDownItemView>();

        moreLayoutOne.removeAllViews();

        for (NameValuePair option : moreOptions) {
            if (first) {
                first = false;
            } else {
                View viewDiv = dividingCache.poll();
                if (viewDiv == null) {
                    viewDiv = inflater.inflate(R.layout.dropdowm_list_dividing, null);
                }
                moreLayoutOne.addView(viewDiv);
            }
            View viewOpt = null;
            DropDownItemView ddiv = optionsCache.poll();
            if (ddiv == null) {
                viewOpt = inflater.inflate(R.layout.dropdowm_list_item, null);
                ddiv = (DropDownItemView) viewOpt.findViewById(R.id.ddivType_dropdown_list_item);
            }
            if (type.equals(option.value)) {
                ddiv.setItemText(option.value, true);
            } else {
                ddiv.setItemText(option.value, false);
            }
            ddiv.setTag(option);
            ddiv.setOnClickListener(new RentDropDownClickListener(this, type));
            moreLayoutOne.addView(viewOpt);
        }
    }
}
