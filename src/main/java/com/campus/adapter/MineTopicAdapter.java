/*
 * Binds MineTopicInfo records to rows showing title, content, posting time, view count and praise
 * count, plus a delete icon. Each inflated row keeps its child views in a holder stored as the
 * view tag, so recycled rows reuse them. Tapping the delete icon calls the OnTopicDeleteListener
 * set through setListener, through a TopicDeleteClickListener that carries that row's position.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.MineTopicInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MineTopicAdapter extends BaseAdapter {
	
	/**
	 * TopicDeleteClickListener reads this when the icon is tapped, not when the row is bound, so a
	 * listener set after binding still takes effect.
	 */
	OnTopicDeleteListener listener;
	
	public interface OnTopicDeleteListener {
		void onDeleteClick(int position);
	}
	
	public void setListener(OnTopicDeleteListener listener) {
		this.listener = listener;
	}

	private Context context;
	@SuppressWarnings("unused")
	private ArrayList<MineTopicInfo> topics;

	@SuppressWarnings("static-access")
	public MineTopicAdapter(Context context, ArrayList<MineTopicInfo> topics) {
		this.context = context;
		this.topics = topics;
	}

	public int getCount() {
		return topics.size();
	}

	public Object getItem(int position) {
		return topics.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	private class TopicViewHolder {
		ImageView deleteIcon;
		TextView title;
		TextView content;
		TextView time;
		TextView viewNum;
		TextView praiseNum;
	}

	@SuppressWarnings({ "deprecation", "unused" })
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder = null;
		if (convertView == null) {
			holder = new TopicViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.topicmine_item, null);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.ivDel_topicmine_item);
			holder.title = (TextView) convertView.findViewById(R.id.tvTitle_topicmine_item);
			holder.content = (TextView) convertView.findViewById(R.id.tvContent_topicmine_item);
			holder.time = (TextView) convertView.findViewById(R.id.tvTime_topicmine_item);
			holder.viewNum = (TextView) convertView.findViewById(R.id.tvViewNum_topicmine_item);
			holder.praiseNum = (TextView) convertView.findViewById(R.id.tvPriseNum_topicmine_item);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		// A position at or beyond the list size leaves the row unbound.
		if (position < topics.size() && topics != null) {
			holder.title.setText(topics.get(position).title);
			holder.content.setText(topics.get(position).content);
			// time holds seconds and is scaled to milliseconds, e.g. 1000 becomes 1000000.
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(topics.get(position).time * 1000L));
			holder.time.setText(time);
			holder.viewNum.setText(topics.get(position).view_num);
			holder.praiseNum.setText(topics.get(position).praise_num);
			
			// This listener is replaced on each bind, so a recycled row's icon reports the
			// position it now shows.
			holder.deleteIcon.setOnClickListener(new TopicDeleteClickListener(this, position));
		}
		return convertView;
	}

}
