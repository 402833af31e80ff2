/*
 * Renders learning records as rows of subject, coach name and start time, each with a fixed label
 * in front. The subject line comes from study_status, and the time comes from a seconds timestamp
 * turned into milliseconds and formatted as year-month-day hour:minute. Rows reuse their cached
 * child views through a holder stored in the view tag.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.LearningRecordInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LearningRecordAdapter extends BaseAdapter {
	
	 private Context context;
	 private ArrayList<LearningRecordInfo> records;
	 public LearningRecordAdapter(Context context, ArrayList<LearningRecordInfo> data){
		 this.context = context;
		 this.records = data;
	 }

	@Override
	public int getCount() {
		
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		
		return records.get(position);
	}
	

	@Override
	public long getItemId(int position) {

		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RecordViewHolder holder;
		// The layout is inflated only when no view is given to recycle; otherwise the holder comes
		// back from the tag.
		if(convertView==null){
			holder=new RecordViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.learningrecord_item, null);
			holder.subjectView=(TextView)convertView.findViewById(R.id.tvSubject_learningrecord_item);
			holder.coachView=(TextView)convertView.findViewById(R.id.tvCoachName_learningrecord_item);
			holder.timeView=(TextView)convertView.findViewById(R.id.tvTrainingTime_learningrecord_item);
			convertView.setTag(holder);
		}else{
			holder=(RecordViewHolder)convertView.getTag();
		}
		if(position<records.size()){
			// Only the codes 1 to 4 set a subject; any other value leaves the text untouched, so a
			// recycled row shows what it held before. A null study_status throws here.
			if (records.get(position).study_status.equals("1")) {
				holder.subjectView.setText("学车科目:科目一");
			}
			else if (records.get(position).study_status.equals("2")) {
				holder.subjectView.setText("学车科目:科目二");
			}
			else if (records.get(position).study_status.equals("3")) {
				holder.subjectView.setText("学车科目:科目三");
			}
			else if (records.get(position).study_status.equals("4")) {
				holder.subjectView.setText("学车科目:科目四");
			}
			holder.coachView.setText("学车教练:"+records.get(position).name);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// start_time is in seconds
			holder.timeView.setText("练车时间:" +sdf.format(Long.parseLong(records.get(position).start_time)*1000));
		}
		return convertView;
	}	
	private class RecordViewHolder{
		TextView subjectView;
		TextView coachView;
		TextView timeView;
	}
}
