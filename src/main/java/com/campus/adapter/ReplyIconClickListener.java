/*
 * Forwards a tap on a comment's reply icon to the adapter's listener. It passes the bound position
 * and that comment author's id, read from the list at tap time.
 */
package com.campus.adapter;

import android.view.View;

class ReplyIconClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    private final int position;

    ReplyIconClickListener(CommentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onReplyIconClick(position, owner.comments.get(position).User.id);
        }
    }
}
