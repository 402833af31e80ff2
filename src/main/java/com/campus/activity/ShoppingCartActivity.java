/*
 * Hosts the three cart fragments in one container and switches between them by hiding and showing,
 * so each keeps its state while another tab is visible. onCreate recovers fragments the system
 * restored, wires the tabs, then highlights and shows the tab chosen by "isFrom". showFragmentById
 * creates each fragment on first use and tags it with its class name, which is how a recreated
 * activity finds it again.
 */
package com.campus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.fragment.CartDeliFoodFragment;
import com.campus.fragment.CartDorFragment;
import com.campus.fragment.CartMallFragment;

/**
 * 购物车：商城、宿舍超市、美食三个分页；"isFrom"（Mall、Dor、Deli）选出先显示的分页，没有时为商城
 */
public class ShoppingCartActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	private Button mallTab, dorTab, deliTab;

	private FragmentManager fragmentManager;
	private Fragment currentFragment;
	private CartMallFragment mallFragment;
	private CartDorFragment dorFragment;
	private CartDeliFoodFragment deliFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingcart);
		fragmentManager = getSupportFragmentManager();
		// After recreation the fragment manager already holds the added fragments. They are found
		// by the class-name tag that showFragmentById gives them, and the one not hidden becomes
		// currentFragment so it can be hidden on the next switch.
		if (savedInstanceState != null) {
			mallFragment = (CartMallFragment) fragmentManager.findFragmentByTag(CartMallFragment.class.getName());
			dorFragment = (CartDorFragment) fragmentManager.findFragmentByTag(CartDorFragment.class.getName());
			deliFragment = (CartDeliFoodFragment) fragmentManager.findFragmentByTag(CartDeliFoodFragment.class.getName());
			for (Fragment restored : new Fragment[]{mallFragment, dorFragment, deliFragment}) {
				if (restored != null && !restored.isHidden()) {
					currentFragment = restored;
				}
			}
		}

		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		mallTab = (Button) findViewById(R.id.btnMall_activity_shoppingcart);
		dorTab = (Button) findViewById(R.id.btnDor_activity_shoppingcart);
		deliTab = (Button) findViewById(R.id.btnDeli_activity_shoppingcart);

		titleText.setText("购物车");
		backButton.setOnClickListener(new ShoppingCartCloseListener(this));
		mallTab.setOnClickListener(new ShoppingCartButtonClickListener(this));
		dorTab.setOnClickListener(new ShoppingCartItemButtonClickListener(this));
		deliTab.setOnClickListener(new ShoppingCartRowButtonClickListener(this));

		// On recreation the tab from the intent is shown again, hiding whichever restored fragment
		// was visible. A missing or unrecognised value selects the mall tab.
		String isFrom = getIntent().getStringExtra("isFrom");
		Button firstTab = mallTab;
		if ("Dor".equals(isFrom)) {
			firstTab = dorTab;
		} else if ("Deli".equals(isFrom)) {
			firstTab = deliTab;
		}
		highlightTab(firstTab);
		showFragmentById(firstTab.getId());
	}

	// 高亮选中的分页按钮
	void highlightTab(Button tab) {
		mallTab.setTextColor(getResources().getColor(R.color.text_gray));
		dorTab.setTextColor(getResources().getColor(R.color.text_gray));
		deliTab.setTextColor(getResources().getColor(R.color.text_gray));
		tab.setTextColor(getResources().getColor(R.color.bg_title));
	}

	// 显示按钮对应的购物车分页；已显示过的分页只是重新显示
	void showFragmentById(int tabId) {
		// Any id other than the dor and deli buttons falls back to the mall fragment.
		Fragment to;
		if (tabId == R.id.btnDor_activity_shoppingcart) {
			if (dorFragment == null) {
				dorFragment = new CartDorFragment();
			}
			to = dorFragment;
		} else if (tabId == R.id.btnDeli_activity_shoppingcart) {
			if (deliFragment == null) {
				deliFragment = new CartDeliFoodFragment();
			}
			to = deliFragment;
		} else {
			if (mallFragment == null) {
				mallFragment = new CartMallFragment();
			}
			to = mallFragment;
		}
		// Choosing the tab already shown does nothing, so no empty transaction is committed.
		if (currentFragment != to) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (currentFragment != null && currentFragment.isAdded()) {
				transaction.hide(currentFragment);
			}
			// The first time, a fragment is added with its class name as tag. After that it is
			// only shown, so it is never added twice.
			if (!to.isAdded()) {
				transaction.add(R.id.flContent_activity_shoppingcart, to, to.getClass().getName()).commit();
			} else {
				transaction.show(to).commit();
			}
			currentFragment = to;
		}
	}
}
