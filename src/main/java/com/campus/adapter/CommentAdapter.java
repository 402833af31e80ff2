/*
 * Shows comments with the author's avatar, nickname and school, the comment text, a reply icon and
 * a list of reply lines. Each bind clears and rebuilds the reply container, creating one TextView
 * per child comment. Each reply's text is split into spans for the replier, the user replied to
 * and the reply body. Taps on the comment text and the reply icon go through
 * CommentTextClickListener and ReplyIconClickListener, which read the adapter's listener and
 * comment list when tapped.
 */
package com.campus.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.CommentInfo;
import com.campus.view.CircleImageView;

import java.util.ArrayList;

import app.config.ApiEndpoints;

public class CommentAdapter extends BaseAdapter {

    Context context;

    /**
     * Package-visible because the click listener classes read it at tap time to look up the tapped
     * comment's author id.
     */
    ArrayList<CommentInfo> comments;

    /**
     * Set via setOnCommentActionListener; while it is null, the shown click listener classes do
     * nothing.
     */
    OnCommentActionListener listener;

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public interface OnCommentActionListener {

        /**
         * @param uid 被点击用户的id
         */
        void onUserIconClick(String uid);

        /**
         * @param userId 被点击用户的id
         */
        void onUserNameClick(String userId);

        /**
         * @param item 被点击评论的下标
         * @param uid  回复的用户id
         */
        void onCommentTextClick(int item, String uid);

        /**
         * @param item 回复图标所在评论的下标
         * @param uid  回复的用户id
         */
        void onReplyIconClick(int item, String uid);

        /**
         * @param item 子评论所在外部评论的下标
         * @param uid  回复的用户id
         */
        void onReplyChildClick(int item, String uid);

    }

    public CommentAdapter(Context context, ArrayList<CommentInfo> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the CommentInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_comment_item,
                    null);
            // 用户圆形头像
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.civUserIcon_activity_comment_item);
            // 用户名字
            holder.nameView = (TextView) convertView.findViewById(R.id.tvUserName_activity_comment_item);
            // 所在学校
            holder.schoolView = (TextView) convertView
                    .findViewById(R.id.tvSchoolName_activity_activity_comment_item);
            // 评论内容
            holder.contentView = (TextView) convertView.findViewById(R.id.tvComment_activity_comment_item);
            // 回复图标
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivCommentWith_activity_comment_item);
            // 子评论部分
            holder.replyContainer = (LinearLayout) convertView
                    .findViewById(R.id.llReplyComment_activity_comment_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (comments != null && comments.size() > 0) {
            // 用户头像,用户名,所在学校
            if (null != comments.get(position).User) {
                CampusApplication.displayImage(ApiEndpoints.uploadUrl + comments.get(position).User.face,
                        holder.avatarView);
                holder.nameView.setText(comments.get(position).User.nick);
                holder.schoolView.setText(comments.get(position).User.school_name);
            }

            // 评论内容
            holder.contentView.setText(comments.get(position).content);

            // 清除复用视图中残留的子评论
            holder.replyContainer.removeAllViews();
            // Replies are built in list order, and each reply line is styled gray at size 12
            // before its spans are set.
            if (null != comments.get(position).children && comments.get(position).children.size() > 0) {
                for (int j = 0; j < comments.get(position).children.size(); j++) {
                    CommentInfo temp = comments.get(position).children.get(j);
                    TextView replyTextView = new TextView(context);
                    replyTextView.setTextColor(context.getResources().getColor(R.color.text_gray));
                    replyTextView.setTextSize(12.0f);
                    // bindReplySpan reads the nick of both temp.User and temp.oldUser, so each
                    // child needs both set.
                    bindReplySpan(temp, replyTextView, position);
                    // 添加
                    holder.replyContainer.addView(replyTextView);
                }
            }

            // 对评论进行回复
            holder.contentView.setOnClickListener(new CommentTextClickListener(this, position));

            // 回复图标
            holder.imageView.setOnClickListener(new ReplyIconClickListener(this, position));

        }
        return convertView;
    }

    /**
     * Builds "<replier>回复<replied-to>:<content>" and spans three parts: the replier's nick, the
     * replied-to nick after the two-character 回复, and everything after the colon. For nick "Ann",
     * old nick "Bo" and content "hi", the text is 10 characters and the spans cover 0–3, 5–7 and
     * 8–10. The parent comment's position i is handed to the third span.
     */
    private void bindReplySpan(final CommentInfo temp, TextView view, final int i) {
        String color = temp.User.nick;
        String str = color + "回复" + temp.oldUser.nick + ":" + temp.content;
        SpannableString ss = new SpannableString(str);

        ss.setSpan(new CommentUserSpan(this, temp), 0, color.length(), 0);
        ss.setSpan(
                new OldUserSpan(this, temp),
                color.length() + 2,
                color.length() + 2 + temp.oldUser.nick.length(),
                0);
        ss.setSpan(new CommentIndexSpan(this, i, temp),
                color.length() + 2 + temp.oldUser.nick.length() + 1, ss.length(), 0);
        view.setText(ss);
        // LinkMovementMethod lets the text view pass taps to clickable spans in its text; without
        // it, spans do not receive clicks.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Child views of one comment row, found once per inflated row.
     */
    private class ViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        TextView schoolView;
        ImageView imageView;
        TextView contentView;
        LinearLayout replyContainer;
        TextView replyCountView;
    }

}
