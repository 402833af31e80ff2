/*
 * Binds topic posts: author avatar, name and school, title, content, comment and praise counts, a
 * struck-through forward label, and a relative publish time. The relative time comes from two
 * second counts sent with each topic, its post time and the current time, so it depends on those
 * values and not on the device clock. Rows reuse views through a holder, so every bind resets the
 * fields that may be absent.
 */
package com.campus.adapter;

import app.config.ApiEndpoints;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.TopicInfo;
import com.campus.view.CircleImageView;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TopicInfo> items;
	
	public TopicAdapter(Context context, ArrayList<TopicInfo> items) {
		this.context = context;
		this.items = items;
	}
		
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder = null;
		if (convertView == null) {
			holder = new TopicViewHolder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.topic_item, null);
			holder.headImage=(CircleImageView)convertView.findViewById(R.id.civHeadImg_topic_item);
			holder.userName=(TextView)convertView.findViewById(R.id.tvUserName_topic_item);
			holder.userSchool=(TextView)convertView.findViewById(R.id.tvUserSchool_topic_item);
			holder.publishTime=(TextView)convertView.findViewById(R.id.tvPublishTime_topic_item);
			holder.titleView=(TextView)convertView.findViewById(R.id.tvTopicTitle_topic_item);
			holder.contentView=(TextView)convertView.findViewById(R.id.tvTopicContent_topic_item);
			holder.commentView=(TextView)convertView.findViewById(R.id.tvCommentNum_topic_item);
			holder.praiseView=(TextView)convertView.findViewById(R.id.tvZanNum_topic_item);
			holder.forwardView=(TextView)convertView.findViewById(R.id.tvForward_topic_item);
			
			convertView.setTag(holder);
		}else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		
		if (items.size()>0&&items!=null) {
			// A topic with no User clears the author fields the reused row last showed.
			if (items.get(position).User!=null) {
				String url = ApiEndpoints.uploadUrl+items.get(position).User.face;
				// The avatar is loaded with the shared image loader and display options, from the
				// upload base URL plus the author's face path.
				CampusApplication.imageLoader.displayImage(url,holder.headImage,CampusApplication.displayOptions);
				holder.userName.setText(items.get(position).User.nick);
				holder.userSchool.setText(items.get(position).User.school_name);
			} else {
				holder.headImage.setImageDrawable(null);
				holder.userName.setText("");
				holder.userSchool.setText("");
			}
			holder.titleView.setText(items.get(position).title);
			holder.contentView.setText(items.get(position).content);
			holder.commentView.setText(items.get(position).comment_num);
			holder.praiseView.setText(items.get(position).UserPraise.praise_sum);
			
			// Views are hidden when empty and shown again otherwise, so a reused row shows the
			// title or content it needs.
			if (items.get(position).title==null) {
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
			}
			if (items.get(position).content==null) {
				holder.contentView.setVisibility(View.GONE);
			} else {
				holder.contentView.setVisibility(View.VISIBLE);
			}
			holder.forwardView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
			
			// Both values are parsed as int seconds; a missing or non-numeric value throws
			// NumberFormatException from Integer.parseInt.
			int topicTime=Integer.parseInt(items.get(position).time);  //发帖时间戳
			int currentTime = Integer.parseInt(items.get(position).current_time);  //当前时间戳
			int time_diff = currentTime - topicTime;  //时间戳差
			if (time_diff>0) {
				// Each unit is a whole-number division of the difference, with 30-day months and
				// 365-day years, and the largest non-zero unit wins. Example: 90061 s gives 25
				// hours, 1 day and 0 months, so the text is 1天前; 5000 s gives 1 hour and shows
				// 1小时前.
				int years = time_diff/3600/24/365;
				int months = time_diff/3600/24/30;
				int days = time_diff/3600/24;
				int hours = time_diff/3600;
				// Leftover seconds within the current hour give minutes and seconds, which are
				// used only when the difference is under an hour.
				int min = time_diff%3600;
				int minutes = min/60;
				int s = min%60;
				if (years>0) {
					holder.publishTime.setText(years+"年前");
				}else if (months>0) {
					holder.publishTime.setText(months+"月前");
				}else if (days>0) {
					holder.publishTime.setText(days+"天前");
				}else if (hours>0) {
					holder.publishTime.setText(hours+"小时前");
				}else if (minutes>0) {
					holder.publishTime.setText(minutes+"分前");
				}else {
					holder.publishTime.setText(s+"秒前");
				}
			}else {
				// A zero or negative difference, such as a post time ahead of the current time,
				// shows 刚刚.
				holder.publishTime.setText("刚刚");
			}
			// The forward listener gets only the adapter, not the position.
			holder.forwardView.setOnClickListener(new TopicForwardClickListener(this));
		}
		
		return convertView;
	}
	
	private class TopicViewHolder {
		CircleImageView headImage;
		TextView userName,userSchool,publishTime,titleView,contentView,praiseView,commentView,forwardView;
	}
}
