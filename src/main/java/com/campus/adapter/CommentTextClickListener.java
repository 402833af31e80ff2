/*
 * Forwards a tap on a comment's text to the adapter's listener. It passes the bound position and
 * that comment author's id, which is looked up in the adapter's list when tapped.
 */
package com.campus.adapter;

import android.view.View;

class CommentTextClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    private final int position;

    CommentTextClickListener(CommentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCommentTextClick(position, owner.comments.get(position).User.id);
        }
    }
}
