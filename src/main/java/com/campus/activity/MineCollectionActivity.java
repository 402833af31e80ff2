/*
 * My-collections screen with two tabs, deli and store, each backed by a fragment that is created
 * lazily and hidden, not removed, when the other tab is shown. highlightTab styles the tab text
 * and its underline, and switchTab picks the fragment and passes it to switchFragment. The first
 * tab is only set up by initData, which runs either directly when a user is logged in or after a
 * successful login returns request code 6400.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.fragment.CollectionDeliFragment;
import com.campus.fragment.CollectionStoreFragment;

/**
 * 我的收藏
 *
 */
public class MineCollectionActivity extends BaseActivity {
	
	// FragmentManager 管理器
    private android.support.v4.app.FragmentManager fragmentManager;
    // UI
    private Button deliTab,storeTab;
    /**
     * The right-hand image and text of the shared title bar are hidden in initData.
     */
    private TextView titleText,rightText;
    private ImageView backButton,rightImage;
    private View deliLine,storeLine;
    // 当前的fragment和存放两个切换的fragment
    private Fragment currentFragment;
	/**
	 * Held so that an existing instance is reused on later switches, which keeps its state.
	 */
	private CollectionDeliFragment deliFragment;
	private CollectionStoreFragment storeFragment;
    
    /**
	 * 加载界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_minecollection);
		
		// 初始化FragmentManager
		fragmentManager = getSupportFragmentManager();
		if (savedInstanceState != null) {
			deliFragment = (CollectionDeliFragment) fragmentManager.findFragmentByTag(CollectionDeliFragment.class.getName());
			storeFragment = (CollectionStoreFragment) fragmentManager.findFragmentByTag(CollectionStoreFragment.class.getName());
			// After a restore, the store fragment becomes current only if it is visible; otherwise
			// the deli fragment is used, which may be null if it was never added.
			currentFragment = storeFragment != null && !storeFragment.isHidden() ? storeFragment : deliFragment;
		}
		
		// 初始化界面
		initViews();
		
		// 设置监听器
		setListeners();
		
		// Data setup waits for login. Without a user the tabs stay unselected and no fragment is
		// shown until onActivityResult runs.
		if (UserManager.getCurrentUser() == null) {
			startActivityForResult(new Intent(this, LoginActivity.class), 6400);
		} else {
			initData();
		}
		
		
	}
	
	/**
	 * 加载 视图
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack_base_title);
		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		rightImage = (ImageView) findViewById(R.id.ivRight_base_title);
		rightText = (TextView) findViewById(R.id.tvRight_base_title);
		deliTab = (Button) findViewById(R.id.btnDeliPart_activity_minecollection);
		deliLine = (View) findViewById(R.id.viewDeliLine_activity_minecollection);
		storeTab = (Button) findViewById(R.id.btnStorePart_activity_minecollection);
		storeLine = (View) findViewById(R.id.viewStoreLine_activity_minecollection);
	}
	
	/**
	 * 初始化界面
	 */
	private void initData() {
		titleText.setText("我的收藏");
		rightImage.setVisibility(View.INVISIBLE);
		rightText.setVisibility(View.GONE);
		// The deli tab is the default. If a restored store fragment was visible, this switch hides
		// it and shows deli.
		highlightTab(deliTab);
		switchTab(deliTab.getId());
	}
	
	/**
	 * 设置监听器
	 */
	private void setListeners() {
		backButton.setOnClickListener(new MineCollectionBackClickListener(this));
		deliTab.setOnClickListener(new MineCollectionTabClickListener(this));
		// The store tab uses a different listener class from the deli tab.
		storeTab.setOnClickListener(new MineCollectionFilterClickListener(this));
	}
	
	
    // 高亮选中的标签及其下划线
    void highlightTab(Button tab) {
    	// Both tabs are reset to gray text with a transparent underline. Only the tab whose id
    	// matches one of the two ids is then coloured, so any other id leaves both reset.
    	deliTab.setTextColor(getResources().getColor(R.color.text_gray));
    	deliLine.setBackgroundColor(getResources().getColor(R.color.transparent));
    	storeTab.setTextColor(getResources().getColor(R.color.text_gray));
    	storeLine.setBackgroundColor(getResources().getColor(R.color.transparent));
    	if (tab.getId() == R.id.btnDeliPart_activity_minecollection) {
			tab.setTextColor(getResources().getColor(R.color.bg_title));
			deliLine.setBackgroundColor(getResources().getColor(R.color.bg_title));
		} else if(tab.getId() == R.id.btnStorePart_activity_minecollection) {
			tab.setTextColor(getResources().getColor(R.color.bg_title));
			storeLine.setBackgroundColor(getResources().getColor(R.color.bg_title));
		}
    }
	
    // 切换 配送 与 商家
	void switchTab(int tabId) {
		// Ids other than the two tabs are ignored.
		switch (tabId) {
		case R.id.btnDeliPart_activity_minecollection:
			if (deliFragment == null)
				deliFragment = new CollectionDeliFragment();
			switchFragment(currentFragment, deliFragment);
			break;
			
			
		case R.id.btnStorePart_activity_minecollection:
			if ( storeFragment == null)
				storeFragment = new CollectionStoreFragment();
			switchFragment(currentFragment, storeFragment);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 替换Fragment
	 */
    public void switchFragment(Fragment from, Fragment to) {
        // Switching to the current fragment does nothing. On a real switch the old fragment is
        // hidden, not removed, and the new one is added under its class-name tag, which onCreate
        // uses to find it after a restore. A fragment that was already added is only shown.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (from != null && from.isAdded()) {
                transaction.hide(from); // 隐藏当前的fragment
            }
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.add(R.id.flContetnt_activity_minecollection, to, to.getClass().getName()).commit(); // add下一个到Activity中
            } else {
                transaction.show(to).commit(); // 显示下一个
            }
        }
    }
    
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled. Without a user the screen closes; after a successful
        // login it is initialised with the deli tab.
        if (requestCode == 6400) {
        	
            if (UserManager.getCurrentUser() == null) {
                finish();
            } else {
            	initData();

            }
        }
    }
	
}//End of MineCollectionActivity
