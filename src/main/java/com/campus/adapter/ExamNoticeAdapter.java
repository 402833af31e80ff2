/*
 * Shows ExamInfo entries as examnotice_item rows with a title, a formatted date and the content
 * text, reusing rows through a holder in the view tag. Unlike most of the sibling adapters,
 * getItem returns the ExamInfo itself, so a click handler can read the record directly.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.ExamInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExamNoticeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ExamInfo> exams;

    public ExamNoticeAdapter(Context context, ArrayList<ExamInfo> exams) {
        this.context = context;
        this.exams = exams;
    }

    @Override
    public int getCount() {
        return exams.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record itself and throws IndexOutOfBoundsException for a position outside
        // the list.
        return exams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExamViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ExamViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.examnotice_item, null);
            viewHolder.noticeName = (TextView) convertView.findViewById(R.id.tvNoticeName_examnotice_item);
            viewHolder.examTime = (TextView) convertView.findViewById(R.id.tvExamTime_examnotice_item);
            viewHolder.examAddress = (TextView) convertView.findViewById(R.id.tvExamAddress_examnotice_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ExamViewHolder) convertView.getTag();
        }

        // Binds text only when the position lies within the list's current size.
        if (position<exams.size()) {
            viewHolder.noticeName.setText(exams.get(position).title);
            // time is seconds since the epoch, stored as text. Multiplying by 1000 gives the
            // milliseconds SimpleDateFormat expects, e.g. "86400" becomes 86400000 ms, formatted
            // as year-month-day in the device's default time zone.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            viewHolder.examTime.setText("时间:"+sdf2.format(Long.parseLong(exams.get(position).time)*1000L));
            viewHolder.examAddress.setText("内容:"+exams.get(position).content);
        }

        return convertView;
    }

    /**
     * Caches the three text views of a row.
     */
    private class ExamViewHolder {
        TextView noticeName, examTime, examAddress;
    }
}
