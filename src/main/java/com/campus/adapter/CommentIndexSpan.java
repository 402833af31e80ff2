/*
 * Clickable span for comment text that is drawn in the gray text color without an underline and,
 * when tapped, reports its index and the comment author's user id to the CommentAdapter's
 * listener.
 */
package com.campus.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.campus.R;
import com.campus.model.CommentInfo;

class CommentIndexSpan extends ClickableSpan
{
    final CommentAdapter		adapter;
    private final int			index;
    private final CommentInfo	comment;

    CommentIndexSpan(CommentAdapter adapter, int index, CommentInfo comment)
    {
        this.adapter = adapter;
        this.index = index;
        this.comment = comment;
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);
        // The color is resolved through the adapter's context each time the span is drawn.
        ds.setColor(adapter.context.getResources().getColor(R.color.text_gray));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget)
    {
        if (adapter.listener != null)
        {
            // Ignored while no listener is set; comment.User must be non-null or the tap throws.
            adapter.listener.onReplyChildClick(index, comment.User.id);
        }
    }
}
