/*
 * Binds a list of CommentInfo records to mallcomment_item rows. A row is inflated only when no
 * recycled view is passed, and its five child views are cached in a CommentViewHolder stored as
 * the row's tag. On reuse, getView only rebinds the avatar, nickname, star rating, text and time
 * from the comment at that position. The list is the caller's own reference, so changes to it
 * appear after notifyDataSetChanged.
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
import com.campus.model.CommentInfo;
import com.campus.view.CircleImageView;

import app.config.ApiEndpoints;

import java.util.ArrayList;

/**
 * List adapter for mall comments showing avatar, name, star rating, text and time.
 */
public class MallCommentAdapter extends BaseAdapter {
	/**
	 * Held by reference and read on every getCount and getView call, so it must be non-null before
	 * the adapter is attached.
	 */
	private ArrayList<CommentInfo> comments;
	private Context context;
	public MallCommentAdapter(Context context, ArrayList<CommentInfo> comments){
		this.context = context;
		this.comments = comments;
	}
	@Override
	public int getCount() {
		
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The row index doubles as the id, so ids shift when comments are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Only a fresh row pays for inflation and the findViewById lookups; a recycled row gets
		// back the holder stored in its tag.
		if(convertView==null){
			holder=new CommentViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.mallcomment_item, null);
			holder.avatarView=(CircleImageView)convertView.findViewById(R.id.civUserIcon_mallcomment_item);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvUserName_mallcomment_item);
			holder.ratingBar=(RatingBar)convertView.findViewById(R.id.rbStars_mallcomment_item);
			holder.contentView=(TextView)convertView.findViewById(R.id.tvComment_mallcomment_item);
			holder.timeView=(TextView)convertView.findViewById(R.id.tvTime_mallcomment_item);
			convertView.setTag(holder);
		}else{
			holder=(CommentViewHolder)convertView.getTag();
		}
		if(position<comments.size()){
			// Reads User on each comment, so a comment without a user object throws here.
			CampusApplication.displayImage(ApiEndpoints.uploadUrl+comments.get(position).User.face, holder.avatarView);
			holder.nameView.setText(comments.get(position).User.nick);
			// rating is the mean of the quality and service scores
			float service = 0;
			// If either score fails to parse, the assignment is skipped and service stays 0. So
			// quality "4" with service "x" shows zero stars, not two.
			try{ 
				service = Float.parseFloat(comments.get(position).comment_quality) + Float.parseFloat(comments.get(position).comment_service);
			}
			catch(NumberFormatException e){}
			// Quality 4 and service 5 give a sum of 9, halved to a rating of 4.5.
			service /= 2; 
			holder.ratingBar.setRating(service);
			holder.contentView.setText(comments.get(position).content);
			holder.timeView.setText( comments.get(position).created_time);
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so rebinding a recycled row needs no lookups.
	 */
	private class CommentViewHolder {
		 CircleImageView avatarView;
	     TextView nameView;
		 RatingBar ratingBar;
		 TextView contentView;
		 TextView timeView;
	}
	
	
	
}
