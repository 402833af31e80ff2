/*
 * Shows five fixed payrecord_item rows whose look depends only on a progress status string, not on
 * any data list. For status "1" to "4", rows before index status minus one are marked passed and
 * confirmed. The row at that index is the one red, enabled confirm button, and later rows are
 * pending and disabled. "5" and "6" mark the first four rows passed and style the fifth, and under
 * every recognised status the fifth row shows the comment view in place of the record layout.
 * setStatus replaces the string and triggers a rebind, and taps on payStatusText go through
 * PayRecordClickListener to onConfirmClick.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.campus.R;

public class PayRecordAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Matched against "1" to "6". Any other value gives rows only their subject text and the
	 * visibility reset, and keeps all other styling from the recycled view.
	 */
	private String status;
	PayRecordListener listener;

	public void setListener(PayRecordListener listener) {
		this.listener = listener;
	}

	public PayRecordAdapter(Context context,String status){
		this.context = context;
		this.status = status;
	}
	
	/**
	 * notifyDataSetChanged makes the list call getView again for visible rows, so they are
	 * restyled for the new status.
	 */
	public void setStatus(String status){
		this.status = status;
		notifyDataSetChanged();
	}
	
	public interface PayRecordListener{
		void onConfirmClick(int pos);
	}
	
	@Override
	public int getCount() {
		// Always five rows, positions 0 to 4, whatever the status.
		return 5;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer; there is no backing data item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayRecordViewHolder holder = null;
		if(convertView == null){
			holder = new PayRecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.payrecord_item, null);
			//init holder
			holder.recordLayout = (LinearLayout) convertView.findViewById(R.id.llRecord_payrecord_item);
			holder.subjectText = (TextView) convertView.findViewById(R.id.tvSubject_payrecord_item);
			holder.statusText = (TextView) convertView.findViewById(R.id.tvStatus_payrecord_item);
			holder.commentText = (TextView) convertView.findViewById(R.id.tvComment_payrecord_item);
			holder.payStatusText = (TextView) convertView.findViewById(R.id.tvPayStatus_payrecord_item);
			convertView.setTag(holder);
		} else {
			holder = (PayRecordViewHolder) convertView.getTag();
		}
		
		// Given getCount, the position never exceeds 4, so this block runs for every row. The two
		// resets first return a recycled fifth-row view to record shown and comment hidden,
		// because some branches, such as status "1" row 0, set no visibility.
		if(position <= 4){
			holder.commentText.setVisibility(View.GONE);
			holder.recordLayout.setVisibility(View.VISIBLE);
			// Position 4 has no case, so its subjectText stays as inflated or as the recycled row
			// left it.
			switch(position){
			case 0:
				holder.subjectText.setText("科目一");
				break;
			case 1:
				holder.subjectText.setText("科目二");
				break;
			case 2:
				holder.subjectText.setText("科目三");
				break;
			case 3:
				holder.subjectText.setText("科目四");
				break;
			}
			// Status "1": row 0 is the red, enabled 确定 button. Rows 1 to 3 are 未通过 and 待确定 and
			// disabled, and row 4 shows the comment view.
			if(status.equals("1")){
				if(position == 0){
					holder.recordLayout.setBackgroundResource(R.drawable.submit_btn_shape);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_red);
					holder.payStatusText.setText("确定");
					holder.payStatusText.setEnabled(true);
				}else{
					// The record background, status text and button styling after this test are
					// applied to row 4 as well.
					if(position == 4){
						holder.recordLayout.setVisibility(View.GONE);
						holder.commentText.setVisibility(View.VISIBLE);
						holder.commentText.setBackgroundResource(R.drawable.border_button_light_gray);
					}else{
						holder.recordLayout.setVisibility(View.VISIBLE);
						holder.commentText.setVisibility(View.GONE);
					}
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("待确定");
					holder.payStatusText.setEnabled(false);
				}
			} else if(status.equals("2")){
				if(position < 1){
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("已通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("已确定");
					holder.payStatusText.setEnabled(false);
				}else if(position == 1){
					holder.recordLayout.setBackgroundResource(R.drawable.submit_btn_shape);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_red);
					holder.payStatusText.setText("确定");
					holder.payStatusText.setEnabled(true);
				}else{
					if(position == 4){
						holder.recordLayout.setVisibility(View.GONE);
						holder.commentText.setVisibility(View.VISIBLE);
						holder.commentText.setBackgroundResource(R.drawable.border_button_light_gray);
					}else{
						holder.recordLayout.setVisibility(View.VISIBLE);
						holder.commentText.setVisibility(View.GONE);
					}
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("待确定");
					holder.payStatusText.setEnabled(false);
				}
			}else if(status.equals("3")){
				// Example for status "3": rows 0 and 1 are 已通过 and 已确定 and disabled, and row 2 is
				// red with 确定 enabled. Row 3 is 未通过 and 待确定 and disabled, and row 4 shows the
				// comment view.
				if(position < 2){
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("已通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("已确定");
					holder.payStatusText.setEnabled(false);
				}else if(position == 2){
					holder.recordLayout.setBackgroundResource(R.drawable.submit_btn_shape);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_red);
					holder.payStatusText.setText("确定");
					holder.payStatusText.setEnabled(true);
				}else{
					if(position == 4){
						holder.recordLayout.setVisibility(View.GONE);
						holder.commentText.setVisibility(View.VISIBLE);
						holder.commentText.setBackgroundResource(R.drawable.border_button_light_gray);
					}else{
						holder.recordLayout.setVisibility(View.VISIBLE);
						holder.commentText.setVisibility(View.GONE);
					}
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("待确定");
					holder.payStatusText.setEnabled(false);
				}
			}else if(status.equals("4")){
				if(position < 3){
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("已通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("已确定");
					holder.payStatusText.setEnabled(false);
				}else if(position == 3){
					holder.recordLayout.setBackgroundResource(R.drawable.submit_btn_shape);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_red);
					holder.payStatusText.setText("确定");
					holder.payStatusText.setEnabled(true);
				}else{
					if(position == 4){
						holder.recordLayout.setVisibility(View.GONE);
						holder.commentText.setVisibility(View.VISIBLE);
						holder.commentText.setBackgroundResource(R.drawable.border_button_light_gray);
					}else{
						holder.recordLayout.setVisibility(View.VISIBLE);
						holder.commentText.setVisibility(View.GONE);
					}
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("待确定");
					holder.payStatusText.setEnabled(false);
				}
			}else if(status.equals("5")){
				// Status "5": rows 0 to 3 are passed and confirmed. Row 4 gets the comment view on
				// the submit shape and an enabled red 确定 button, so it is the only row left
				// enabled.
				if(position < 4){
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("已通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("已确定");
					holder.payStatusText.setEnabled(false);
				}else if(position == 4){
					holder.recordLayout.setVisibility(View.GONE);
					holder.commentText.setVisibility(View.VISIBLE);
					holder.commentText.setBackgroundResource(R.drawable.submit_btn_shape);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_red);
					holder.payStatusText.setText("确定");
					holder.payStatusText.setEnabled(true);
				}else{
					holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.statusText.setText("未通过");
					holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
					holder.payStatusText.setText("待确定");
					holder.payStatusText.setEnabled(false);
				}
			}else if(status.equals("6")){
				// Status "6": rows 0 to 3 are passed and confirmed, and row 4 shows the comment
				// view marked 已评论. Every button is disabled.
				if(position < 5){
					if(position == 4){
						holder.recordLayout.setVisibility(View.GONE);
						holder.commentText.setVisibility(View.VISIBLE);
						holder.commentText.setBackgroundResource(R.drawable.border_button_light_gray);
						holder.payStatusText.setText("已评论");
						holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
						holder.payStatusText.setEnabled(false);
					}else{
						holder.recordLayout.setVisibility(View.VISIBLE);
						holder.commentText.setVisibility(View.GONE);
						holder.recordLayout.setBackgroundResource(R.drawable.border_button_light_gray);
						holder.statusText.setText("已通过");
						holder.payStatusText.setBackgroundResource(R.drawable.border_button_light_gray);
						holder.payStatusText.setText("已确定");
						holder.payStatusText.setEnabled(false);
					}
				}
			}
			// Set on every row with the current position. A disabled view does not fire its click
			// listener, so only the enabled button reports to onConfirmClick.
			holder.payStatusText.setOnClickListener(new PayRecordClickListener(this, position));
		}
		
		
		return convertView;
	}

	
	/**
	 * Caches the row's views found at inflation; it is stored in the row's tag.
	 */
	private class PayRecordViewHolder{
		LinearLayout recordLayout;
		TextView subjectText;
		TextView statusText;
		TextView commentText;
		TextView payStatusText;
	}

}
