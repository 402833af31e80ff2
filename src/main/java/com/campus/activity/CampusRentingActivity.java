/*
 * Shows one of two fragments under a two-tab title bar labelled "酒店" and "租房". onCreate recovers
 * any fragments the FragmentManager restored, binds the title views and then selects the first
 * tab. Click handling goes to listener objects that are given this activity. Fragments are created
 * lazily, added once with their class name as tag, and after that only hidden or shown, so each
 * keeps its state. currentFragment is shared by showTabFragment and switchFragment and tracks the
 * visible one.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.fragment.HotelFragment;
import com.campus.fragment.RentFragment;

public class CampusRentingActivity extends BaseActivity {

    private ImageView leftIcon;
    private TextView firstTab, secondTab;
    private ImageView rightIcon;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private HotelFragment hotelFragment;
    private RentFragment rentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campusrenting);

        fragmentManager = getSupportFragmentManager();
        // After recreation the manager has already re-added the fragments, so they are looked up
        // by the same class-name tag that switchFragment adds them with; without this, fresh
        // instances would be added beside them. The visible one becomes current: rent if present
        // and not hidden, otherwise hotel, which may be null.
        if (savedInstanceState != null) {
            hotelFragment = (HotelFragment) fragmentManager.findFragmentByTag(HotelFragment.class.getName());
            rentFragment = (RentFragment) fragmentManager.findFragmentByTag(RentFragment.class.getName());
            currentFragment = rentFragment != null && !rentFragment.isHidden() ? rentFragment : hotelFragment;
        }

        initViews();
        initTabs();
        bindListeners();
    }

    private void initViews() {
        leftIcon = (ImageView) findViewById(R.id.ivLeft_select_title);
        firstTab = (TextView) findViewById(R.id.tvSelectFirst_select_title);
        secondTab = (TextView) findViewById(R.id.tvSelectSecond_select_title);
        rightIcon = (ImageView) findViewById(R.id.ivRight_select_title);
    }

    private void initTabs() {
        firstTab.setText("酒店");
        secondTab.setText("租房");
        rightIcon.setVisibility(View.INVISIBLE);

        // This also runs after a restore, so a restored visible rent fragment is hidden here in
        // favour of the hotel one.
        selectTab(firstTab);
        showTabFragment(firstTab.getId());
    }

    private void bindListeners() {
        leftIcon.setOnClickListener(new CampusRentingCloseClickListener(this));

        firstTab.setOnClickListener(new CampusRentingFilterClickListener(this));

        secondTab.setOnClickListener(new CampusRentingSortClickListener(this));
    }

    /**
     * Resets both tabs to their *_click backgrounds with white text, then gives the passed tab its
     * *_normal background and orange text. A view that is neither tab leaves both in the reset
     * state.
     */
    void selectTab(TextView tab) {
        firstTab.setBackgroundResource(R.drawable.type_left_icon_click);
        firstTab.setTextColor(getResources().getColor(R.color.white));
        secondTab.setBackgroundResource(R.drawable.type_right_icon_click);
        secondTab.setTextColor(getResources().getColor(R.color.white));

        if (tab.getId() == R.id.tvSelectFirst_select_title) {
            tab.setBackgroundResource(R.drawable.type_left_icon_normal);
            tab.setTextColor(getResources().getColor(R.color.text_light_orange));
        } else if (tab.getId() == R.id.tvSelectSecond_select_title) {
            tab.setBackgroundResource(R.drawable.type_right_icon_normal);
            tab.setTextColor(getResources().getColor(R.color.text_light_orange));
        }
    }

    void showTabFragment(int tabId) {
        switch (tabId) {
            case R.id.tvSelectFirst_select_title:
                if (hotelFragment == null) {
                    hotelFragment = new HotelFragment();
                }
                switchFragment(currentFragment, hotelFragment);
                break;
            case R.id.tvSelectSecond_select_title:
                if (rentFragment == null) {
                    rentFragment = new RentFragment();
                }
                switchFragment(currentFragment, rentFragment);
                break;
        }
    }

    /**
     * Does nothing when nextFragment is already current. The old fragment is hidden only if it is
     * attached, which skips the null currentFragment on first use. A single commit carries both
     * the hide and the add or show.
     */
    public void switchFragment(Fragment oldFragment, Fragment nextFragment) {
        if (currentFragment != nextFragment) {
            currentFragment = nextFragment;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (oldFragment != null && oldFragment.isAdded()) {
                transaction.hide(oldFragment);
            }
            if (!nextFragment.isAdded()) {
                transaction.add(R.id.flContent_activity_campusrenting, nextFragment,
                        nextFragment.getClass().getName()).commit();
            } else {
                transaction.show(nextFragment).commit();
            }
        }
    }

}
