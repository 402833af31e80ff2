/*
 * Clickable span for a commenter's name, drawn in the reply-button color without an underline; a
 * tap passes the comment's User id to the CommentAdapter listener's onUserNameClick.
 */
package com.campus.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.campus.R;
import com.campus.model.CommentInfo;

class CommentUserSpan extends ClickableSpan
{
    final CommentAdapter		adapter;
    private final CommentInfo	comment;

    CommentUserSpan(CommentAdapter adapter, CommentInfo comment)
    {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.topic_reply_button_bg));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget)
    {
        if (adapter.listener != null)
        {
            // Does nothing until a listener is set; comment.User must be non-null here.
            adapter.listener.onUserNameClick(comment.User.id);
        }
    }
}
