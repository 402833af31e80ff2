/*
 * Shows two segment tabs, 美食 and 餐厅, that swap a DeliciousFoodFragment and a RestaurantFragment
 * inside one container by hiding and showing them rather than replacing them. Each fragment is
 * created on first use and added under a fixed tag. After recreation the activity finds both
 * fragments again by tag and selects the tab whose fragment is still visible. updateTabSelection
 * styles the tabs and filterByCategory swaps the content; both are package-visible for the click
 * listeners.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.fragment.DeliciousFoodFragment;
import com.campus.fragment.RestaurantFragment;

/**
 * 美味佳肴: food goods and restaurants as two tabs; both fragments stay alive once shown.
 */
public class DeliciousFoodCActivity extends BaseActivity {

    private ImageView leftIcon;
    private TextView firstTab, secondTab;
    private ImageView rightIcon;
    private Fragment currentFragment;
    private DeliciousFoodFragment foodFragment;
    private RestaurantFragment restaurantFragment;
    private static final String TAG_FOOD = "food";
    private static final String TAG_RESTAURANT = "restaurant";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliciousfood);

        leftIcon = (ImageView) findViewById(R.id.ivLeft_select_title);
        firstTab = (TextView) findViewById(R.id.tvSelectFirst_select_title);
        secondTab = (TextView) findViewById(R.id.tvSelectSecond_select_title);
        rightIcon = (ImageView) findViewById(R.id.ivRight_select_title);

        firstTab.setText("美食");
        secondTab.setText("餐厅");
        TextView selectedTab = firstTab;
        // After recreation the fragment manager has already restored the added fragments; taking
        // them back by tag keeps filterByCategory from adding a second copy.
        if (savedInstanceState != null) {
            foodFragment = (DeliciousFoodFragment) getSupportFragmentManager().findFragmentByTag(TAG_FOOD);
            restaurantFragment = (RestaurantFragment) getSupportFragmentManager().findFragmentByTag(TAG_RESTAURANT);
            // The restaurant fragment is checked first. If neither restored fragment is visible,
            // currentFragment stays null and the food tab is shown.
            if (restaurantFragment != null && !restaurantFragment.isHidden()) {
                currentFragment = restaurantFragment;
                selectedTab = secondTab;
            } else if (foodFragment != null && !foodFragment.isHidden()) {
                currentFragment = foodFragment;
            }
        }
        updateTabSelection(selectedTab);
        filterByCategory(selectedTab.getId());

        leftIcon.setOnClickListener(new DeliciousFoodBackClickListener(this));
        firstTab.setOnClickListener(new DeliciousFoodTabClickListener(this));
        secondTab.setOnClickListener(new DeliciousFoodFilterClickListener(this));
        rightIcon.setOnClickListener(new DeliciousFoodEmptyClickListener(this));
    }

    void updateTabSelection(TextView tab) {
        firstTab.setBackgroundResource(R.drawable.type_left_icon_click);
        firstTab.setTextColor(getResources().getColor(R.color.white));
        secondTab.setBackgroundResource(R.drawable.type_right_icon_click);
        secondTab.setTextColor(getResources().getColor(R.color.white));
        // The selected tab gets the normal drawable and orange text, while the other tab keeps the
        // click drawable and white text.
        tab.setBackgroundResource(tab == firstTab ? R.drawable.type_left_icon_normal : R.drawable.type_right_icon_normal);
        tab.setTextColor(getResources().getColor(R.color.text_light_orange));
    }

    void filterByCategory(int tabId) {
        Fragment next;
        if (tabId == R.id.tvSelectFirst_select_title) {
            if (foodFragment == null) {
                foodFragment = new DeliciousFoodFragment();
            }
            next = foodFragment;
        } else {
            if (restaurantFragment == null) {
                restaurantFragment = new RestaurantFragment();
            }
            next = restaurantFragment;
        }
        // Selecting the current tab again does nothing, so no empty transaction is committed.
        if (next == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Example: on first open with no saved state, currentFragment is null and the food
        // fragment is new, so it is added under the food tag. Switching tabs later hides it and
        // either adds or shows the restaurant fragment.
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.flContent_activity_deliciousfood, next, next == foodFragment ? TAG_FOOD : TAG_RESTAURANT);
        }
        transaction.commit();
        currentFragment = next;
    }
}
