/*
 * Shows income records as rows with shop logo, order number, creation time and amount, grouping
 * them under month headers. getView binds each row and asks getMonthTitle for that row's month,
 * then findPositionByMonth for the first index with the same month, and shows the header only when
 * the two positions match. Both lookups turn created-time strings into month titles through
 * formatMonth, so the headers come out right only if records of one month sit next to each other
 * in the list.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.IncomeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 收入记录列表适配器
 * 
 */
public class IncomeAdapter extends BaseAdapter {

    private ArrayList<IncomeInfo> incomes;

    private Context context;

    public IncomeAdapter(Context context, ArrayList<IncomeInfo> incomes) {

        this.context = context;
        this.incomes = incomes;
    }

    @Override
    public int getCount() {
        return incomes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the IncomeInfo record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IncomeViewHolder holder;

        if (convertView == null) {

            holder = new IncomeViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recorded_item, null);

            holder.yearView = (TextView) convertView
                    .findViewById(R.id.tvYear_recorded_item);
            holder.shopLogoView = (ImageView) convertView
                    .findViewById(R.id.ivShopLogo_recorded_item);
            holder.shopNameView = (TextView) convertView
                    .findViewById(R.id.tvShopName_recorded_item);
            holder.timesView = (TextView) convertView
                    .findViewById(R.id.tvTimes_recorded_item);
            holder.moneyView = (TextView) convertView
                    .findViewById(R.id.tvMoney_recorded_item);

            convertView.setTag(holder);
        } else {

            holder = (IncomeViewHolder) convertView.getTag();
        }

        // Rows are only filled when the list holds records.
        if (incomes != null && incomes.size() > 0) {

            // 每个月份的第一条记录显示月份标题
            String curTitle = getMonthTitle(position);

            // The header shows only at the first index whose month matches, found by a scan from
            // index 0 on every bind. For records with months A, A, B the headers appear at
            // positions 0 and 2; for A, B, A the third record gets none, because its month first
            // appears at 0.
            if (position == findPositionByMonth(curTitle)) {

                holder.yearView.setVisibility(View.VISIBLE);
                holder.yearView.setText(curTitle);
            } else {

                holder.yearView.setVisibility(View.GONE);
            }

            // The logo URL is the upload base URL with the shop logo path appended directly.
            CampusApplication.displayImage(app.config.ApiEndpoints.uploadUrl
                    + this.incomes.get(position).shop_table_shop_logo,
                    holder.shopLogoView);
            // setTextSize with a bare number uses scaled pixels; the sizes are reapplied on every
            // bind, recycled rows included.
            holder.shopNameView.setTextSize(12);
            holder.shopNameView
                    .setText(this.incomes.get(position).income_table_order_sn);
            holder.timesView.setTextSize(10);
            holder.timesView
                    .setText(this.incomes.get(position).income_table_created_time);
            // The amount string is shown as stored, prefixed with the yuan sign.
            holder.moneyView.setText("￥"
                    + this.incomes.get(position).income_table_money);

        }

        return convertView;
    }

    /**
     * 根据列表位置获取月份标题
     * 
     * @param position
     *            列表中所处的位置
     * @return 月份信息(如:＂2014年11月")
     */
    public String getMonthTitle(int position) {

        return formatMonth(incomes.get(position).income_table_created_time);
    }

    /**
     * 根据月份查找月份标题在列表中的位置
     * 
     * @param month
     *            月份信息(如:＂2014年11月")
     * @return 月份出现的第一个位置
     */
    public int findPositionByMonth(String month) {

        // A linear scan that returns the first match, or -1 when no record formats to the given
        // month; every call parses up to every record's date.
        for (int i = 0; i < incomes.size(); i++) {

            if (formatMonth(incomes.get(i).income_table_created_time).equals(
                    month)) {

                return i;
            }
        }

        return -1;
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式化为"yyyy年MM月"
     * 
     * @param date
     *            "yyyy-MM-dd HH:mm:ss"格式的日期字符串
     * 
     * @return "yyyy年MM月"日期字符串
     */
    private String formatMonth(String date) {

        // Stays empty when parsing fails, so all unparseable records share the title "" and the
        // first of them shows a visible but empty header.
        String result = "";

        try {

            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");

            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月");

            // Throws ParseException when the text does not fit the "yyyy-MM-dd HH:mm:ss" pattern;
            // the second formatter then keeps only year and month.
            Date curTime = formatter.parse(date);

            result = formatter2.format(curTime);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return result;
    }

    private class IncomeViewHolder {

        TextView yearView;

        ImageView shopLogoView;

        TextView shopNameView;

        TextView timesView;

        TextView moneyView;
    }
}
