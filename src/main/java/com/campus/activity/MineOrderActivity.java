/*
 * Order list screen with two tabs, delivery orders and appointment orders, each shown in its own
 * lazily created fragment. With no current user it starts the login screen and builds the tabs
 * only after a logged-in result. setupTabs chooses the starting tab from an intent flag and calls
 * highlightTab and switchTab. switchFragment then hides whatever else is added and adds or shows
 * the target. Fragments are tagged with their class name, so ones the FragmentManager restored
 * after recreation are found and reused instead of being added twice.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.fragment.AppointmentFragment;
import com.campus.fragment.DeliveryFragment;

public class MineOrderActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView rightIcon;
    private TextView deliveryTab;// 送货订单
    private TextView appointmentTab;// 预约订单

    private AppointmentFragment appointmentFragment;
    private DeliveryFragment deliveryFragment;
    /**
     * Null until the first switch, including after recreation, which is why switchFragment also
     * hides restored fragments itself.
     */
    private Fragment currentFragment;

    /**
     * Defaults to the delivery tab; it is overridden only when the launching intent carries the
     * "is_deliery_order" extra.
     */
    private boolean isDeliveryOrder = true;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineorder);

        fragmentManager = getSupportFragmentManager();
        // Both lookups return null on a fresh start, and switchTab then creates the fragments on
        // demand.
        deliveryFragment = (DeliveryFragment) fragmentManager.findFragmentByTag(
                DeliveryFragment.class.getName());
        appointmentFragment = (AppointmentFragment) fragmentManager.findFragmentByTag(
                AppointmentFragment.class.getName());
        initViews();
        // Listeners are bound before the login check, so the tabs respond to taps even while login
        // is pending.
        bindListeners();
        if (UserManager.getCurrentUser() == null) {
            startActivityForResult(new Intent(MineOrderActivity.this,
                    LoginActivity.class), 6400);
        } else {
            if (getIntent() != null) {
                if (getIntent().hasExtra("is_deliery_order")) {
                    isDeliveryOrder = getIntent().getBooleanExtra(
                            "is_deliery_order", true);
                }
            }
            setupTabs();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.ivLeft_select_title);
        deliveryTab = (TextView) findViewById(R.id.tvSelectFirst_select_title);
        appointmentTab = (TextView) findViewById(R.id.tvSelectSecond_select_title);
        rightIcon = (ImageView) findViewById(R.id.ivRight_select_title);
    }

    private void setupTabs() {
        deliveryTab.setText("送货订单");
        appointmentTab.setText("预约订单");
        rightIcon.setVisibility(View.INVISIBLE);

        if (isDeliveryOrder) {// 送货订单
            highlightTab(deliveryTab);
            switchTab(deliveryTab.getId());
        } else {// 预约订单
            highlightTab(appointmentTab);
            switchTab(appointmentTab.getId());
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new MineOrderBackClickListener(this));
        deliveryTab.setOnClickListener(new MineOrderTabClickListener(this));
        appointmentTab.setOnClickListener(new MineOrderStatusClickListener(this));
    }

    /**
     * Resets both tabs to the unselected drawables with white text, then gives the chosen tab its
     * selected drawable and orange text. An id matching neither tab leaves both unselected.
     */
    void highlightTab(TextView selectedTab) {
        deliveryTab.setBackgroundResource(R.drawable.type_left_icon_click);
        deliveryTab.setTextColor(getResources().getColor(R.color.white));
        appointmentTab.setBackgroundResource(R.drawable.type_right_icon_click);
        appointmentTab.setTextColor(getResources().getColor(R.color.white));
        if (selectedTab.getId() == R.id.tvSelectFirst_select_title) {
            selectedTab.setBackgroundResource(R.drawable.type_left_icon_normal);
            selectedTab.setTextColor(getResources().getColor(
                    R.color.text_light_orange));
        } else if (selectedTab.getId() == R.id.tvSelectSecond_select_title) {
            selectedTab.setBackgroundResource(R.drawable.type_right_icon_normal);
            selectedTab.setTextColor(getResources().getColor(
                    R.color.text_light_orange));
        }
    }

    /**
     * Any id other than the two tab ids does nothing.
     */
    void switchTab(int tabId) {
        switch (tabId) {
            case R.id.tvSelectFirst_select_title:
                if (deliveryFragment == null) {
                    deliveryFragment = new DeliveryFragment();
                }
                switchFragment(currentFragment, deliveryFragment);
                break;
            case R.id.tvSelectSecond_select_title:
                if (appointmentFragment == null) {
                    appointmentFragment = new AppointmentFragment();
                }
                switchFragment(currentFragment, appointmentFragment);
                break;
        }
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Switching to the fragment already current does nothing, so repeated taps on the active
        // tab do not commit a transaction.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (from != null && from.isAdded()) {
                transaction.hide(from);
            }
            // Also hides restored fragments that currentFragment does not know about, so two
            // fragments never show at once after recreation.
            for (Fragment restored : new Fragment[]{deliveryFragment, appointmentFragment}) {
                if (restored != null && restored != to && restored.isAdded()) {
                    transaction.hide(restored);
                }
            }
            if (!to.isAdded()) {
                // The class name used as the tag is the same key onCreate searches for.
                transaction.add(R.id.flContent_activity_mineorder, to,
                        to.getClass().getName()).commit();
            } else {
                transaction.show(to).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login builds the tabs; the intent extra is not re-read here, so the
        // delivery tab opens unless onCreate had already set the flag.
        if (requestCode == 6400) {
            if (UserManager.getCurrentUser() == null) {// 没有登录
                finish();
            } else {
                setupTabs();
            }
        }
    }
}
