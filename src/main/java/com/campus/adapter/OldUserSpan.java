/*
 * Clickable span for the name of the user being replied to, drawn in the reply-button color
 * without an underline; a tap sends comment.oldUser's id, not the commenter's, to the
 * CommentAdapter's listener.
 */
package com.campus.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.campus.R;
import com.campus.model.CommentInfo;

class OldUserSpan extends ClickableSpan
{
    final CommentAdapter		adapter;
    private final CommentInfo	comment;

    OldUserSpan(CommentAdapter adapter, CommentInfo comment)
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
            // Ignored while no listener is set; comment.oldUser must be non-null here or the tap
            // throws.
            adapter.listener.onUserNameClick(comment.oldUser.id);
        }
    }
}
