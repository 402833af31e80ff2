/*
 * Main screen with four bottom tabs and a publish popup. Each tab click first restyles the tabs
 * through highlightTab, then shows that tab's fragment through switchTab and switchFragment. The
 * four fragments are created lazily and kept hidden rather than removed, so each keeps its state
 * between switches. The friend tab requires a logged-in user: without one it opens LoginActivity
 * with request code 6400, and onActivityResult then decides which tab to show. In onCreate the
 * activity also registers a broadcast receiver, handles extras and links from RongIM push
 * notifications, and registers two unread-count listeners.
 */
package com.campus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.fragment.DistrictFragment;
import com.campus.fragment.FriendFragment;
import com.campus.fragment.HomeFragment;
import com.campus.fragment.MineFragment;

import app.util.BackPressExit;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	
    static final String TAG = MainActivity.class.getSimpleName();
    
    /**
     * This is the only action the MessageReceiver filter accepts, so only broadcasts with this
     * action reach its onReceive.
     */
    public static final String ACTION_RECEIVE_MESSAGE = "action_demo_receive_message";
    public static final String ACTION_AGREE_REQUEST = "action_demo_agree_request";
    
    // 消息未读数
    public RongIM.OnReceiveUnreadCountChangedListener unreadCountListener = new MainUnreadCountListener(this);
    
    // 另一个未读消息数监听器
    public RongIM.OnReceiveUnreadCountChangedListener unreadCountChangeListener = new MainMessageCountListener(this);
    
    // 主页 底部标签
    private Button homeButton, messageButton, friendButton, mineButton;
	
    /**
     * Remembers the last tapped tab button so that onClick can ignore a second tap on the same
     * tab. onActivityResult resets it to the home button when login is abandoned.
     */
    private Button lastClickedButton;
    
	// 发布按钮
    ImageView publishButton;
    
    // 发布弹窗
    PopupWindow publishPopup;
    /**
     * Filled in on each popup opening with the current display size; only its widthPixels value is
     * used.
     */
    private DisplayMetrics displayMetrics;
	
    // 主页 缓冲
	private Fragment homeFragment, districtFragment, friendFragment, mineFragment;
	
	// 主页 内容切换
	private Fragment currentFragment;
	
	// Fragment 管理器
    private FragmentManager fragmentManager;
    
	// 广播接收器
    private MessageReceiver messageReceiver;
	
	
	/**
	 * 加载界面
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
        
        // After a process restart the fragment manager has already re-added the fragments. They
        // are found again by the class-name tags that switchFragment gives them, so the lazy
        // creation in switchTab does not add duplicates.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            homeFragment = fragmentManager.findFragmentByTag(HomeFragment.class.getName());
            districtFragment = fragmentManager.findFragmentByTag(DistrictFragment.class.getName());
            friendFragment = fragmentManager.findFragmentByTag(FriendFragment.class.getName());
            mineFragment = fragmentManager.findFragmentByTag(MineFragment.class.getName());
            // The first fragment in this order that is still visible becomes currentFragment; with
            // normal use only one is visible.
            for (Fragment restored : new Fragment[]{homeFragment, districtFragment, friendFragment, mineFragment}) {
                if (restored != null && !restored.isHidden()) {
                    currentFragment = restored;
                }
            }
        }
        
        // The order matters: initTabs and setClickListeners both use the buttons found by
        // initViews, so a null button would crash otherwise.
        initViews();
        
        initTabs();
        
        setClickListeners();
        
        registerUnreadCountListeners();
        
    }
    
	/**
	 *加载视图
	 */
    private void initViews() {
    	
    	homeButton = (Button) findViewById(R.id.btnHome_activity_main);
    	messageButton = (Button) findViewById(R.id.btnMessage_activity_main);
    	friendButton = (Button) findViewById(R.id.btnFriend_activity_main);
    	mineButton = (Button) findViewById(R.id.btnMine_activity_main);
    	
    	publishButton = (ImageView) findViewById(R.id.ivPublish_activity_main);
    	
    }

	/**
	 * 初始化 首页 选项和 广播接收器
	 */
	private void initTabs() {
		
		// highlightTab must run before switchTab. highlightTab resets every icon to its normal
		// drawable, and switchTab then sets the clicked icon; in the reverse order the clicked
		// icon would be overwritten.
		highlightTab(homeButton);
		switchTab(homeButton.getId());
		
        // The receiver is registered once here from onCreate, which pairs with the single
        // unregister in onDestroy.
        registerMessageReceiver();
	}
	
	
    /** 注册 自定义广播接收器，
     *也会调用处理推送跳转的conversation 和 运营推送的 Link */
    private void registerMessageReceiver() {
    	
        IntentFilter filter = new IntentFilter();
        // 自定义(新)消息到来广播
        filter.addAction(ACTION_RECEIVE_MESSAGE);
        
        if (messageReceiver == null)
        	messageReceiver = new MessageReceiver();
        
        // The push handlers run after registration and read the intent that launched this
        // activity.
        registerReceiver(messageReceiver, filter);
        
        // 处理推送跳转的conversation
        handlePushConversation();
        // 处理 运营推送的 Link
        handlePushLink();
        
    }
	
    /** 注册 未读消息数监听器，计数好友页会话列表里的会话类型 */
    private void registerUnreadCountListeners() {
    	
        // Both listeners are registered for the same six conversation types.
        Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
        		Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.APP_PUBLIC_SERVICE,
        		Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.SYSTEM};
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(unreadCountListener, types);
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(unreadCountChangeListener, types);
        
    }
    
    /** 设置点击事件*/
    private void setClickListeners() {
    	
    	homeButton.setOnClickListener(this);
    	messageButton.setOnClickListener(this);
    	friendButton.setOnClickListener(this);
    	mineButton.setOnClickListener(this);
    	
    	// The publish button does not go through onClick; its listener is given this activity and
    	// can open the popup.
    	publishButton.setOnClickListener(new MainDropdownClickListener(this));
    	
    }
    
    /** 发布弹窗*/
	void showPublishPopup(View view) { 
		
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
        View layout = inflater.inflate(R.layout.pupopwindos_layout, null);

        TextView publishForActivityTextView = (TextView) layout.findViewById(R.id.tvPublish_for_activity);

        TextView publishForTopicTextView = (TextView) layout.findViewById(R.id.tvPublish_for_topic);
        
        TextView closeTextView = (TextView) layout.findViewById(R.id.tvClose_pupopwindos_layout);
        
        // The method toggles the popup. If the popup is showing, it is dismissed and dropped.
        // Otherwise a new popup is built from the layout inflated at the top of this call, so its
        // listeners are always bound to fresh views.
        if (publishPopup != null && publishPopup.isShowing() ) {
        	// 关闭弹窗
        	publishPopup.dismiss(); 
        	publishPopup = null;
        	
        } else {
        	// 打开弹窗
        	displayMetrics = new DisplayMetrics();
        	getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        	
        	// The popup spans the full screen width reported by the display metrics and matches
        	// the parent height, and it is anchored to the bottom of the window.
        	publishPopup = new PopupWindow(layout, displayMetrics.widthPixels, LayoutParams.MATCH_PARENT);
            
        	publishPopup.setFocusable(true);
        	publishPopup.setOutsideTouchable(true);
        	// The popup is made focusable and outside-touchable, and it is given a background
        	// drawable.
        	publishPopup.setBackgroundDrawable(new BitmapDrawable());
        	
        	publishPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        	// The dismiss listener is set after showAtLocation. The three option listeners also
        	// receive this activity, so they can act on publishPopup.
        	publishPopup.setOnDismissListener(new MainPopupDismissListener(this));
        	
        	// 发布活动
        	publishForActivityTextView.setOnClickListener(new MainPublishActivityClickListener(this));
        	// 发布话题
        	publishForTopicTextView.setOnClickListener(new MainPublishTopicClickListener(this));
        	// 关闭弹窗
        	closeTextView.setOnClickListener(new MainPopupCloseClickListener(this));
        	
        }
    }
    
    /**
     * 高亮显示某个具体的 底部选项
     * @param tab
     */
    private void highlightTab(Button tab) {
    	
    	// Every tab is first reset to gray text and its normal icon, so only one tab looks
    	// selected after the call. For example, moving from home to mine turns home gray with its
    	// normal icon, and mine turns orange.
    	homeButton.setTextColor(getResources().getColor(R.color.text_light_gray));
    	messageButton.setTextColor(getResources().getColor(R.color.text_light_gray));
    	friendButton.setTextColor(getResources().getColor(R.color.text_light_gray));
    	mineButton.setTextColor(getResources().getColor(R.color.text_light_gray));
    	
    	Drawable drawable = getResources().getDrawable(R.drawable.home_icon_normal);
    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	homeButton.setCompoundDrawables(null, drawable, null, null);
    	
    	drawable = getResources().getDrawable(R.drawable.message_icon_normal);
    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	messageButton.setCompoundDrawables(null, drawable, null, null);
    	
    	drawable = getResources().getDrawable(R.drawable.friend_icon_normal);
    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	friendButton.setCompoundDrawables(null, drawable, null, null);
    	
    	drawable = getResources().getDrawable(R.drawable.mine_icon_normal);
    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	mineButton.setCompoundDrawables(null, drawable, null, null);
    	
    	// Only the text colour changes here; the selected icon is set afterwards by switchTab.
    	tab.setTextColor(getResources().getColor(R.color.orange));
    	
    }

    /**
     * 切换主页 内容
     * @param tabId
     */
    private void switchTab(int tabId) {
    	
		// Each case sets its own button's clicked icon before switching. Unknown ids do nothing.
		switch (tabId) {
			
			case R.id.btnHome_activity_main:
				
				Drawable drawable = getResources().getDrawable(R.drawable.home_icon_click);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				homeButton.setCompoundDrawables(null, drawable, null, null);
				
				if (homeFragment == null)
					homeFragment = new HomeFragment();
				
				switchFragment(currentFragment, homeFragment);
				
				break;

			case R.id.btnMessage_activity_main:
				
				drawable = getResources().getDrawable(R.drawable.message_icon_click);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				messageButton.setCompoundDrawables(null, drawable, null, null);
				
				if (districtFragment == null)
					districtFragment = new DistrictFragment();
				
				switchFragment(currentFragment, districtFragment);
				
				break;

			case R.id.btnFriend_activity_main:
				
				// Without a logged-in user the friend fragment is not shown. The text was already
				// coloured orange by highlightTab, but the icon stays normal until
				// onActivityResult resolves the login.
				if (UserManager.getCurrentUser() == null) {
					
					// Request code 6400 is handled in onActivityResult.
					startActivityForResult(new Intent(this, LoginActivity.class), 6400);
					
				} else {
					
					drawable = getResources().getDrawable(R.drawable.friend_icon_click);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					friendButton.setCompoundDrawables(null, drawable, null, null);
					
					if (friendFragment == null)
						friendFragment = new FriendFragment();
					
					switchFragment(currentFragment, friendFragment);
					
				}
				
				break;

			case R.id.btnMine_activity_main:
				
				drawable = getResources().getDrawable(R.drawable.mine_icon_click);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				mineButton.setCompoundDrawables(null, drawable, null, null);
				
				if (mineFragment == null)
					mineFragment = new MineFragment();
				
				switchFragment(currentFragment, mineFragment);
				
				break;

			default:
				break;
		}
		
	}
	
	/** 具体的 主页 内容切换 操作 */
	public void switchFragment(Fragment fromFragment, Fragment toFragment) {
		
		// Switching to the fragment that is already current is a no-op. currentFragment is updated
		// before the commit, so callers see the new tab at once.
		if (currentFragment != toFragment) {
			
			currentFragment = toFragment;
			
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			
			// A fragment that was never added, such as null on the first call, is skipped, so the
			// first switch only adds the target.
			if (fromFragment != null && fromFragment.isAdded())
				transaction.hide(fromFragment);
			
			// A new fragment is added under its class name as tag, which onCreate uses to find it
			// after a restore. A fragment that was added earlier is just shown, which keeps its
			// views and state.
			if (!toFragment.isAdded())
				transaction.add(R.id.flContant_activity_main, toFragment, toFragment.getClass().getName()).commit();
			else
				transaction.show(toFragment).commit();
		}
	}

	@Override
	public void onClick(View v) {
		
		// Only Button views are handled here; the publish ImageView has its own listener.
		if (v instanceof Button) {
			
			// A repeat tap on the current tab returns early. Otherwise the tapped button is
			// remembered, and the method falls through to restyling and switching.
			if (lastClickedButton == null)
				lastClickedButton = (Button) v;
			else if (lastClickedButton == v)
				return;
			else
				lastClickedButton = (Button) v;
			
			highlightTab((Button) v);
			switchTab(v.getId());
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// Returning true consumes the back key, so the default finish does not happen; exiting
			// is left to BackPressExit.
			BackPressExit.handleBackPress(getApplicationContext());
			return true;
			
		} else
			return super.onKeyDown(keyCode, event);
		
	}
	
    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
    	
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode) {
		
        case 6400:
        	
        	// If login was abandoned, the app falls back to home and points lastClickedButton at
        	// home, so a later friend tap is not ignored. If login succeeded, the friend tab is
        	// styled and shown.
        	if (UserManager.getCurrentUser() == null) {
        		
        		lastClickedButton = homeButton;
        		highlightTab(homeButton);
        		switchTab(homeButton.getId());
        		
        	} else {
        		
        		highlightTab(friendButton);
        		switchTab(friendButton.getId());
        		
        	}
        	break;

        default:
        	break;
        }
        
    }
    
    @Override
    protected void onDestroy() {
        // This undoes the registration made from onCreate.
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }
    
    /**
     * 广播接收器
     */
    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        	
            // On a matching broadcast the options menu is invalidated, so the menu is rebuilt.
            if (intent.getAction().equals(ACTION_RECEIVE_MESSAGE)) {
            	
                supportInvalidateOptionsMenu();
            }
        }
    }
    
    private void handlePushConversation(){
        // pushconversation
    	// 如果有 PUSH_CONVERSATIONTYPE 和 PUSH_TARGETID，获取对应的会话
        if (getIntent() != null && getIntent().hasExtra("PUSH_CONVERSATIONTYPE") && getIntent().hasExtra("PUSH_TARGETID")) {

            // Both extras are required. Enum valueOf needs the type string to be an exact
            // ConversationType constant name, otherwise it throws IllegalArgumentException.
            String conversationTypeString = getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
            String targetId = getIntent().getStringExtra("PUSH_TARGETID");
            
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            	
                // The lookup is asynchronous; the callback receives the raw type string and target
                // id.
                RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.valueOf(conversationTypeString),
                		targetId, new ConversationOpenCallback(this, conversationTypeString, targetId));
            }

        }
    }
    
    private void handlePushLink(){
    	
        Intent intent = getIntent();
        
        // pushid
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
        	
            // The content, data and id are read from query parameters of a data URI whose scheme
            // is "rong". A parameter that is absent comes back as null.
            String content = intent.getData().getQueryParameter("pushContent");
            
            String data = intent.getData().getQueryParameter("pushData");
            
            String id = intent.getData().getQueryParameter("pushId");

            // The notification event is recorded with the pushId before any login check, so it is
            // logged even when the user is sent to login.
            RongIMClient.recordNotificationEvent(id);
            
            Log.e("RongPushActivity", "--content--" + content + "--data--" + data + "--id--" + id); 
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            	
            	RongIM.getInstance().getRongIMClient();
            	RongIMClientWrapper.clearNotifications();
            }
            
            // An empty stored Token, which is also the default, means the user has never logged
            // in. LoginActivity is started and this activity stays open.
            if (CampusApplication.preferences.getString("Token", "").equals("")) {
            	
                startActivity(new Intent(this, LoginActivity.class));
                
            } else {
            	
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                	
                    RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus();
                    
                    // Only CONNECTED and CONNECTING let the user stay on this screen. Any other
                    // status, or a missing client, sends the user to LoginActivity with
                    // PUSH_MESSAGE set, and this activity is finished.
                    if ( !RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(status)
                    		&& !RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING.equals(status)) {

                        Intent tokenIntent = new Intent(this, LoginActivity.class);
                        tokenIntent.putExtra("PUSH_MESSAGE", true);
                        startActivity(tokenIntent);
                        finish();
                        
                    }
                    
                } else {
                	
                    Intent tokenIntent = new Intent(this, LoginActivity.class);
                    tokenIntent.putExtra("PUSH_MESSAGE", true);
                    startActivity(tokenIntent);
                    finish();

                }

            }
        }
    }
}
