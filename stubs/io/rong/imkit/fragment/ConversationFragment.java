// Stand-in for the RongCloud IM SDK (io.rong.imkit.fragment.ConversationFragment): the message view
// that the app's ConversationActivity hosts, called members only.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The messages of the conversation named by the host activity's data
 * "rong://<package>/conversation/<type>?targetId=<id>", read as they are shown, with the primary
 * input provider's input under them. A message click goes to the conversation behaviour listener.
 */
public class ConversationFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<Message>();
    private ArrayAdapter<String> adapter;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (RongIM.getPrimaryInputProvider() != null) {
            layout.addView(RongIM.getPrimaryInputProvider().onCreateView(layout, type, targetId));
        }
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        ImStore.watch(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        ImStore.unwatch(refresher);
        super.onPause();
    }

    private void refresh() {
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getLatestMessages(type, targetId, Integer.MAX_VALUE));
        ImStore.clearUnread(type, targetId);
        adapter.clear();
        for (Message message : messages) {
            UserInfo sender = RongIM.getUserInfo(message.getSenderUserId());
            // Each message is a plain text line of sender name and summary, not the SDK's message
            // bubbles.
            adapter.add((sender == null ? message.getSenderUserId() : sender.getName()) + ": "
                    + ConversationListAdapter.summary(message.getContent()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener != null) {
            // The listener's answer is ignored; in the RongCloud SDK, false lets the fragment's
            // own default click handling run.
            listener.onMessageClick(getActivity(), view, messages.get(position));
        }
    }
}
