/*
 * Shows AttentionInfo records as rows with a round avatar, a nickname and a phone number, and
 * reports row taps through a single callback. getView reuses views through a holder kept in each
 * row's tag and loads the avatar from the upload base URL joined with the record's face path. It
 * then attaches a fresh AttentionItemClickListener, which reads this adapter's listener field when
 * the row is tapped.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ApiEndpoints;
import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.AttentionInfo;
import com.campus.view.CircleImageView;

import java.util.ArrayList;

public class AttentionAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AttentionInfo> attentions;
	/**
	 * Package-private so AttentionItemClickListener can read it at click time; while it is null,
	 * taps are ignored.
	 */
	AttentionItemListener listener;
	
	public void setListener(AttentionItemListener listener){
		this.listener=listener;
	}

	public AttentionAdapter(Context context, ArrayList<AttentionInfo> attentions) {
		this.context = context;
		this.attentions = attentions;
	}

	@Override
	public int getCount() {
		return attentions.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the AttentionInfo record itself, unlike the adapters here that return the
		// position.
		return attentions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttentionViewHolder holder;
		if (convertView == null) {
			holder = new AttentionViewHolder();
			LayoutInflater inflater=LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.attention_item, null);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.llAttention_attention_item);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.civIcon_attention_item);
			holder.nickView = (TextView) convertView.findViewById(R.id.tvNick_attention_item);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tvPhone_attention_item);
			convertView.setTag(holder);
		} else {
			holder = (AttentionViewHolder) convertView.getTag();
		}
		if(position<attentions.size()&&attentions!=null){
			// The image address is uploadUrl with face appended directly; no separator is inserted
			// between the two.
			CampusApplication.displayImage(ApiEndpoints.uploadUrl+attentions.get(position).face, holder.avatarView);
			holder.nickView.setText(attentions.get(position).nick);
			holder.phoneView.setText(attentions.get(position).phone);
			// Rebuilt on every bind so that a recycled row reports the position it currently
			// shows.
			holder.itemLayout.setOnClickListener(new AttentionItemClickListener(this,position));
		}
		return convertView;
	}
	
	private class AttentionViewHolder {
		private LinearLayout itemLayout;
		private CircleImageView avatarView;
		private TextView nickView;
		private TextView phoneView;
	}
	
	public interface AttentionItemListener{
		void onItemClick(int position);
	}

}
