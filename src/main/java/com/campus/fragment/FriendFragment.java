/*
 * Switches between two child screens under a title bar: a RongIM ConversationListFragment for
 * messages and a ContactsFragment for friends. Each child is created on its first selection and
 * kept afterwards. switchFragment hides the current child and adds or shows the next one in the
 * flContent_fragment_friend container, and currentFragment records which child is showing. onClick
 * ignores repeat taps on the selected tab, then calls highlightTab and switchTab in that order.
 * The add icon opens a popup menu with two items, whose click and dismiss handling goes to
 * listener classes that receive this fragment.
 */
package com.campus.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.adapter.ConversationAdapter;
import com.campus.view.FriendPopupItem;
import com.campus.view.FriendPopupWindow;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 朋友页面fragment，包含消息ConversationListFragment和朋友ContactsFragment
 */
public class FriendFragment extends Fragment implements View.OnClickListener {

	private static final int TAB_MESSAGE = 1;
	private static final int TAB_FRIEND = 2;

	protected CampusApplication app;
	// 头布局控件
	private ImageView backButton;
	private TextView titleText;
	private TextView rightText;
	private ImageView rightIcon;
	// 切换標籤控件
	private TextView messageTab;
	private TextView friendTab;

	private Fragment messageFragment;
	private Fragment friendsFragment;
	private Fragment currentFragment;

	private FragmentManager fragmentManager;

	FriendPopupWindow addMenu;
	private TextView selectedTab;

	public FriendFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(CampusApplication) getActivity().getApplication();
		// Uses the activity's fragment manager, not a child manager, so the message and contacts
		// fragments are added to the activity, into a container inside this fragment's layout.
		fragmentManager = getActivity().getSupportFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_friend, null);
		bindViews(view);
		setupTitleAndMenu();
		setListeners();
		return view;
	}

	private void bindViews(View view) {
		backButton = (ImageView) view.findViewById(R.id.ivBack_base_title);
		titleText = (TextView) view.findViewById(R.id.tvTitle_base_title);
		rightText = (TextView) view.findViewById(R.id.tvRight_base_title);
		rightIcon = (ImageView) view.findViewById(R.id.ivRight_base_title);
		messageTab = (TextView) view
				.findViewById(R.id.tvMessage_fragment_friend);
		friendTab = (TextView) view.findViewById(R.id.tvFriend_fragment_friend);
	}

	// 设置头布局的控件，滑动菜单和切換Tab
	private void setupTitleAndMenu() {
		backButton.setVisibility(View.INVISIBLE);
		titleText.setText("我的消息");
		rightText.setVisibility(View.INVISIBLE);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.add_friend);

		// The message tab opens first, but selectedTab stays null. A first tap on it therefore
		// runs highlightTab and switchTab again, and switchFragment returns early because
		// messageFragment is already current.
		highlightTab(messageTab);
		switchTab(messageTab.getId());

		FriendPopupItem addFriend = new FriendPopupItem(1, "添加好友");
		FriendPopupItem createGroup = new FriendPopupItem(2, "创建讨论组");
		addMenu = new FriendPopupWindow(getActivity(), 1);
		addMenu.addAction(addFriend);
		addMenu.addAction(createGroup);
	}

	// 设置更多控件的监听器
	private void setListeners() {
		messageTab.setOnClickListener(this);
		friendTab.setOnClickListener(this);
		rightIcon.setOnClickListener(new FriendMenuClickListener(this));
		addMenu.setItemClickListener(new FriendPopupItemListener(this));
		addMenu.setDismissListener(new FriendPopupDismissListener(this));
	}

	/**
	 * Both tabs are reset to orange text and normal backgrounds before the chosen one turns white.
	 * The pressed background is set later, in switchTab, so highlightTab must run first or its
	 * reset would clear that background.
	 */
	private void highlightTab(TextView tabView) {
		messageTab.setTextColor(getResources().getColor(R.color.text_light_orange));
		friendTab.setTextColor(getResources().getColor(R.color.text_light_orange));

		messageTab.setBackgroundResource(R.drawable.type_left_icon_normal);
		friendTab.setBackgroundResource(R.drawable.type_right_icon_normal);

		tabView.setTextColor(getResources().getColor(R.color.white));
	}

	// 切换tab
	private void switchTab(int id) {

		switch (id) {
		case R.id.tvMessage_fragment_friend:
			messageTab.setBackgroundResource(R.drawable.type_left_icon_click);
			if (messageFragment == null) {
				// 会话列表对应的ConversationListFragment
				 ConversationListFragment conversationListFragment =
				 ConversationListFragment
				 .getInstance();
				// The conversation list is built once, with this app's ConversationAdapter.
				conversationListFragment.setAdapter(new ConversationAdapter(
						RongContext.getInstance()));
				Uri uri = Uri
						.parse("rong://"
								+ getActivity().getApplicationInfo().packageName)
						.buildUpon()
						.appendPath("conversationlist")
						.appendQueryParameter(
								Conversation.ConversationType.PRIVATE.getName(),
								"false")
						.appendQueryParameter(
								Conversation.ConversationType.GROUP.getName(),
								"false")
						.appendQueryParameter(
								Conversation.ConversationType.DISCUSSION
										.getName(), "false")
						.appendQueryParameter(
								Conversation.ConversationType.APP_PUBLIC_SERVICE
										.getName(), "false")
						.appendQueryParameter(
								Conversation.ConversationType.PUBLIC_SERVICE
										.getName(), "false")
						.appendQueryParameter(
								Conversation.ConversationType.SYSTEM.getName(),
								"false").build();

				 conversationListFragment.setUri(uri);
				messageFragment = conversationListFragment;
			}
			switchFragment(currentFragment, messageFragment);
			break;

		case R.id.tvFriend_fragment_friend:
			friendTab.setBackgroundResource(R.drawable.type_right_icon_click);
			if (friendsFragment == null) {
				friendsFragment = new ContactsFragment();
			}
			switchFragment(currentFragment, friendsFragment);
			break;
		}

	}

	/**
	 * Does nothing when curFragment is already current. Otherwise it hides lastFragment if added,
	 * then adds curFragment on first use or shows it later. Children are hidden rather than
	 * replaced, so they keep their state. Callers pass currentFragment as lastFragment, before
	 * this method updates it.
	 */
	public void switchFragment(Fragment lastFragment, Fragment curFragment) {
		if (currentFragment != curFragment) {
			currentFragment = curFragment;
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			if (lastFragment != null && lastFragment.isAdded()) {
				transaction.hide(lastFragment);
			}
			if (!curFragment.isAdded()) {
				transaction.add(R.id.flContent_fragment_friend, curFragment)
						.commit();
			} else {
				transaction.show(curFragment).commit();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the two tabs use this listener; rightIcon has its own listener.
		if (v instanceof TextView) {
			if (selectedTab == null) {
				selectedTab = (TextView) v;
			} else {
				// A repeat tap on the selected tab returns before any highlighting or fragment
				// work.
				if (selectedTab == v) {
					return;
				}
				selectedTab = (TextView) v;
			}
			highlightTab((TextView) v);
			switchTab(v.getId());
		}
	}
}
