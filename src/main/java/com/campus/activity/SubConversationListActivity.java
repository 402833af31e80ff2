/*
 * Hosts RongCloud's ConversationListFragment, configured with DiscussionConversationAdapter and a
 * conversationlist URI built from the app's package name.
 */
package com.campus.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.campus.R;
import com.campus.adapter.DiscussionConversationAdapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 讨论组会话列表
 */
public class SubConversationListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subconversationlist);

		((TextView) findViewById(R.id.tvTitle_base_title)).setText("讨论组");
		findViewById(R.id.ivBack_base_title).setOnClickListener(new SubConversationFinishClickListener(this));

		// A fragment the system restored into the container is reused, so recreation does not
		// stack a second list on top of it.
		ConversationListFragment restored = (ConversationListFragment) getSupportFragmentManager()
				.findFragmentById(R.id.flContent_activity_subconversationlist);
		ConversationListFragment fragment = restored != null ? restored : ConversationListFragment.getInstance();
		// Adapter and URI are set every time before any add, so a restored fragment is configured
		// the same way as a new one.
		fragment.setAdapter(new DiscussionConversationAdapter(RongContext.getInstance()));
		fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
				.appendPath("conversationlist")
				.appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false").build());
		if (restored == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.flContent_activity_subconversationlist, fragment).commit();
		}
	}
}
