/*
 * Lists withdrawal records with a bank logo, masked account, time, amount and status, grouped
 * under month headings. A record's month comes from reparsing its created-time string. The heading
 * is shown only on the first record in the list with that month, found by a scan from the top on
 * every bind.
 */
package com.campus.adapter;

import app.config.ApiEndpoints;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.OutcomeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OutcomeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<OutcomeInfo> items;

	public OutcomeAdapter(Context context, ArrayList<OutcomeInfo> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutcomeViewHolder holder = null;
		if (convertView == null) {
			holder = new OutcomeViewHolder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.withdrawrecording_item, null);
			holder.monthTitle = (TextView) convertView.findViewById(R.id.tvYear_withdrawrecording_item);
			holder.bankLogo = (ImageView) convertView.findViewById(R.id.ivBankLogo_withdrawrecording_item);
			holder.bankUser = (TextView) convertView.findViewById(R.id.tvBankUser_withdrawrecording_item);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime_withdrawrecording_item);
			holder.moneyView = (TextView) convertView.findViewById(R.id.tvMoney_withdrawrecording_item);
			holder.statusView = (TextView) convertView.findViewById(R.id.tvStatus_withdrawrecording_item);
			convertView.setTag(holder);
		}else {
			holder = (OutcomeViewHolder) convertView.getTag();
		}
		
		if (items!=null&&items.size()>0) {
			OutcomeInfo info = items.get(position);
			String title = getMonthTitle(position);
			// Example: records in months A, A, B, A get headings on rows 0 and 2 only, since the
			// fourth row's month was first found at row 0.
			if (position==indexOfMonth(title)) {
				holder.monthTitle.setVisibility(View.VISIBLE);
				holder.monthTitle.setText(title);
			} else {
				holder.monthTitle.setVisibility(View.GONE);
			}
			
			CampusApplication.displayImage(ApiEndpoints.uploadUrl+info.account_type_table_icon, holder.bankLogo);
			// Accounts shorter than four characters are shown whole; longer ones show only the
			// last four, e.g. 12345678 shows (尾号:5678).
			if (info.cash_table_account.length()<4) {
				//不够4位则显示款号
				holder.bankUser.setText(info.account_type_table_account_name+"("+info.cash_table_account+")");
			} else {
				holder.bankUser.setText(info.account_type_table_account_name+"(尾号:"+info.cash_table_account.substring(info.cash_table_account.length()-4)+")");
			}
			holder.timeView.setText(info.cash_table_created_time);
			holder.moneyView.setText("+"+info.cash_table_money);
			// Status codes 0, 1 and 2 map to applied, succeeded and refused; any other value
			// leaves the text the reused row last showed.
			if (info.cash_table_status.equals("0")) {
				holder.statusView.setText("提现申请");
			} else if (info.cash_table_status.equals("1")) {
				holder.statusView.setText("提现成功");
			} else if (info.cash_table_status.equals("2")) {
				holder.statusView.setText("提现拒绝");
			}
		}
		return convertView;
	}
	
	/**
	 * 获取指定下标的日期月份
	 */
	public String getMonthTitle(int index) {
		return formatMonth(items.get(index).cash_table_created_time);
	}
	/**
	 * 获取指定日期(月份)的位置下标
	 */
	@SuppressLint("DefaultLocale")
	public int indexOfMonth(String month) {
		for (int i = 0; i < items.size(); i++) {
			if (formatMonth(items.get(i).cash_table_created_time).equals(month)) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * 格式化时间[yyyy年MM月]
	 */
	private String formatMonth(String dateStr) {
		// Returned unchanged when the time can't be parsed, so all such records share the empty
		// title and only the first of them shows a blank heading.
		String result="";
		// Parses the full timestamp and keeps only year and month, so two records in the same
		// month but on different days give equal titles.
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy年MM月");
        try {
			Date date = s.parse(dateStr);
			result = s1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private class OutcomeViewHolder {
		TextView monthTitle,bankUser,timeView,moneyView,statusView;
		ImageView bankLogo;
	}
}
