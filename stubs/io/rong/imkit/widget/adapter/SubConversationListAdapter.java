// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.adapter.SubConversationListAdapter), called members only.
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class SubConversationListAdapter extends ConversationListAdapter {

    public SubConversationListAdapter(Context context) {
        super(context);
    }
}
