/*
 * Rong IM conversation listener that returns false for every message click, letting the SDK
 * proceed as usual; the IMManager it holds is never read.
 */
package com.campus;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * Message clicks in a conversation are left to the SDK's default handling.
 */
class ConversationClickListener implements RongIM.ConversationBehaviorListener {

    final IMManager manager;

    ConversationClickListener(IMManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }
}
