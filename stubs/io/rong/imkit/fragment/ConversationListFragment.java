// Stand-in for the RongCloud IM SDK (io.rong.imkit.fragment.ConversationListFragment), called members only.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.ImStore;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The connected user's conversations of the types named as query parameters of the
 * "rong://<package>/conversationlist?private=false&..." URI, kept up to date with the store.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private ConversationListAdapter adapter;
    private Uri uri;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public static ConversationListFragment getInstance() {
        return new ConversationListFragment();
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        return list;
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
        // Only the parameter names count here; the SDK reads each value as whether that type is
        // folded into one aggregated row, which this stub never does.
        Set<String> types = uri.getQueryParameterNames();
        List<UIConversation> items = new ArrayList<UIConversation>();
        for (Conversation conversation : ImStore.getConversations()) {
            if (types.contains(conversation.getConversationType().getName())) {
                items.add(new UIConversation(conversation,
                        RongIM.getConversationTitle(conversation.getConversationType(), conversation.getTargetId())));
            }
        }
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation item = adapter.getItem(position);
        RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
        if (listener == null || !listener.onConversationClick(getActivity(), view, item)) {
            RongIM.getInstance().startConversation(getActivity(), item.getConversationType(),
                    item.getConversationTargetId(), item.getUIConversationTitle());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
        // When no listener handles the long click, nothing happens, where the SDK fragment offers
        // its own options menu.
        return listener != null && listener.onConversationLongClick(getActivity(), view, adapter.getItem(position));
    }
}
