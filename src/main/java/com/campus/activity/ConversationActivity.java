/*
 * Opens a RongIM chat whose type comes from the last path segment of the intent data, and sets the
 * title bar by that type. Discussions and public accounts get their title from the RongIM client,
 * groups from the app server, and other types from the title query parameter. When the client
 * isn't connected, it reconnects with the saved token. Real-time location sharing is started or
 * joined for the same conversation, and leaving while sharing is active asks for confirmation
 * first.
 */
package com.campus.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.network.SignedJsonObjectRequest;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AlterDialogFragment;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 会话页面：单聊、讨论组、群聊和公众号，消息和输入框由布局中的ConversationFragment显示。
 * 数据为 rong://<包名>/conversation/<类型>?targetId=<id>&title=<标题>
 */
public class ConversationActivity extends BaseActivity {

	final String TAG = ConversationActivity.class.getSimpleName();

	TextView titleText;
	Conversation.ConversationType conversationType;
	String targetId;
	boolean notInDiscussion;
	RealTimeLocationConstant.RealTimeLocationStatus locationState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri uri = getIntent().getData();
		// Example: a path ending in /conversation/group gives GROUP; a segment that names no
		// ConversationType makes valueOf throw IllegalArgumentException.
		conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
		targetId = uri.getQueryParameter("targetId");
		// 从推送打开时可能尚未连接，用保存的token重连后再显示输入框
		if (RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
			// The token is read from the app preferences under "Token";
			// ConversationConnectCallback receives the outcome.
			RongIM.connect(CampusApplication.preferences.getString("Token", ""), new ConversationConnectCallback(this));
		}
		// 输入框文字监听（讨论组）
		if (RongIM.getPrimaryInputProvider() instanceof TextInputProvider) {
			((TextInputProvider) RongIM.getPrimaryInputProvider()).setEditTextChangedListener(new ConversationTextWatcher(this));
		}
		setContentView(R.layout.activity_conversation);

		titleText = (TextView) findViewById(R.id.tvTitle_base_title);
		findViewById(R.id.ivBack_base_title).setOnClickListener(new ConversationBackClickListener(this));
		findViewById(R.id.ivRight_base_title).setOnClickListener(new ConversationLocationClickListener(this));

		if (conversationType == Conversation.ConversationType.DISCUSSION) {
			// The discussion name arrives asynchronously in ConversationDiscussionCallback.
			RongIM.getInstance().getRongIMClient().getDiscussion(targetId, new ConversationDiscussionCallback(this));
		} else if (conversationType == Conversation.ConversationType.GROUP) {
			// Group names come from the app server, not from the RongIM client.
			setGroupName();
		} else if (conversationType == Conversation.ConversationType.PUBLIC_SERVICE) {
			// Both public-service types use the same lookup, each with its own PublicServiceType
			// and its own callback class.
			RongIM.getInstance().getRongIMClient().getPublicServiceProfile(Conversation.PublicServiceType.PUBLIC_SERVICE,
					targetId, new ConversationPublicServiceCallback(this));
		} else if (conversationType == Conversation.ConversationType.APP_PUBLIC_SERVICE) {
			RongIM.getInstance().getRongIMClient().getPublicServiceProfile(Conversation.PublicServiceType.APP_PUBLIC_SERVICE,
					targetId, new ConversationUserCallback(this));
		} else {
			titleText.setText(uri.getQueryParameter("title"));
		}
	}

	/**
	 * Posts a signed request with group_id set to targetId; the two listeners receive the group
	 * info reply.
	 */
	private void setGroupName() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
		params.put("group_id", targetId);
		CampusApplication.requestQueue.add(new SignedJsonObjectRequest(ApiEndpoints.rongYunGroupInfoUrl,
				new ConversationGroupNameResponseListener(this), new ConversationGroupNameErrorListener(this), params));
	}

	/**
	 * Both start and join use the conversation type and targetId taken from the intent.
	 */
	final void startRealTimeLocation() {
		RongIMClient.getInstance().startRealTimeLocation(conversationType, targetId);
	}

	final void joinRealTimeLocation() {
		RongIMClient.getInstance().joinRealTimeLocation(conversationType, targetId);
	}

	// 位置共享中返回时先确认退出共享
	@Override
	public void onBackPressed() {
		// Any state other than idle counts as sharing, so back opens the confirm dialog instead of
		// closing; ConversationQuitDialogListener handles its buttons.
		if (RongIMClient.getInstance().getRealTimeLocationCurrentState(conversationType, targetId)
				!= RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE) {
			AlterDialogFragment dialog = AlterDialogFragment.newInstance("", "退出位置共享", "取消", "退出");
			dialog.setOnAlterDialogBtnListener(new ConversationQuitDialogListener(this, dialog));
			dialog.show(getSupportFragmentManager());
		} else {
			super.onBackPressed();
		}
	}
}
