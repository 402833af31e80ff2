/*
 * Shows user comments on a driving school: avatar, nickname, school, three labelled star ratings
 * and the comment text. The teachingMode flag given to the constructor picks one of two label sets
 * for the ratings. The three bars always read the same three star fields, whichever label set is
 * shown. getView inflates schoolcomment_item once per recycled row, caches its views in a holder
 * tag and rewrites every field on each bind.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.SchoolCommentInfo;
import com.campus.view.CircleImageView;

import java.util.ArrayList;

/**
 * 驾校详情评论列表适配器
 * 
 */
public class SchoolCommentAdapter extends BaseAdapter {

    private ArrayList<SchoolCommentInfo> comments;

    private Context context;
    
    /**
     * Picks which three label texts the rows show. The constructor always sets it, so the initial
     * true has no effect, and the mode stays fixed for the adapter's life.
     */
    private boolean teachingMode = true; //true==教学模式  false==练车模式

    /**
     * 构造函数
     * 
     * @param context
     *            Context
     * @param comments
     *            评论信息
     */
    public SchoolCommentAdapter(Context context,
            ArrayList<SchoolCommentInfo> comments, boolean teachingMode) {
        this.context = context;
        this.comments = comments;
        this.teachingMode = teachingMode;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the SchoolCommentInfo itself, unlike adapters that hand back the position.
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SchoolCommentViewHolder holder;

        if (convertView == null) {

            holder = new SchoolCommentViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.schoolcomment_item, null);

            holder.avatarView = (CircleImageView) convertView
                    .findViewById(R.id.civUserIcon_schoolcomment_item);
            holder.userNameView = (TextView) convertView
                    .findViewById(R.id.tvUserName_schoolcomment_item);
            holder.schoolView = (TextView) convertView
                    .findViewById(R.id.tvUserSchool_schoolcomment_item);
            holder.item1LabelView = (TextView) convertView
                    .findViewById(R.id.tvCommentItem1_schoolcomment_item);
            holder.item1Bar = (RatingBar) convertView
                    .findViewById(R.id.rbCommentItem1_schoolcomment_item);
            holder.item2LabelView = (TextView) convertView
                    .findViewById(R.id.tvCommentItem2_schoolcomment_item);
            holder.item2Bar = (RatingBar) convertView
                    .findViewById(R.id.rbCommentItem2_schoolcomment_item);
            holder.item3LabelView = (TextView) convertView
                    .findViewById(R.id.tvCommentItem3_schoolcomment_item);
            holder.item3Bar = (RatingBar) convertView
                    .findViewById(R.id.rbCommentItem3_schoolcomment_item);
            holder.commentView = (TextView) convertView
                    .findViewById(R.id.tvComment_schoolcomment_item);

            convertView.setTag(holder);
        } else {

            holder = (SchoolCommentViewHolder) convertView.getTag();
        }

        // Guards against positions past the end; such a row keeps its recycled content.
        if (position < comments.size()) {

            // Avatar, nickname and school all come from the comment's nested User object; the
            // avatar URL is the upload base URL with the face path appended.
            CampusApplication.displayImage(app.config.ApiEndpoints.uploadUrl
                    + comments.get(position).User.face, holder.avatarView);

            holder.userNameView.setText(comments.get(position).User.nick);

            holder.schoolView.setText(comments.get(position).User.school_name);
            
            // The labels are rewritten on every bind, so a recycled row never keeps text from
            // another mode.
            if(teachingMode){
                holder.item1LabelView.setText("教学能力");
                holder.item2LabelView.setText("服务态度");
                holder.item3LabelView.setText("车内整洁");
            }else{
                holder.item1LabelView.setText("练车时间");
                holder.item2LabelView.setText("练车场地");
                holder.item3LabelView.setText("通过率");
            }
            
            try {
                // The cast to int truncates before the rating is set, so "4.7" shows as 4 stars
                // and half stars never appear.
                holder.item1Bar.setRating((int)Float.parseFloat(comments.get(position).time_stars));
                holder.item2Bar.setRating((int)Float.parseFloat(comments.get(position).site_stars));
                holder.item3Bar.setRating((int)Float.parseFloat(comments.get(position).through_stars));
            } catch (NumberFormatException e) {
                
                // A parse failure in any one value resets all three bars, so values "5", "" and
                // "3" give 0, 0 and 0.
                holder.item1Bar.setRating(0);
                holder.item2Bar.setRating(0);
                holder.item3Bar.setRating(0);
            }

            holder.commentView.setText(comments.get(position).content);
        }

        return convertView;
    }

    private class SchoolCommentViewHolder {

        private CircleImageView avatarView;

        private TextView userNameView;

        private TextView schoolView;

        private TextView item1LabelView;

        private RatingBar item1Bar;

        private TextView item2LabelView;

        private RatingBar item2Bar;

        private TextView item3LabelView;

        private RatingBar item3Bar;

        private TextView commentView;
    }
}
